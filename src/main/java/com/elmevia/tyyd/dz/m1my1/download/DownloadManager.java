/*
 * Downloads a book's audio from the server into the app's files directory, named by the book id,
 * on a shared cached thread pool. Any read or write error deletes the partial file. stopAll
 * interrupts running downloads and replaces the pool.
 */
package com.elmevia.tyyd.dz.m1my1.download;

import android.content.Context;

import com.elmevia.tyyd.dz.m1my1.http.RequestManager;
import com.elmevia.tyyd.dz.m1my1.play.data.Book;

import java.io.*;
import java.net.URL;
import java.util.concurrent.*;

public final class DownloadManager {
	private static ExecutorService downloads = Executors.newCachedThreadPool();

	public static void download(Context context, Book book) {
		File file = new File(context.getFilesDir(), book.id);
		downloads.execute(() -> {
			try (InputStream in = new URL(RequestManager.url("audio/" + book.id)).openStream();
					OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					// Checks for interruption between chunks so that shutdownNow in stopAll ends
					// the copy; the catch then deletes the partial file.
					if (Thread.interrupted()) {
						throw new InterruptedIOException();
					}
					out.write(buffer, 0, n);
				}
			} catch (IOException e) {
				file.delete();
			}
		});
	}

	public static void stopAll() {
		downloads.shutdownNow();
		downloads = Executors.newCachedThreadPool();
	}
}
