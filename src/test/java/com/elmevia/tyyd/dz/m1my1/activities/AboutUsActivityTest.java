package com.elmevia.tyyd.dz.m1my1.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.elmevia.tyyd.dz.m1my1.R;

import org.junit.Test;

import server.StubServer;

public class AboutUsActivityTest extends ServerTest {
	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void showsVersionAndLicencesAndOpensTheSecond() throws Exception {
		AboutUsActivity about = buildActivity(AboutUsActivity.class).setup().get();
		assertEquals("Elmevia 1.0", text(about.findViewById(R.id.version), R.id.listitem_text));
		View second = about.findViewById(R.id.license2);
		await(() -> second.getVisibility() == View.VISIBLE);
		assertEquals("MIT License", text(second, R.id.text_1));
		assertEquals("Slide-expandable list view", text(second, R.id.text_2));
		assertEquals(View.GONE, about.findViewById(R.id.license3).getVisibility());
		second.performClick();
		Intent next = shadowOf(about).getNextStartedActivity();
		WebViewActivity page = buildActivity(WebViewActivity.class, next).setup().get();
		WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://opensource.org/licenses/MIT", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void serverDownShowsTheVersionAndTheNoNetworkPicture() throws Exception {
		StubServer.stop();
		AboutUsActivity about = buildActivity(AboutUsActivity.class).setup().get();
		assertEquals("Elmevia 1.0", text(about.findViewById(R.id.version), R.id.listitem_text));
		Intent intent = new Intent().putExtra("authorId", "a1");
		AuthorSeriesProductActivity list = buildActivity(AuthorSeriesProductActivity.class, intent).setup().get();
		await(() -> list.errorImage != null && list.errorImage.getVisibility() == View.VISIBLE);
		assertEquals(R.drawable.bg_wuwangluo, shadowOf(list.errorImage.getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, about.findViewById(R.id.license1).getVisibility());
	}
}
