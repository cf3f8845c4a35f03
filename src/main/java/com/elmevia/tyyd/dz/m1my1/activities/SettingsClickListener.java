/*
 * Click handler that dismisses the activity's options dialog and then opens the about screen from
 * that activity.
 */
package com.elmevia.tyyd.dz.m1my1.activities;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

public class SettingsClickListener implements OnClickListener {
	private final BaseActivity activity;

	public SettingsClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.optionsDialog.dismiss();
		activity.startActivity(new Intent(activity, AboutUsActivity.class));
	}
}
