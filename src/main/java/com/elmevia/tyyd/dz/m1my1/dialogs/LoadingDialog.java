/*
 * Dialog built only through its factories: one shows a bare progress bar, the other a title with a
 * text body. Passing it an activity result just dismisses it, whatever the three arguments are.
 */
package com.elmevia.tyyd.dz.m1my1.dialogs;

import android.app.Dialog;
import android.content.*;
import android.widget.*;

public class LoadingDialog extends Dialog {
	private LoadingDialog(Context context) {
		super(context);
	}

	public static LoadingDialog create(Context context) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setContentView(new ProgressBar(context));
		return dialog;
	}

	public static LoadingDialog create(Context context, String title, String desc) {
		LoadingDialog dialog = new LoadingDialog(context);
		dialog.setTitle(title);
		TextView text = new TextView(context);
		text.setText(desc);
		dialog.setContentView(text);
		return dialog;
	}

	public LoadingDialog getCallbackHandler() {
		return this;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		dismiss();
	}
}
