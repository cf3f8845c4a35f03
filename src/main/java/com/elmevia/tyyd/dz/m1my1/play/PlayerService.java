/*
 * Started service that streams a book's audio from the server through one MediaPlayer. Each start
 * resets the player, sets the audio address and prepares asynchronously, and playback begins once
 * preparation finishes. An IOException while setting the address stops the service, and destroying
 * the service releases the player.
 */
package com.elmevia.tyyd.dz.m1my1.play;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.elmevia.tyyd.dz.m1my1.http.RequestManager;
import com.elmevia.tyyd.dz.m1my1.play.data.Book;

import java.io.IOException;

public class PlayerService extends Service {
	final MediaPlayer player = new MediaPlayer();

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Book book = (Book) intent.getSerializableExtra("book");
		player.reset();
		try {
			player.setDataSource(RequestManager.url("audio/" + book.id));
			player.setOnPreparedListener(MediaPlayer::start);
			player.prepareAsync();
		} catch (IOException e) {
			stopSelf();
		}
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		player.release();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
