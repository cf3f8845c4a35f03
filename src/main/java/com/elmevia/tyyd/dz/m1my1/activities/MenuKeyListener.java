/*
 * Dialog key handler that closes the activity's options dialog when the menu key is released. It
 * consumes both presses and releases of the menu key and passes every other key on.
 */
package com.elmevia.tyyd.dz.m1my1.activities;

import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.view.KeyEvent;

public class MenuKeyListener implements OnKeyListener {
	private final BaseActivity activity;

	public MenuKeyListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU && event.getAction() == KeyEvent.ACTION_UP) {
			activity.optionsDialog.dismiss();
		}
		return keyCode == KeyEvent.KEYCODE_MENU;
	}
}
