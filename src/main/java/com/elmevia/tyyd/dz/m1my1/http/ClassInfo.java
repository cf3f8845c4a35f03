/*
 * Request to the class path whose parsed reply is kept as the strings id, name, price and rpPrice;
 * parsing throws if any of these keys is missing.
 */
package com.elmevia.tyyd.dz.m1my1.http;

import org.json.*;

public class ClassInfo extends Request {
	public String id;
	public String name;
	public String price;
	public String rpPrice;

	public ClassInfo() {
		super("class", null);
	}

	@Override
	protected void parse(JSONObject json) throws JSONException {
		id = json.getString("id");
		name = json.getString("name");
		price = json.getString("price");
		rpPrice = json.getString("rpPrice");
	}
}
