/*
 * Reads the stored view mode from the settings preferences, or 0 when it is unset.
 */
package com.elmevia.tyyd.dz.m1my1.utils;

import com.elmevia.tyyd.dz.m1my1.App;

public final class SettingsUtils {
	public static int getViewMode() {
		return App.context.getSharedPreferences("settings", 0).getInt("viewMode", 0);
	}
}
