package server;

import com.sun.net.httpserver.*;

import org.json.*;

import java.io.File;
import java.net.*;
import java.nio.file.Files;
import java.util.*;

// Stand-in for the API server, run in-process on this machine; it answers from data.json beside it.
public final class StubServer {
	static final File DIR = new File("stubs/server");
	public static final Set<String> favorites = Collections.synchronizedSet(new HashSet<>());
	public static final Vector<String> stats = new Vector<>();
	private static HttpServer server;
	private static JSONObject data;
	private static String base;

	public static void start(String url) throws Exception {
		if (server != null) {
			return;
		}
		base = url;
		data = new JSONObject(new String(Files.readAllBytes(new File(DIR, "data.json").toPath()), "UTF-8"));
		server = HttpServer.create(new InetSocketAddress("localhost", URI.create(url).getPort()), 0);
		server.createContext("/", StubServer::handle);
		server.start();
	}

	public static void stop() {
		server.stop(0);
		server = null;
	}

	private static void handle(HttpExchange exchange) throws java.io.IOException {
		String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
		Object reply;
		try {
			reply = answer(exchange.getRequestURI().getPath().substring(1).split("/"), body);
		} catch (Exception e) {
			reply = null;
		}
		byte[] bytes = reply instanceof byte[] ? (byte[]) reply : String.valueOf(reply).getBytes("UTF-8");
		exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	private static Object answer(String[] path, String body) throws Exception {
		switch (path[0]) {
		case "licenses":
			return new JSONObject().put("licenses", data.getJSONArray("licenses"));
		case "class":
			return data.getJSONObject("class");
		case "tags":
			JSONArray tags = data.getJSONObject("tags").optJSONArray(path[1]);
			return new JSONObject().put("tags", tags == null ? new JSONArray() : tags);
		case "products":
			JSONArray all = data.getJSONObject("authors").optJSONArray(path[1]);
			all = all == null ? new JSONArray() : all;
			int page = Integer.parseInt(path[2]);
			JSONArray items = new JSONArray();
			for (int i = page * 2 - 2; i < Math.min(all.length(), page * 2); i++) {
				JSONObject item = all.getJSONObject(i);
				items.put(item.put("imageUrl", base + "cover/" + item.getString("id")));
			}
			return new JSONObject().put("total", all.length()).put("products", items);
		case "favorite":
			if (!isProduct(body)) {
				return null;
			}
			favorites.add(body);
			return new JSONObject();
		case "stat":
			stats.add(body);
			System.out.println("stat: " + body);
			return new JSONObject();
		case "audio":
		case "cover":
			String file = path[0].equals("audio") ? "audio.wav" : "cover.png";
			return isProduct(path[1]) ? Files.readAllBytes(new File(DIR, file).toPath()) : null;
		}
		return null;
	}

	private static boolean isProduct(String id) {
		return data.optJSONObject("authors").toString().contains("{\"id\":\"" + id + "\"");
	}
}
