/*
 * Checks that the licence screen, whose checker refuses every check, finishes itself and kills the
 * process without opening another screen.
 */
package com.gallalor.Invitation.g.f.lvl;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class LicensePlayStoreActivityTest {
	@Test
	public void refusedLicenceFinishesAndKillsTheProcess() {
		// The refusal has taken effect by the time setup returns.
		Activity activity = Robolectric.buildActivity(LicensePlayStoreActivity.class).setup().get();

		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
