/*
 * Screen filled by a single WebView that loads the address passed in the url extra; start builds
 * the matching intent.
 */
package com.elmevia.tyyd.dz.m1my1.activities;

import android.content.*;
import android.os.Bundle;
import android.webkit.WebView;

import com.elmevia.tyyd.dz.m1my1.http.stat.StatInfo;

public class WebViewActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	protected StatInfo getStatInfo() {
		return null;
	}

	/**
	 * Puts the address under url, the key that onCreate reads.
	 */
	public static void start(Context context, String url) {
		context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url));
	}
}
