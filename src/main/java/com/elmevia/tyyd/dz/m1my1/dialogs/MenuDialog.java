package com.elmevia.tyyd.dz.m1my1.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.elmevia.tyyd.dz.m1my1.R;

public class MenuDialog extends Dialog {
	private final View contentView;

	public MenuDialog(Context context) {
		super(context);
		contentView = getLayoutInflater().inflate(R.layout.menu_dialog, null);
		setContentView(contentView);
	}

	public View getContentView() {
		return contentView;
	}
}
