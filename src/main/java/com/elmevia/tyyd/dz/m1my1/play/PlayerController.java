/*
 * Shared entry point for playback: it starts the player service with the book as a serializable
 * extra.
 */
package com.elmevia.tyyd.dz.m1my1.play;

import android.content.*;

import com.elmevia.tyyd.dz.m1my1.play.data.Book;

public final class PlayerController {
	private static final PlayerController instance = new PlayerController();

	public static PlayerController getInstance() {
		return instance;
	}

	public void play(Context context, Book book) {
		context.startService(new Intent(context, PlayerService.class).putExtra("book", book));
	}
}
