package com.umeng.a;

import android.content.Context;
import android.util.Log;

// Stand-in for the analytics SDK: logs what it is given.
public final class a_2 {
	public static void a(String page) {
		Log.i("analytics", "page start " + page);
	}

	public static void b(String page) {
		Log.i("analytics", "page end " + page);
	}

	public static void a(Context context) {
		Log.i("analytics", "pause " + context);
	}

	public static void b(Context context) {
		Log.i("analytics", "resume " + context);
	}

	public static void a(Context context, String event) {
		Log.i("analytics", "event " + event);
	}
}
