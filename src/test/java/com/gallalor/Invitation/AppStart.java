package com.gallalor.Invitation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/**
 * The host's part of a start: starts the manifest's launcher activity under Robolectric and prints
 * where the start led. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		Intent next = shadowOf(activity).getNextStartedActivity();
		System.out.println("Started " + launcher.getSimpleName()
				+ (ShadowProcess.wasKilled(Process.myPid()) ? ": the licence was refused, the process was killed" : "")
				+ (activity.isFinishing() ? ", the activity finished" : "")
				+ (next != null ? ", next screen: " + next.getComponent().getClassName() : ", no next screen"));
	}
}
