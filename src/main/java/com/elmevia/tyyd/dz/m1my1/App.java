/*
 * Publishes the Application as a static context for server URL and preference lookups, and sets up
 * the shared image loader once at start.
 */
package com.elmevia.tyyd.dz.m1my1;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.*;

public class App extends Application {
	public static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
