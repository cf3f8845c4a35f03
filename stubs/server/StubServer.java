package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * Stand-in for the app's API server: a JDK HttpServer on this machine, run in-process by the tests
 * and the start command, answering from data.json beside it. Favourites and stats are kept.
 */
public final class StubServer {
	static final File DIR = new File("stubs/server");
	public static final Set<String> favorites = new HashSet<>();
	public static final Vector<String> stats = new Vector<>();
	private static final Set<String> products = new HashSet<>();
	private static HttpServer server;
	private static JSONObject data;
	private static String base;

	// Serves on the port of url, the app's server_url; does nothing when already up.
	public static synchronized void start(String url) throws Exception {
		if (server != null) {
			return;
		}
		base = url;
		data = new JSONObject(new String(Files.readAllBytes(new File(DIR, "data.json").toPath()), "UTF-8"));
		JSONObject authors = data.getJSONObject("authors");
		for (Iterator<String> names = authors.keys(); names.hasNext();) {
			JSONArray list = authors.getJSONArray(names.next());
			for (int i = 0; i < list.length(); i++) {
				products.add(list.getJSONObject(i).getString("id"));
			}
		}
		server = HttpServer.create(new InetSocketAddress("localhost", URI.create(url).getPort()), 0);
		server.createContext("/", StubServer::handle);
		server.start();
	}

	public static synchronized void stop() {
		server.stop(0);
		server = null;
	}

	private static synchronized void handle(HttpExchange exchange) throws java.io.IOException {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] parts = pair.split("=", 2);
			query.put(parts[0], URLDecoder.decode(parts.length > 1 ? parts[1] : "", "UTF-8"));
		}
		String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
		Object reply;
		try {
			reply = answer(exchange.getRequestURI().getPath().substring(1), query, body);
		} catch (Exception e) {
			reply = null;
		}
		byte[] bytes = reply instanceof byte[] ? (byte[]) reply : String.valueOf(reply).getBytes("UTF-8");
		exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	// JSON, a file's bytes, or null for an unknown path or id.
	private static Object answer(String path, Map<String, String> query, String body) throws Exception {
		switch (path) {
		case "licenses":
			return new JSONObject().put("licenses", data.getJSONArray("licenses"));
		case "class":
			return data.getJSONObject("class");
		case "tags":
			JSONArray tags = data.getJSONObject("tags").optJSONArray(query.get("class"));
			return new JSONObject().put("tags", tags == null ? new JSONArray() : tags);
		case "products":
			JSONArray all = data.getJSONObject("authors").optJSONArray(query.get("author"));
			all = all == null ? new JSONArray() : all;
			int page = Integer.parseInt(query.get("page"));
			JSONArray items = new JSONArray();
			for (int i = Math.max(0, (page - 1) * 4); i < Math.min(all.length(), page * 4); i++) {
				JSONObject item = all.getJSONObject(i);
				items.put(item.put("imageUrl", base + "cover/" + item.getString("id")));
			}
			return new JSONObject().put("total", all.length()).put("products", items);
		case "favorite":
			if (!products.contains(body)) {
				return null;
			}
			favorites.add(body);
			return new JSONObject();
		case "stat":
			stats.add(body);
			System.out.println("stat: " + body);
			return new JSONObject();
		}
		String[] parts = path.split("/");
		String file = parts[0].equals("audio") ? "audio.wav" : parts[0].equals("cover") ? "cover.png" : null;
		return file != null && parts.length == 2 && products.contains(parts[1])
				? Files.readAllBytes(new File(DIR, file).toPath()) : null;
	}
}
