package com.tjerkw.slideexpandable.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

// Stand-in for the list library's view: a ListView whose rows report taps on the given views.
public class ActionSlideExpandableListView extends ListView {
	private f listener;
	private int[] ids = {};

	public ActionSlideExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setItemActionListener(f listener, int... ids) {
		this.listener = listener;
		this.ids = ids;
	}

	@Override
	public void onViewAdded(View row) {
		for (int id : ids) {
			View view = row.findViewById(id);
			if (view != null) {
				view.setOnClickListener(v -> listener.a(v, getPositionForView(v)));
			}
		}
	}
}
