package com.tjerkw.slideexpandable.library;

import android.view.View;

// Stand-in for the list library's listener of taps on a row's action views.
public interface f {
	void a(View view, int position);
}
