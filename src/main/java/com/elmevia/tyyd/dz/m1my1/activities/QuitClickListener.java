/*
 * Click handler that dismisses the options dialog first and then asks the activity to exit the
 * app.
 */
package com.elmevia.tyyd.dz.m1my1.activities;

import android.view.View;
import android.view.View.OnClickListener;

public class QuitClickListener implements OnClickListener {
	private final BaseActivity activity;

	public QuitClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.optionsDialog.dismiss();
		activity.exitApp();
	}
}
