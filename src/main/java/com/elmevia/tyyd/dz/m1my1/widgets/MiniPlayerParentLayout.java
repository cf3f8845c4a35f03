/*
 * Frame layout that any descendant view can find, and that shows a cover image in its mini_cover
 * child.
 */
package com.elmevia.tyyd.dz.m1my1.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

import com.elmevia.tyyd.dz.m1my1.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MiniPlayerParentLayout extends FrameLayout {
	public MiniPlayerParentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static MiniPlayerParentLayout from(View view) {
		ViewParent parent = view.getParent();
		// Walks up through the parents to the nearest enclosing instance; if there is none, the
		// loop ends at null and from returns null.
		while (parent != null && !(parent instanceof MiniPlayerParentLayout)) {
			parent = parent.getParent();
		}
		return (MiniPlayerParentLayout) parent;
	}

	public void showCover(String imageUrl, View source) {
		ImageView cover = findViewById(R.id.mini_cover);
		cover.setVisibility(VISIBLE);
		ImageLoader.getInstance().displayImage(imageUrl, cover);
	}
}
