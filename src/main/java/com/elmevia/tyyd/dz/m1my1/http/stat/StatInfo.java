/*
 * Fields describing a page for stats; a record counts as valid only when page is non-empty.
 */
package com.elmevia.tyyd.dz.m1my1.http.stat;

import android.text.TextUtils;

public class StatInfo {
	public String page;
	public String subPage;
	public String source;
	public String targetId;
	public String extra;

	public boolean isValid() {
		return !TextUtils.isEmpty(page);
	}
}
