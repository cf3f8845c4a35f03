/*
 * Click handler that finishes the activity it was built with, whichever view was clicked.
 */
package com.elmevia.tyyd.dz.m1my1.activities;

import android.view.View;
import android.view.View.OnClickListener;

public class BackClickListener implements OnClickListener {
	private final BaseActivity activity;

	public BackClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
