package com.elmevia.tyyd.dz.m1my1.activities;

import com.elmevia.tyyd.dz.m1my1.http.stat.StatInfo;

public class LockScreenActivity extends BaseActivity {
	@Override
	protected StatInfo getStatInfo() {
		return null;
	}
}
