package com.gallalor.Invitation.g.f.lvl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;

import com.gallalor.Invitation.g.f.DataCheckingAct;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;

/**
 * Runs the Play licensing check at startup. DataCheckingAct opens only after allow(); a denial or an
 * error ends the whole process.
 */
public class LicensePlayStoreActivity extends Activity {
	/**
	 * Your license key. It's recommended that you don't hard-code your public key directly into your application. Instead, we
	 * recommend you split it into strings or use some other obfuscation mechanisms to make it harder for an attacker to replace
	 * the public key with his or her own.
	 */
	private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";

	// Generate your own 20 random bytes, and put them here.
	private static final byte[] SALT =new byte[] { 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
			0 };

	private LicenseCheckerCallback mLicenseCheckerCallback;

	private LicenseChecker mChecker;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Log.i(getPackageName(), "GooglePlay LVL");

		// Window features must be requested before any content view is set.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		
		// Try to use more data here. ANDROID_ID is a single point of
		// attack.
		String deviceId = Settings.Secure
				.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

		// Library calls this when it's done.
		mLicenseCheckerCallback = new MyLicenseCheckerCallback();
		// Construct the LicenseChecker with a Policy.
		mChecker = new LicenseChecker(this, new ServerManagedPolicy(this,
				new AESObfuscator(SALT, getPackageName(), deviceId)),
				BASE64_PUBLIC_KEY);

		// The check starts in onCreate, so every new instance of this activity checks again.
		doCheck();
	}

	// 라이센스 인증 시작
	private void doCheck() {
		mChecker.checkAccess(mLicenseCheckerCallback);
	}

	protected void onDestroy() {
		super.onDestroy();

		// Lets the checker release what it holds once the activity is gone.
		mChecker.onDestroy();
	}

	private class MyLicenseCheckerCallback implements LicenseCheckerCallback {

		public void allow(int policyReason) {

			// 라이센스 인증 성공했을 경우, 다음 액티비티로 넘어간다.
			if (isFinishing()) {
				// Don't update UI if Activity is finishing.
				return;
			}

			// 인트로 액티비티로 전환
			Intent intent = new Intent(LicensePlayStoreActivity.this, DataCheckingAct.class);
			// DataCheckingAct is started before this activity finishes, so the task never goes empty
			// between the two.
			startActivity(intent);
						
			// 액티비티 종료.
			finish();
		}

		/**
		 * Finishing and then killing the process exits the app outright rather than returning to
		 * an earlier screen. If the activity is already finishing, the early return leaves the
		 * process running.
		 */
		public void dontAllow(final int policyReason) {

			Log.i(getPackageName(), "dontAllow GooglePlay");
						
			if (isFinishing()) {
				// Don't update UI if Activity is finishing.
				return;
			}

			// 엑티비티 종료.
			finish();
			
			// 현재 프로세스를 종료 한다.
			android.os.Process.killProcess(android.os.Process.myPid());
			
		}

		/**
		 * An application error is handled exactly like a denial.
		 */
		public void applicationError(final int errorCode) {

			Log.i(getPackageName(), "applicationError GooglePlay");

			if (isFinishing()) {
				// Don't update UI if Activity is finishing.
				return;
			}

			// 엑티비티 종료.
			finish();

			// 현재 프로세스를 종료 한다.
			android.os.Process.killProcess(android.os.Process.myPid());

		}
	}

}
