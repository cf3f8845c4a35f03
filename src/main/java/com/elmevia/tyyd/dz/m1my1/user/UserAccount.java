/*
 * Reads account fields from the account shared preferences through the application context; each
 * getter returns null when its key was never stored.
 */
package com.elmevia.tyyd.dz.m1my1.user;

import com.elmevia.tyyd.dz.m1my1.App;

public final class UserAccount {
	private static String get(String key) {
		return App.context.getSharedPreferences("account", 0).getString(key, null);
	}

	public static String getUserId() {
		return get("userId");
	}

	public static String getUserName() {
		return get("userName");
	}

	public static String getNickName() {
		return get("nickName");
	}

	public static String getMobile() {
		return get("mobile");
	}
}
