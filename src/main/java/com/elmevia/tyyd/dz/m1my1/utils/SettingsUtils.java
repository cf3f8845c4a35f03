package com.elmevia.tyyd.dz.m1my1.utils;

import com.elmevia.tyyd.dz.m1my1.App;

public final class SettingsUtils {
	// 2: the app runs embedded in a host app.
	public static int getViewMode() {
		return App.context.getSharedPreferences("settings", 0).getInt("viewMode", 0);
	}
}
