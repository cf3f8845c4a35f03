/*
 * Thin wrappers around Toast.makeText for a string resource or literal text; callers must still
 * call show.
 */
package com.elmevia.tyyd.dz.m1my1.widgets;

import android.content.Context;
import android.widget.Toast;

public final class MessageToast {
	public static Toast makeText(Context context, int resId, int duration) {
		return Toast.makeText(context, resId, duration);
	}

	public static Toast makeText(Context context, CharSequence text, int duration) {
		return Toast.makeText(context, text, duration);
	}
}
