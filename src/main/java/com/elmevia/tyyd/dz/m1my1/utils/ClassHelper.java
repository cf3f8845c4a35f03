/*
 * Opens the class-tag screen for a class, passing 0 followed by the class's id, name, price and
 * rpPrice.
 */
package com.elmevia.tyyd.dz.m1my1.utils;

import android.content.Context;

import com.elmevia.tyyd.dz.m1my1.activities.ClassTagActivity;
import com.elmevia.tyyd.dz.m1my1.http.ClassInfo;

public final class ClassHelper {
	public static void open(Context context, ClassInfo info) {
		ClassTagActivity.start(context, 0, info.id, info.name, info.price, info.rpPrice);
	}
}
