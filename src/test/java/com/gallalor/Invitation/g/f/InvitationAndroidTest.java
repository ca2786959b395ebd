/*
 * Tests the game screen under Robolectric by raising the native game's message codes through
 * GameThread and checking what the screen does with each one. The screen opens pages and SMS,
 * vibrates, shows the notice web view, sends a KakaoTalk link, and shows or hides the ad banner.
 * Each test builds a fresh resumed screen in startGameScreen, and stopGameScreen tears it down
 * unless the test already destroyed it. raise drains the main looper, sets a code, waits until
 * GameThread has posted its handling, then runs it, so the code's effects are visible as soon as
 * raise returns.
 */
package com.gallalor.Invitation.g.f;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.gallalor.Invitation.GameThread;
import com.skplanet.tad.AdView;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class InvitationAndroidTest {
    private ActivityController<InvitationAndroid> m_Controller;
    private InvitationAndroid m_Activity;

    @Before
    public void startGameScreen() {
        m_Controller = Robolectric.buildActivity(InvitationAndroid.class).setup();
        m_Activity = m_Controller.get();
        // Resets the value GetDataFromJava returns, which the notice test reads after each close
        // button.
        GameThread.SetDataFromJava(0);
    }

    @After
    public void stopGameScreen() {
        // Destroying an already destroyed screen would fail, and the first test destroys its own.
        if (!m_Activity.isDestroyed()) {
            m_Controller.pause().stop().destroy();
        }
    }

    /** The native game raises code; waits until GameThread has posted it, then handles it. */
    private void raise(int code) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Draining first means the looper only turns busy because of this code's post.
        looper.idle();
        GameThread.SetFunction(code);
        // Waits up to 1000 × 5 ms, about five seconds; if nothing is posted, the loop runs out and
        // the final idle does nothing.
        for (int i = 0; i < 1000 && looper.isIdle(); i++) {
            Thread.sleep(5);
        }
        looper.idle();
    }

    private Uri nextViewedUri(String action) {
        // Takes the intent off the started list, so each call checks the next one.
        Intent intent = shadowOf(m_Activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        return intent.getData();
    }

    @Test
    public void gameScreenStartsAndHandlesCodes() throws Exception {
        // Starting the screen inflates the game's GL view, creates the res folder under files,
        // keeps the web frame hidden and starts exactly one ADBrix session.
        assertTrue(m_Activity.findViewById(R.id.game_gl_surfaceview) instanceof Cocos2dxGLSurfaceView);
        assertTrue(new File(m_Activity.getFilesDir(), "res").isDirectory());
        assertEquals(View.GONE, m_Activity.findViewById(R.id.layout_webviewframe).getVisibility());
        assertEquals("[startSession]", ShadowLog.getLogsForTag("ADBrix").stream().map(l -> l.msg).toList().toString());

        raise(MessageDefine.APPLICATION_WEBBOARD);
        assertEquals("http://www.publisher.example/mobileweb/index.php", nextViewedUri(Intent.ACTION_VIEW).toString());
        raise(MessageDefine.APPLICATION_WEBBOARD_COMMNET);
        assertEquals("https://play.google.com/store/apps/details?id=com.gallalor.Invitation.g.f",
                nextViewedUri(Intent.ACTION_VIEW).toString());
        raise(MessageDefine.APPLICATION_WEBBOARD_COMMNET_DIRECT);
        assertEquals("http://www.publisher.example/mobileweb/communitydetail.php?g_id=A1001",
                nextViewedUri(Intent.ACTION_VIEW).toString());

        raise(MessageDefine.APPLICATION_RECOMMAND_MESSAGE);
        // Peeked before nextViewedUri takes it, so its SMS body can still be checked afterwards.
        Intent sms = shadowOf(m_Activity).peekNextStartedActivity();
        assertEquals("smsto:", nextViewedUri(Intent.ACTION_SENDTO).toString());
        assertTrue(sms.getStringExtra("sms_body").endsWith("https://play.google.com/store/apps/details?id=com.gallalor.Invitation.g.l"));

        ShadowVibrator vibrator = shadowOf((Vibrator) m_Activity.getSystemService(Context.VIBRATOR_SERVICE));
        // The five vibration codes are consecutive, and level n lasts 300 × n ms: level 3 gives
        // 900 ms.
        for (int level = 1; level <= 5; level++) {
            raise(MessageDefine.APPLICATION_VIBRATION_1 + level - 1);
            assertEquals(300L * level, vibrator.getMilliseconds());
        }
        raise(MessageDefine.APPLICATION_VIBRATION_PATTERN_1);
        assertArrayEquals(new long[]{100, 100, 500}, vibrator.getPattern());
        raise(MessageDefine.APPLICATION_VIBRATION_PATTERN_2);
        assertArrayEquals(new long[]{100, 100, 100}, vibrator.getPattern());

        // Cleared so the count shows that exit logs a single ADBrix entry, without finishing the
        // screen.
        ShadowLog.clear();
        raise(MessageDefine.APPLICATION_EXIT);
        assertEquals(1, ShadowLog.getLogsForTag("ADBrix").size());
        assertFalse(m_Activity.isFinishing());

        // Pause and destroy end the session too. Once the screen is destroyed, GameThread no
        // longer takes codes from the game.
        m_Controller.pause().stop().destroy();
        // Pause and destroy add one entry each to exit's one, making three.
        assertEquals(3, ShadowLog.getLogsForTag("ADBrix").size());
        // After destroy, nothing takes the code set here: CallFunction still returns it 100 ms
        // later. Setting 0 afterwards keeps it from reaching later tests.
        Thread.sleep(50);
        GameThread.SetFunction(MessageDefine.APPLICATION_VIBRATION_1);
        Thread.sleep(100);
        assertEquals(MessageDefine.APPLICATION_VIBRATION_1, GameThread.CallFunction());
        GameThread.SetFunction(0);
    }

    @Test
    public void noticeShowsInTheWebViewUntilAButtonClosesIt() throws Exception {
        View frame = m_Activity.findViewById(R.id.layout_webviewframe);
        // Pairs each close button with the code it must hand to the game.
        int[][] closes = {
                {R.id.btn_webview_commonclose, MessageDefine.APPLICATION_NOTIFICATION_COMMON_CLOSE},
                {R.id.btn_webview_dailyclose, MessageDefine.APPLICATION_NOTIFICATION_DAILY_CLOSE}};
        for (int[] close : closes) {
            raise(MessageDefine.APPLICATION_NOTIFICATION);
            assertEquals(View.VISIBLE, frame.getVisibility());
            assertEquals("http://www.publisher.example/mobileweb/notice/width_notice_invitation.php",
                    shadowOf((WebView) m_Activity.findViewById(R.id.webview)).getLastLoadedUrl());
            // Back while the notice shows does not finish the screen.
            m_Activity.onBackPressed();
            assertFalse(m_Activity.isFinishing());

            m_Activity.findViewById(close[0]).performClick();
            assertEquals(View.GONE, frame.getVisibility());
            assertEquals(close[1], GameThread.GetDataFromJava());
        }
        // With the notice closed, back finishes the screen.
        m_Activity.onBackPressed();
        assertTrue(m_Activity.isFinishing());
    }

    @Test
    public void kakaoInviteOpensKakaoTalkOnlyWhenInstalled() throws Exception {
        // No activity handles kakaolink yet, so the screen shows the not-installed alert and
        // starts nothing.
        raise(MessageDefine.APPLICATION_KAKAO_MESSAGE);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("카카오톡이 설치되지 않았습니다.", shadowOf(alert).getMessage().toString());
        assertNull(shadowOf(m_Activity).getNextStartedActivity());

        ComponentName kakaoTalk = new ComponentName("com.kakao.talk", "com.kakao.talk.KakaoLinkActivity");
        // KakaoLink.isAvailableIntent queries with MATCH_DEFAULT_ONLY, so the filter needs the
        // DEFAULT category as well as the VIEW action and the kakaolink scheme.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("kakaolink");
        shadowOf(m_Activity.getPackageManager()).addActivityIfNotPresent(kakaoTalk);
        shadowOf(m_Activity.getPackageManager()).addIntentFilterForActivity(kakaoTalk, filter);

        raise(MessageDefine.APPLICATION_KAKAO_MESSAGE);
        // getQueryParameter decodes what URLEncoder encoded, so the values compare as plain text.
        Uri link = nextViewedUri(Intent.ACTION_VIEW);
        assertEquals("kakaolink", link.getScheme());
        assertTrue(link.getQueryParameter("msg").startsWith("[위험한초대]외딴 병원의 수상한 사건들로의 초대!"));
        assertEquals("http://link.kakao.com/?test-android-app", link.getQueryParameter("url"));
        assertEquals("com.gallalor.Invitation.g.f", link.getQueryParameter("appid"));
        assertEquals("1.0", link.getQueryParameter("appver"));
        assertEquals("위험한초대", link.getQueryParameter("appname"));
        // metainfo is a JSON array of two objects, android then ios, both with the same install
        // and execute links.
        JSONArray metaInfo = new JSONArray(link.getQueryParameter("metainfo"));
        assertEquals(2, metaInfo.length());
        for (int i = 0; i < 2; i++) {
            assertEquals(i == 0 ? "android" : "ios", metaInfo.getJSONObject(i).getString("os"));
            assertEquals("market://details?id=com.gallalor.Invitation.g.l", metaInfo.getJSONObject(i).getString("installurl"));
            assertEquals("execute://com.gallalor.Invitation.g.f", metaInfo.getJSONObject(i).getString("executeurl"));
        }
    }

    @Test
    public void adBannerShowsOnlyWhileStarted() throws Exception {
        ViewGroup content = m_Activity.findViewById(android.R.id.content);
        // The banner is the content view's last child, added after the layout.
        View adView = content.getChildAt(content.getChildCount() - 1);
        assertTrue(adView instanceof AdView);

        // Showing before the ad is started leaves the banner hidden.
        raise(MessageDefine.APPLICATION_SHOW_ADD);
        assertEquals(View.GONE, adView.getVisibility());

        raise(MessageDefine.APPLICATION_START_ADD);
        raise(MessageDefine.APPLICATION_SHOW_ADD);
        assertEquals(View.VISIBLE, adView.getVisibility());
        // Showing runs one animation on the banner.
        assertEquals(1, shadowOf(adView).getAnimations().size());

        raise(MessageDefine.APPLICATION_HIDE_ADD);
        assertEquals(View.GONE, adView.getVisibility());

        // Once the ad is destroyed, show no longer makes the banner visible.
        raise(MessageDefine.APPLICATION_DESTORY_ADD);
        raise(MessageDefine.APPLICATION_SHOW_ADD);
        assertEquals(View.GONE, adView.getVisibility());
    }
}
