/*
 * Robolectric tests that drive the real screens against a stub server, started at the app's server
 * URL before each test. Helpers poll the main looper until a condition holds, build the activity
 * that another one launched, and read text or content views. The tests cover the options menu,
 * page stats and quitting, licenses, paging of author products, row actions and class tags.
 */
package com.elmevia.tyyd.dz.m1my1.activities;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.test.platform.app.InstrumentationRegistry;

import com.elmevia.tyyd.dz.m1my1.R;
import com.elmevia.tyyd.dz.m1my1.http.*;
import com.elmevia.tyyd.dz.m1my1.play.PlayerService;
import com.elmevia.tyyd.dz.m1my1.play.data.Book;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Built at construction, so each test has a set-up main screen from which to launch other
	 * screens.
	 */
	final MainActivity main = buildActivity(MainActivity.class).setup().get();

	@Before
	public void startServer() throws Exception {
		StubServer.start(app.getString(R.string.server_url));
		// Sets the request queue running again, because tasks that run while it is off return with
		// no callback.
		RequestManager.getInstance().getExecutor().getQueue().setRunning(true);
	}

	static void await(BooleanSupplier condition) throws Exception {
		// Polls up to 500 times, each time sleeping 10 ms and running 100 ms of main-looper time
		// so posted callbacks fire; the final assert fails the test if the condition never held.
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(condition.getAsBoolean());
	}

	static void settle() throws Exception {
		// Gives background work 300 ms, then runs all due main-looper tasks; used to check that
		// something did not happen.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Object root, int id) {
		View view = root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (View) root;
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static View content(Window window) {
		// The first child of the content frame is the view that was passed to setContentView.
		return ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
	}

	<T extends Activity> T next(Activity from, Class<T> type) {
		// Takes the intent the given activity launched, checks its target class and builds that
		// activity from it, so the extras arrive as sent.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return buildActivity(type, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> launcher = Class.forName(intent.getComponent().getClassName());
		BaseActivity home = buildActivity(launcher.asSubclass(BaseActivity.class), intent).setup().get();
		System.out.println(launcher.getSimpleName() + " shows: " + text(home, R.id.title));
		View options = home.findViewById(R.id.options);
		// Three clicks: open the menu, close it, open it again to reach settings, which must
		// launch the about screen.
		options.performClick();
		assertTrue(home.optionsDialog.isShowing());
		options.performClick();
		assertFalse(home.optionsDialog.isShowing());
		options.performClick();
		home.optionsDialog.getContentView().findViewById(R.id.settings).performClick();
		next(home, AboutUsActivity.class);
	}

	@Test
	public void screensSendTheirPageTimeAndQuitFinishesThemAndStopsTheApp() throws Exception {
		StubServer.stats.clear();
		// Pausing a screen is what sends its stat; only the about and author pauses may produce
		// the two records.
		main.onPause();
		AboutUsActivity about = buildActivity(AboutUsActivity.class).setup().get();
		AuthorSeriesProductActivity author = author("a2", 2);
		about.onPause();
		author.onPause();
		await(() -> StubServer.stats.size() == 2);
		settle();
		// Removes every |null and |digits field, so abt|null|1|2|null|null|null becomes abt.
		List<String> pages = StubServer.stats.stream().map(stat -> stat.replaceAll("\\|(null|\\d+)", "")).sorted().toList();
		assertEquals(List.of("abt", "athr_ancr|a2"), pages);

		// Quitting from one screen must finish all three screens and stop the player service.
		about.optionsDialog.getContentView().findViewById(R.id.quit).performClick();
		assertTrue(main.isFinishing() && about.isFinishing() && author.isFinishing());
		assertEquals(PlayerService.class.getName(), shadowOf(about).getNextStoppedService().getComponent().getClassName());
		// After quitting, a new about screen's first license stays hidden even after settling.
		View license = buildActivity(AboutUsActivity.class).setup().get().findViewById(R.id.license1);
		settle();
		assertEquals(View.GONE, license.getVisibility());
	}

	@Test
	public void aboutShowsVersionAndLicencesAndOpensTheSecond() throws Exception {
		AboutUsActivity about = buildActivity(AboutUsActivity.class).setup().get();
		assertEquals("Elmevia 1.0", text(about, R.id.listitem_text));
		View second = about.findViewById(R.id.license2);
		// Licenses arrive asynchronously, so the test waits for the second row before reading it.
		await(() -> second.getVisibility() == View.VISIBLE);
		assertEquals("MIT License", text(second, R.id.text_1));
		second.performClick();
		WebView web = (WebView) content(next(about, WebViewActivity.class).getWindow());
		assertEquals("https://opensource.org/licenses/MIT", shadowOf(web).getLastLoadedUrl());
	}

	/**
	 * Opens an author screen from main and waits until its adapter holds count items; a negative
	 * count skips the wait, for loads that fail.
	 */
	AuthorSeriesProductActivity author(String authorId, int count) throws Exception {
		AuthorSeriesProductActivity.start(main, authorId, authorId);
		AuthorSeriesProductActivity screen = next(main, AuthorSeriesProductActivity.class);
		await(() -> count < 0 || screen.adapter != null && screen.adapter.getCount() == count);
		return screen;
	}

	static ProductItem item(AuthorSeriesProductActivity screen, int position) {
		return (ProductItem) screen.adapter.getItem(position);
	}

	@Test
	public void authorPagesLoadAsTheListScrollsAndAFailureShowsTheNoNetworkPicture() throws Exception {
		// An empty author id must show a toast and start no screen.
		AuthorSeriesProductActivity.start(main, "", "Nobody");
		assertEquals("No products found for this author", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
		InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
		AuthorSeriesProductActivity screen = author("a1", 2);
		// Each scroll to the end followed by an idle state loads one more page: the count goes
		// from 2 to 4, then 5, and a further scroll leaves it at 5.
		for (int count : new int[] { 4, 5, 5 }) {
			screen.listView.setSelection(screen.listView.getCount() - 1);
			await(() -> screen.listView.getLastVisiblePosition() == screen.listView.getCount() - 1);
			screen.onScrollStateChanged(screen.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			await(() -> screen.adapter.getCount() == count);
		}
		assertEquals(0, screen.listView.getFooterViewsCount());
		assertEquals("p22", item(author("a2", 2), 1).id);
		// With the server stopped, page 1 fails and the screen must show the no-network picture.
		StubServer.stop();
		AuthorSeriesProductActivity offline = author("a1", -1);
		await(() -> offline.errorImage != null && offline.errorImage.getVisibility() == View.VISIBLE);
		assertEquals(R.drawable.bg_wuwangluo, shadowOf(offline.errorImage.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void rowActionsReachTheirResultsForEachRow() throws Exception {
		AuthorSeriesProductActivity screen = author("a1", 2);
		await(() -> screen.listView.getChildCount() > 2);
		for (int row = 0; row < 2; row++) {
			String id = item(screen, row).id;
			View view = screen.listView.getChildAt(row);
			// The item click and the detail button must each start the player screen for this
			// row's id, hence two next calls.
			screen.listView.performItemClick(view, row, row);
			view.findViewById(R.id.more_detail).performClick();
			for (int tap = 0; tap < 2; tap++) {
				assertEquals(id, next(screen, PlayerActivity.class).getIntent().getStringExtra("productId"));
			}

			view.findViewById(R.id.more_download).performClick();
			// Tapping the selection screen's button must write a file the same size as the stub
			// audio.
			content(next(screen, DownloadSelectionActivity.class).getWindow()).performClick();
			await(() -> new File(screen.getFilesDir(), id).length() == new File("stubs/server/audio.wav").length());

			view.findViewById(R.id.more_share).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals(id, shadowOf(dialog).getTitle());
			assertEquals(item(screen, row).title, ((TextView) content(dialog.getWindow())).getText().toString());

			view.findViewById(R.id.more_favorite).performClick();
			await(() -> StubServer.favorites.contains(id));

			shadowOf(screen).clearStartedServices();
			view.findViewById(R.id.item_image).performClick();
			// Clicking the cover image must show the mini cover and start the service with a book
			// carrying the row's image address.
			assertEquals(View.VISIBLE, screen.findViewById(R.id.mini_cover).getVisibility());
			Book book = (Book) shadowOf(screen).getNextStartedService().getSerializableExtra("book");
			assertEquals(item(screen, row).imageUrl, book.imageUrl);
		}
		// A click at position 2, past the two items, must start nothing.
		screen.listView.performItemClick(null, 2, -1);
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	Activity tags(String classId, String className, String lastTag) throws Exception {
		// A null lastTag means no tags are expected, and then the title must be empty.
		ClassTagActivity.startForResult(main, 1, classId, className, "9.90", "6.90");
		ClassTagActivity screen = next(main, ClassTagActivity.class);
		assertEquals(lastTag == null ? "" : className, text(screen, R.id.title));
		ListFragment tags = (ListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.class_tag_fragment);
		settle();
		// Waits until the last row equals lastTag; when no tag is expected, waits until the
		// adapter is still null.
		await(() -> lastTag == null ? tags.getListAdapter() == null
				: lastTag.equals(tags.getListAdapter().getItem(tags.getListAdapter().getCount() - 1)));
		return screen;
	}

	@Test
	public void eachClassShowsItsTagsAndBackFinishesOrGoesHomeInViewMode2() throws Exception {
		tags("c1", "Stories", "Fables");
		tags("c2", "Science", "Nature");
		Activity none = tags("", "Ignored", null);
		none.findViewById(R.id.back).performClick();
		assertTrue(none.isFinishing());

		// With view mode 2, back starts an activity whose intent carries LOGIN and RUID only after
		// a user id is stored.
		app.getSharedPreferences("settings", 0).edit().putInt("viewMode", 2).commit();
		Activity screen = tags("c1", "Stories", "Fables");
		screen.findViewById(R.id.back).performClick();
		Intent home = shadowOf(screen).getNextStartedActivity();
		assertFalse(home.hasExtra("LOGIN"));
		app.getSharedPreferences("account", 0).edit().putString("userId", "u7").commit();
		screen.findViewById(R.id.back).performClick();
		home = shadowOf(screen).getNextStartedActivity();
		assertTrue(home.getBooleanExtra("LOGIN", false));
		assertEquals("u7", home.getStringExtra("RUID"));
	}
}
