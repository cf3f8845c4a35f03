package com.elmevia.tyyd.dz.m1my1.download;

import android.content.Context;

import com.elmevia.tyyd.dz.m1my1.http.RequestManager;
import com.elmevia.tyyd.dz.m1my1.play.data.Book;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Vector;

// Downloads a book's audio from the server into the app's files, each on its own thread.
public final class DownloadManager {
	private static final Vector<Thread> running = new Vector<>();

	public static void download(Context context, Book book) {
		File file = new File(context.getFilesDir(), book.id);
		Thread thread = new Thread(() -> {
			try (InputStream in = new URL(RequestManager.url("audio/" + book.id)).openStream();
					OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					if (Thread.interrupted()) {
						throw new InterruptedIOException();
					}
					out.write(buffer, 0, n);
				}
			} catch (IOException e) {
				// A cancelled or failed download leaves no file.
				file.delete();
			}
			running.remove(Thread.currentThread());
		});
		running.add(thread);
		thread.start();
	}

	public static void stopAll() {
		for (Thread thread : running.toArray(new Thread[0])) {
			thread.interrupt();
		}
	}
}
