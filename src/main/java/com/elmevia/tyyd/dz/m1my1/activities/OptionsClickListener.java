/*
 * Click handler that calls the activity's onPrepareOptionsMenu with a null menu, so that override
 * decides what happens.
 */
package com.elmevia.tyyd.dz.m1my1.activities;

import android.view.View;
import android.view.View.OnClickListener;

public class OptionsClickListener implements OnClickListener {
	private final BaseActivity activity;

	public OptionsClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onPrepareOptionsMenu(null);
	}
}
