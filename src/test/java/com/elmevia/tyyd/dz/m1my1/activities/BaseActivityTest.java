package com.elmevia.tyyd.dz.m1my1.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elmevia.tyyd.dz.m1my1.R;
import com.elmevia.tyyd.dz.m1my1.http.Request;
import com.elmevia.tyyd.dz.m1my1.http.RequestCallback;
import com.elmevia.tyyd.dz.m1my1.http.RequestManager;
import com.elmevia.tyyd.dz.m1my1.play.PlayerService;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.StubServer;

public class BaseActivityTest extends ServerTest {
	@Test
	public void launcherOpensMainWhoseOptionsToggleTheMenuAndOpenSettings() throws Exception {
		BaseActivity main = (BaseActivity) Start.launch();
		assertTrue(main instanceof MainActivity);
		View options = main.findViewById(R.id.options);
		options.performClick();
		assertTrue(main.optionsDialog.isShowing());
		options.performClick();
		assertFalse(main.optionsDialog.isShowing());
		options.performClick();
		main.optionsDialog.getContentView().findViewById(R.id.settings).performClick();
		assertFalse(main.optionsDialog.isShowing());
		Intent settings = shadowOf(main).getNextStartedActivity();
		assertEquals(AboutUsActivity.class.getName(), settings.getComponent().getClassName());
	}

	@Test
	public void quitFinishesEveryScreenAndStopsPlayerAndRequests() throws Exception {
		MainActivity main = buildActivity(MainActivity.class).setup().get();
		ClassTagActivity tags = buildActivity(ClassTagActivity.class).setup().get();
		tags.optionsDialog.getContentView().findViewById(R.id.quit).performClick();
		assertTrue(main.isFinishing() && tags.isFinishing());
		Intent stopped = shadowOf(tags).getNextStoppedService();
		assertEquals(PlayerService.class.getName(), stopped.getComponent().getClassName());
		boolean[] ran = { false };
		RequestManager.getInstance().execute(new RequestCallback<Request>(main, new Request("class", null)) {
			@Override
			protected void onSuccess() {
				ran[0] = true;
			}
		});
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ran[0]);
	}

	@Test
	public void trackedScreensSendTheirPageTimeToTheServer() throws Exception {
		StubServer.stats.clear();
		Intent author = new Intent().putExtra("authorId", "a2");
		for (ActivityController<?> screen : List.of(buildActivity(MainActivity.class),
				buildActivity(AboutUsActivity.class), buildActivity(AuthorSeriesProductActivity.class, author))) {
			screen.setup();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			screen.pause();
		}
		await(() -> StubServer.stats.size() == 2);
		Thread.sleep(300);
		List<String> stats = new ArrayList<>(StubServer.stats);
		Collections.sort(stats);
		assertEquals(2, stats.size());
		assertTrue(stats.get(0).matches("abt\\|null\\|\\d+\\|\\d+\\|null\\|null\\|null"));
		assertTrue(stats.get(1).matches("athr_ancr\\|null\\|\\d+\\|\\d+\\|null\\|a2\\|null"));
	}
}
