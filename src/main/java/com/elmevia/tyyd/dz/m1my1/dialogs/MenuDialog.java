/*
 * Dialog that shows the menu_dialog layout; getContentView returns the window's content frame,
 * where callers find the menu's buttons.
 */
package com.elmevia.tyyd.dz.m1my1.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.elmevia.tyyd.dz.m1my1.R;

public class MenuDialog extends Dialog {
	public MenuDialog(Context context) {
		super(context);
		setContentView(R.layout.menu_dialog);
	}

	public View getContentView() {
		return findViewById(android.R.id.content);
	}
}
