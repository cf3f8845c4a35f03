package com.elmevia.tyyd.dz.m1my1.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.elmevia.tyyd.dz.m1my1.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

// Starts the app here: the stub server, then the launcher activity of the manifest.
public class Start extends ServerTest {
	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<?> launcher = Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		Activity main = launch();
		System.out.println(main.getClass().getSimpleName() + " shows: "
				+ ((TextView) main.findViewById(R.id.title)).getText());
	}
}
