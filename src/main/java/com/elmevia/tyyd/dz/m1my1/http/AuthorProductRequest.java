/*
 * Request for one page of an author's products, sent to products/, then the URI-encoded author id,
 * then the page; author a1 page 2 gives products/a1/2. Parsing keeps the reply's total and appends
 * each product's id, title and image url.
 */
package com.elmevia.tyyd.dz.m1my1.http;

import android.net.Uri;

import org.json.*;

import java.util.ArrayList;

public class AuthorProductRequest extends Request {
	public final ArrayList<ProductItem> items = new ArrayList<>();
	public int total;

	public AuthorProductRequest(String authorId, int page) {
		super("products/" + Uri.encode(authorId) + "/" + page, null);
	}

	@Override
	protected void parse(JSONObject json) throws JSONException {
		total = json.getInt("total");
		JSONArray products = json.getJSONArray("products");
		for (int i = 0; i < products.length(); i++) {
			JSONObject product = products.getJSONObject(i);
			ProductItem item = new ProductItem();
			item.id = product.getString("id");
			item.title = product.getString("title");
			item.imageUrl = product.getString("imageUrl");
			items.add(item);
		}
	}
}
