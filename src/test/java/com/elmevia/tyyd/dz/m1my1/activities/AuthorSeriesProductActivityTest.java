package com.elmevia.tyyd.dz.m1my1.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.elmevia.tyyd.dz.m1my1.R;
import com.elmevia.tyyd.dz.m1my1.http.ProductItem;
import com.elmevia.tyyd.dz.m1my1.play.PlayerService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import server.StubServer;

public class AuthorSeriesProductActivityTest extends ServerTest {
	static AuthorSeriesProductActivity open(String authorId, int count) throws Exception {
		MainActivity main = buildActivity(MainActivity.class).setup().get();
		AuthorSeriesProductActivity.start(main, authorId, "Author " + authorId);
		Intent intent = shadowOf(main).getNextStartedActivity();
		AuthorSeriesProductActivity screen = buildActivity(AuthorSeriesProductActivity.class, intent).setup().get();
		await(() -> screen.adapter != null && screen.adapter.getCount() == count);
		return screen;
	}

	static String id(AuthorSeriesProductActivity screen, int position) {
		return ((ProductItem) screen.adapter.getItem(position)).id;
	}

	@Test
	public void pagesLoadAsTheListScrollsUntilTheFooterGoes() throws Exception {
		AuthorSeriesProductActivity.start(RuntimeEnvironment.getApplication(), "", "Nobody");
		assertEquals("No products found for this author", ShadowToast.getTextOfLatestToast());
		// As a finger scrolls it: in touch mode the last row can be scrolled to.
		InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
		AuthorSeriesProductActivity screen = open("a1", 4);
		for (int count : new int[] { 8, 10, 10 }) {
			screen.listView.setSelection(screen.listView.getCount() - 1);
			await(() -> screen.listView.getLastVisiblePosition() == screen.listView.getCount() - 1);
			screen.onScrollStateChanged(screen.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			await(() -> screen.adapter.getCount() == count);
		}
		assertEquals("p110", id(screen, 9));
		assertEquals(0, screen.listView.getFooterViewsCount());
		assertEquals("p203", id(open("a2", 3), 2));
		open("nobody", 0);
	}

	@Test
	public void rowActionsReachTheirResultsForEachRow() throws Exception {
		AuthorSeriesProductActivity screen = open("a1", 4);
		await(() -> screen.listView.getChildCount() > 2);
		for (int row = 0; row < 2; row++) {
			String id = id(screen, row);
			View view = screen.listView.getChildAt(row);
			screen.listView.performItemClick(view, row, row);
			assertEquals(id, shadowOf(screen).getNextStartedActivity().getStringExtra("productId"));
			view.findViewById(R.id.more_detail).performClick();
			assertEquals(id, shadowOf(screen).getNextStartedActivity().getStringExtra("productId"));

			view.findViewById(R.id.more_download).performClick();
			Intent download = shadowOf(screen).getNextStartedActivity();
			buildActivity(DownloadSelectionActivity.class, download).setup().get().findViewById(R.id.button).performClick();
			File file = new File(screen.getFilesDir(), id);
			await(() -> file.length() == new File("stubs/server/audio.wav").length());

			view.findViewById(R.id.more_share).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals(id, shadowOf(dialog).getTitle());
			TextView desc = (TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals(((ProductItem) screen.adapter.getItem(row)).title, desc.getText().toString());

			view.findViewById(R.id.more_favorite).performClick();
			await(() -> StubServer.favorites.contains(id));

			view.findViewById(R.id.item_image).performClick();
			assertEquals(View.VISIBLE, screen.findViewById(R.id.mini_cover).getVisibility());
			String url = "http://localhost:18080/audio/" + id;
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
			PlayerService player = Robolectric.buildService(PlayerService.class, shadowOf(screen).getNextStartedService())
					.create().startCommand(0, 1).get();
			assertEquals(DataSource.toDataSource(url), shadowOf(player.player).getDataSource());
		}
		screen.listView.performItemClick(null, 4, -1);
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
