/*
 * ImageView that has only the inflation constructor and adds no behaviour of its own.
 */
package com.elmevia.tyyd.dz.m1my1.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ThemeImageView extends ImageView {
	public ThemeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
