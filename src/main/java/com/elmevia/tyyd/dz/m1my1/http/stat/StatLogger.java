/*
 * Joins page, sub-page, start, end, source, target and extra with | into one record, writing nulls
 * as null, for example abt|null|1|2|null|null|null. send posts the record to the stat path on a
 * new thread.
 */
package com.elmevia.tyyd.dz.m1my1.http.stat;

import android.text.TextUtils;

import com.elmevia.tyyd.dz.m1my1.http.RequestManager;

import java.io.IOException;

public final class StatLogger {
	public static String format(String page, String subPage, long start, long end, String source,
			String targetId, String extra) {
		return TextUtils.join("|", new Object[] { page, subPage, start, end, source, targetId, extra });
	}

	public static void send(String record) {
		new Thread(() -> {
			try {
				RequestManager.call("stat", record);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}).start();
	}
}
