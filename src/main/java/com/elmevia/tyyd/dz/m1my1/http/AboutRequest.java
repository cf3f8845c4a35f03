/*
 * Request to the licenses path. It parses each entry of the reply's licenses array, in reply
 * order, into an item with title, description and url. A missing key throws, which fails the whole
 * request.
 */
package com.elmevia.tyyd.dz.m1my1.http;

import org.json.*;

import java.util.ArrayList;

public class AboutRequest extends Request {
	public final ArrayList<LicenseItem> items = new ArrayList<>();

	public AboutRequest() {
		super("licenses", null);
	}

	@Override
	protected void parse(JSONObject json) throws JSONException {
		JSONArray licenses = json.getJSONArray("licenses");
		for (int i = 0; i < licenses.length(); i++) {
			JSONObject license = licenses.getJSONObject(i);
			LicenseItem item = new LicenseItem();
			item.title = license.getString("title");
			item.description = license.getString("description");
			item.url = license.getString("url");
			items.add(item);
		}
	}
}
