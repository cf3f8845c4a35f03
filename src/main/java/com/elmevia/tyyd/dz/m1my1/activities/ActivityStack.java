/*
 * Process-wide registry of live activities, so that all of them can be finished at once; callers
 * must add and remove each activity themselves.
 */
package com.elmevia.tyyd.dz.m1my1.activities;

import android.app.Activity;

import java.util.ArrayList;

public final class ActivityStack {
	private static final ActivityStack instance = new ActivityStack();
	private final ArrayList<Activity> activities = new ArrayList<>();

	public static ActivityStack getInstance() {
		return instance;
	}

	public void add(Activity activity) {
		activities.add(activity);
	}

	public void remove(Activity activity) {
		activities.remove(activity);
	}

	public void finishAll() {
		// Iterates over a copy, so a remove that happens during the loop cannot disturb the
		// iteration.
		for (Activity activity : new ArrayList<>(activities)) {
			activity.finish();
		}
	}
}
