package com.elmevia.tyyd.dz.m1my1.http;

import android.os.Handler;
import android.os.Looper;

import com.elmevia.tyyd.dz.m1my1.App;
import com.elmevia.tyyd.dz.m1my1.R;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests one by one on a worker thread against the server_url setting, and calls their
 * callbacks back on the main thread.
 */
public final class RequestManager {
	private static final RequestManager instance = new RequestManager();
	private final RequestExecutor executor = new RequestExecutor();

	public static RequestManager getInstance() {
		return instance;
	}

	public RequestExecutor getExecutor() {
		return executor;
	}

	public void execute(final RequestCallback<?> callback) {
		executor.worker.execute(() -> {
			if (!executor.queue.running) {
				return;
			}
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

	// Posts the body if there is one; an error status throws.
	public static String call(String path, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url(path)).openConnection();
		connection.setConnectTimeout(5000);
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

		// While stopped, no queued or new request runs.
		public void setRunning(boolean running) {
			this.running = running;
		}
	}
}
