package com.elmevia.tyyd.dz.m1my1.services;

import android.content.*;
import android.content.pm.PackageManager;

// Stand-in for the ad push service's receiver: it ignores what it receives.
public class GGReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}

	public static void stop(Context context) {
		context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, GGReceiver.class),
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
	}
}
