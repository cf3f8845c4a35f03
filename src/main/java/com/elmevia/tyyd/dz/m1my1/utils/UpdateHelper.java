package com.elmevia.tyyd.dz.m1my1.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class UpdateHelper {
	// Opens the app's page in the app store.
	public static void checkUpdate(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
