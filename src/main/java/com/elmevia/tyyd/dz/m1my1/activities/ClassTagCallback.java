/*
 * When a class request succeeds, stores the parsed request itself on the class-tag screen as its
 * class info; a failure runs the base's empty onError.
 */
package com.elmevia.tyyd.dz.m1my1.activities;

import android.content.Context;

import com.elmevia.tyyd.dz.m1my1.http.*;

public class ClassTagCallback extends RequestCallback<ClassInfo> {
	private final ClassTagActivity screen;

	public ClassTagCallback(ClassTagActivity screen, Context context, ClassInfo request) {
		super(context, request);
		this.screen = screen;
	}

	@Override
	protected void onSuccess() {
		screen.classInfo = request;
	}
}
