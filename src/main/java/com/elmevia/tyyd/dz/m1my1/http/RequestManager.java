/*
 * Runs requests one at a time on a single worker thread. Each task fetches its path from the
 * server, sending the body if there is one, parses the JSON reply into the request, and then runs
 * onSuccess or onError on the main looper. The running flag is checked as each task starts; while
 * it is false, tasks return with no callback at all.
 */
package com.elmevia.tyyd.dz.m1my1.http;

import android.os.*;

import com.elmevia.tyyd.dz.m1my1.*;

import org.json.JSONObject;

import java.io.*;
import java.net.*;
import java.util.concurrent.*;

public final class RequestManager {
	private static final RequestManager instance = new RequestManager();
	private final RequestExecutor executor = new RequestExecutor();

	public static RequestManager getInstance() {
		return instance;
	}

	public RequestExecutor getExecutor() {
		return executor;
	}

	public void execute(RequestCallback<?> callback) {
		executor.worker.execute(() -> {
			if (!executor.queue.running) {
				return;
			}
			// Any exception while fetching or parsing, bad JSON included, switches the result to
			// onError.
			Runnable result = callback::onSuccess;
			try {
				callback.request.parse(new JSONObject(call(callback.request.path, callback.request.body)));
			} catch (Exception e) {
				result = callback::onError;
			}
			new Handler(Looper.getMainLooper()).post(result);
		});
	}

	public static String url(String path) {
		return App.context.getString(R.string.server_url) + path;
	}

	public static String call(String path, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url(path)).openConnection();
		// With a body, output is enabled, which makes HttpURLConnection send a POST encoded as
		// UTF-8; without a body the request is a GET.
		if (body != null) {
			connection.setDoOutput(true);
			connection.getOutputStream().write(body.getBytes("UTF-8"));
		}
		try (InputStream in = connection.getInputStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	public static final class RequestExecutor {
		final ExecutorService worker = Executors.newSingleThreadExecutor();
		final RequestQueue queue = new RequestQueue();

		public RequestQueue getQueue() {
			return queue;
		}
	}

	public static final class RequestQueue {
		volatile boolean running = true;

		public void setRunning(boolean running) {
			this.running = running;
		}
	}
}
