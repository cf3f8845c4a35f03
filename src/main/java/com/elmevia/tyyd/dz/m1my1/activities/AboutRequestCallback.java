/*
 * Hands a finished license request to the about screen: it stores every parsed item on the screen
 * and shows at most the first three.
 */
package com.elmevia.tyyd.dz.m1my1.activities;

import android.content.Context;

import com.elmevia.tyyd.dz.m1my1.http.*;

public class AboutRequestCallback extends RequestCallback<AboutRequest> {
	private final AboutUsActivity screen;

	public AboutRequestCallback(AboutUsActivity screen, Context context, AboutRequest request) {
		super(context, request);
		this.screen = screen;
	}

	@Override
	protected void onSuccess() {
		screen.items = request.items;
		// Capping at three means a reply with two items shows only licenses 0 and 1.
		for (int i = 0; i < Math.min(3, request.items.size()); i++) {
			screen.showLicense(i, request.items.get(i));
		}
	}
}
