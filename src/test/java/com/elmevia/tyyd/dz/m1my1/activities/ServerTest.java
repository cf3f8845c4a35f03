package com.elmevia.tyyd.dz.m1my1.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elmevia.tyyd.dz.m1my1.R;
import com.elmevia.tyyd.dz.m1my1.http.RequestManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
	@Before
	public void startServer() throws Exception {
		StubServer.start(RuntimeEnvironment.getApplication().getString(R.string.server_url));
		RequestManager.getInstance().getExecutor().getQueue().setRunning(true);
	}

	// Runs the main looper until the condition holds, for five seconds at most.
	static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(condition.getAsBoolean());
	}
}
