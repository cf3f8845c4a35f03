/*
 * Opens the app's own store page through a market details intent built from the package name.
 */
package com.elmevia.tyyd.dz.m1my1.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class UpdateHelper {
	public static void checkUpdate(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
