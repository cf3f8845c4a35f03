package com.elmevia.tyyd.dz.m1my1.http;

import org.json.*;

// A call to the API server: its path, the body to post (or null) and the JSON reply.
public class Request {
	final String path;
	final String body;
	public JSONObject reply;

	public Request(String path, String body) {
		this.path = path;
		this.body = body;
	}

	protected void parse(JSONObject json) throws JSONException {
		reply = json;
	}
}
