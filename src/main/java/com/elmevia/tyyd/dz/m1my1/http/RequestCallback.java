/*
 * Pairs a request with the context that reacts to it; every subclass must supply onSuccess, while
 * onError does nothing unless overridden.
 */
package com.elmevia.tyyd.dz.m1my1.http;

import android.content.Context;

public abstract class RequestCallback<T extends Request> {
	protected final Context context;
	protected final T request;

	protected RequestCallback(Context context, T request) {
		this.context = context;
		this.request = request;
	}

	protected abstract void onSuccess();

	protected void onError() {
	}
}
