package com.elmevia.tyyd.dz.m1my1.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.ListFragment;
import android.widget.TextView;

import com.elmevia.tyyd.dz.m1my1.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ClassTagActivityTest extends ServerTest {
	static ClassTagActivity open(String classId, String className) {
		MainActivity main = buildActivity(MainActivity.class).setup().get();
		ClassTagActivity.startForResult(main, 1, classId, className, "9.90", "6.90");
		return buildActivity(ClassTagActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	static ListFragment tags(ClassTagActivity screen) {
		return (ListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.class_tag_fragment);
	}

	@Test
	public void eachClassShowsItsTitleAndTagsAndBackFinishes() throws Exception {
		for (String[] expected : new String[][] { { "c1", "Stories", "Fables" }, { "c2", "Science", "Nature" } }) {
			ClassTagActivity screen = open(expected[0], expected[1]);
			assertEquals(expected[1], ((TextView) screen.findViewById(R.id.title)).getText().toString());
			await(() -> tags(screen).getListAdapter() != null);
			ListFragment tags = tags(screen);
			assertEquals(expected[2], tags.getListAdapter().getItem(tags.getListAdapter().getCount() - 1));
		}
		ClassTagActivity screen = open("", "Ignored");
		assertEquals("", ((TextView) screen.findViewById(R.id.title)).getText().toString());
		Thread.sleep(300);
		assertNull(tags(screen).getListAdapter());
		screen.findViewById(R.id.back).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void viewMode2BackStartsTheLauncherWithTheAccountOnlyWhenLoggedIn() {
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putInt("viewMode", 2).commit();
		ClassTagActivity screen = open("c1", "Stories");
		screen.findViewById(R.id.back).performClick();
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertFalse(home.hasExtra("LOGIN"));
		RuntimeEnvironment.getApplication().getSharedPreferences("account", 0).edit()
				.putString("userId", "u7").putString("mobile", "555").commit();
		screen.findViewById(R.id.back).performClick();
		home = shadowOf(screen).getNextStartedActivity();
		assertTrue(home.getBooleanExtra("LOGIN", false));
		assertEquals("u7", home.getStringExtra("RUID"));
		assertEquals("555", home.getStringExtra("Mobile"));
		assertFalse(screen.isFinishing());
	}
}
