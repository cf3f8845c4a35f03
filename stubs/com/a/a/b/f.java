package com.a.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;

// Stand-in for the image loader's entry point: Universal Image Loader does the work.
public class f extends ImageLoader {
	private static final f instance = new f();

	public static f a() {
		return instance;
	}

	public void b() {
		stop();
	}
}
