/*
 * Small app lookups: the installed version name, or an empty string if the package is not found,
 * and whether a non-empty user id is stored.
 */
package com.elmevia.tyyd.dz.m1my1.utils;

import android.content.Context;
import android.content.pm.PackageManager.NameNotFoundException;
import android.text.TextUtils;

import com.elmevia.tyyd.dz.m1my1.user.UserAccount;

public final class AppUtils {
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
			return "";
		}
	}

	public static boolean isLoggedIn() {
		return !TextUtils.isEmpty(UserAccount.getUserId());
	}
}
