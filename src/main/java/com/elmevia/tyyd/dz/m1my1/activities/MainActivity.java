/*
 * Minimal screen that shows the title bar layout with the app name as its title and returns no
 * stat info.
 */
package com.elmevia.tyyd.dz.m1my1.activities;

import android.os.Bundle;

import com.elmevia.tyyd.dz.m1my1.R;
import com.elmevia.tyyd.dz.m1my1.http.stat.StatInfo;

public class MainActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.title_bar);
		setTitle(R.string.app_name);
	}

	@Override
	protected StatInfo getStatInfo() {
		return null;
	}
}
