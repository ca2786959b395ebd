/*
 * Hosts the cocos2d-x game view and carries out platform actions that the native game requests.
 * GameThread polls the native side and posts each request code to m_Handler. The handler's switch
 * turns the code into a notice web view, an external web page, a chat-app share, an SMS invite, a
 * vibration or a banner ad step; a code with no matching case does nothing. Taps on the notice
 * close buttons go the other way, through GameThread.SetDataFromJava. onCreate builds the GL view,
 * the hidden banner, the polling thread, vibration, share text, resource folder and web view in
 * that order, and onDestroy stops the polling loop.
 */
package com.gallalor.Invitation.g.f;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.gallalor.Invitation.GameThread;
import com.gallalor.Invitation.util.KakaoLink;
import com.gallalor.Invitation.web.GallalorWebView;
import com.igaworks.adbrixtracersdk.interfaces.ADBrixManager;
import com.skplanet.tad.AdListener;
import com.skplanet.tad.AdView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxRenderer;

public class InvitationAndroid extends Cocos2dxActivity implements View.OnClickListener  , AdListener{
    
    static 
    {
        // Loading in the static initializer means the library is in place as soon as the class is
        // first used, before onCreate runs.
        System.loadLibrary("cocos2dcpp");
    }
    
    private Cocos2dxGLSurfaceView m_glSurfaceView   = null;
    
    private AdView m_AdView                         = null;
    private GameThread m_GameThread                 = null;
    private Vibration m_Vibration                   = null;
    private GallalorWebView m_WebView             = null;
    
    private String _strSmsUrl;
    private String _strSmsHostScheme;
    private String _strSmsTitle;
    private String _strSmsMsg;
    private String _strPublicKey                    = "";
    
    /**
     * This flag is true between startTAdd and destoryTAdd. showTAdd and hideTAdd do nothing while
     * it is false.
     */
    private boolean m_bStartAdd                     = false;
    
    /**
     * The handler is created on the main thread, so requests posted from GameThread's worker are
     * carried out on the UI thread.
     */
    private Handler m_Handler = new Handler()
    {
        public void handleMessage(Message p_Msg)
        {
            String strUrl = "";
            switch (p_Msg.what) 
            {
                case MessageDefine.APPLICATION_EXIT:
                    exitApplication();
                    break;
                case MessageDefine.APPLICATION_NOTIFICATION:
                    strUrl = "http://www.publisher.example/mobileweb/notice/width_notice_invitation.php";
                    // The notice opens in the in-app web view. The other web cases go to an
                    // outside app through goToWebView.
                    m_WebView.loadURL(strUrl);
                    break;
                case MessageDefine.APPLICATION_WEBBOARD:
                    strUrl = "http://www.publisher.example/mobileweb/index.php";
                    goToWebView(strUrl);
                    break;
                case MessageDefine.APPLICATION_WEBBOARD_COMMNET:
                    strUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    goToWebView(strUrl);
                    break;
                case MessageDefine.APPLICATION_WEBBOARD_COMMNET_DIRECT:
                    strUrl = "http://www.publisher.example/mobileweb/communitydetail.php?g_id=A1001";
                    goToWebView(strUrl);
                    break;
                case MessageDefine.APPLICATION_KAKAO_MESSAGE:
                    goKakao();
                    break;
                case MessageDefine.APPLICATION_RECOMMAND_MESSAGE:
                    sendRecommendationMessage();
                    break;
                case MessageDefine.APPLICATION_VIBRATION_1:
                    // Each step from 1 to 5 adds 300 to the argument: 300, 600, 900, 1200, 1500.
                    m_Vibration.play(300);
                    break;
                case MessageDefine.APPLICATION_VIBRATION_2:
                    m_Vibration.play(600);
                    break;
                case MessageDefine.APPLICATION_VIBRATION_3:
                    m_Vibration.play(900);
                    break;
                case MessageDefine.APPLICATION_VIBRATION_4:
                    m_Vibration.play(1200);
                    break;
                case MessageDefine.APPLICATION_VIBRATION_5:
                    m_Vibration.play(1500);
                    break;
                case MessageDefine.APPLICATION_VIBRATION_PATTERN_1:
                    // The two pattern codes pass fixed three-element arrays to Vibration.
                    m_Vibration.play(new long[]{100, 100, 500});
                    break;
                case MessageDefine.APPLICATION_VIBRATION_PATTERN_2:
                    m_Vibration.play(new long[]{100, 100, 100});
                    break;
                case MessageDefine.APPLICATION_SHOW_ADD:
                    showTAdd();
                    break;
                case MessageDefine.APPLICATION_HIDE_ADD:
                    hideTAdd();
                    break;
                case MessageDefine.APPLICATION_DESTORY_ADD:
                    destoryTAdd();
                    break;
                case MessageDefine.APPLICATION_START_ADD:
                    startTAdd();
                    break;
            }
        }
    };
    
    protected void onCreate(Bundle savedInstanceState) 
    {
        // Passing 0 for both animations turns off the entry transition.
        overridePendingTransition(0,0);
        super.onCreate(savedInstanceState);
        
        Cocos2dxHelper.init(this, this);
        setContentView(R.layout.main);
        
        m_glSurfaceView = findViewById(R.id.game_gl_surfaceview);
        // GLSurfaceView requires the client version to be chosen before a renderer is set, so this
        // call comes first.
        m_glSurfaceView.setEGLContextClientVersion(2);
        m_glSurfaceView.setCocos2dxRenderer(new Cocos2dxRenderer());
        
        // The banner is added while it is still gone and not started; the game must later send a
        // start code and then a show code before it appears.
        initTAdd();
        
        m_GameThread = new GameThread(m_Handler);
        m_GameThread.start();
        
        m_Vibration = new Vibration(this);
        
        String sPackageName = getPackageName();
        String sAppID       = "com.gallalor.Invitation.g.l";
        
        setKakao("위험한초대", "[위험한초대]외딴 병원의 수상한 사건들로의 초대! 그 배후의 음모를 밝혀라! 명작 미스터리 어드벤쳐의 귀환!!",
                "market://details?id=" + sAppID, "execute", sPackageName);
        
        // Makes sure the res folder under internal files exists.
        createOtherResourcesFolder();
        
        initWebView();
        
        initButton();
    }
    
    @Override
    protected void onResume() 
    {
        super.onResume();
        
        ADBrixManager.startSession(this);
    }
    
    @Override
    protected void onPause() 
    {
        super.onPause();
        ADBrixManager.endSession();
    }
    
    @Override
    public void onBackPressed()
    {
        // While the web view is showing, back is swallowed and nothing happens. Otherwise the
        // default back handling runs.
        if(!m_WebView.isShowing())
        {
            super.onBackPressed();   
        }
    }
    
    protected void onDestroy()
    {
        // stop only clears the loop flag, so the worker ends after its current pass.
        m_GameThread.stop();
        ADBrixManager.endSession();
        super.onDestroy();
    }
    
    @Override
    public void onClick(View p_View)
    {   
        // Both buttons hide the notice view. Each then tells the native side which close was
        // chosen, common or daily.
        switch (p_View.getId())
        {
            case R.id.btn_webview_commonclose:
                m_WebView.hide();
                GameThread.SetDataFromJava(MessageDefine.APPLICATION_NOTIFICATION_COMMON_CLOSE);
                break;

            case R.id.btn_webview_dailyclose:
                m_WebView.hide();
                GameThread.SetDataFromJava(MessageDefine.APPLICATION_NOTIFICATION_DAILY_CLOSE);
                break;
        }
    }
    
    private void copyFileExample()
    {
    }
    
    private void createOtherResourcesFolder()
    {
        // The file name only serves to derive its parent folder; mkdirs creates that folder and
        // leaves an existing one alone.
        String zipFilePath = getFilesDir().getAbsolutePath() + "/res/zz123.jpg";

        File file = new File(zipFilePath);
        file.getParentFile().mkdirs();
    }
    
    
    
    private void initWebView()
    {
        // The wrapper is given the ids of the web view and the frame that holds it.
        m_WebView = new GallalorWebView(this, R.id.webview, R.id.layout_webviewframe);
        m_WebView.initWebViewOption();
    }
    
    private void initButton()
    {
        findViewById(R.id.btn_webview_commonclose).setOnClickListener(this);
        findViewById(R.id.btn_webview_dailyclose).setOnClickListener(this);
    }
    
    private void initTAdd()
    {
        // Hidden at the bottom of the screen until the game shows it.
        m_AdView = new AdView(this);
        m_AdView.setListener(this);
        m_AdView.setVisibility(View.GONE);
        // addContentView lays the banner over the existing layout, pinned to the bottom at full
        // width.
        addContentView(m_AdView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
    
    private void exitApplication()
    {
        Log.i("Invitation", "exitApplication for java");
        // This only logs and ends the analytics session; the activity keeps running.
        ADBrixManager.endSession();
    }
    
    private void startTAdd()
    {
        if(null != m_AdView)
        {
            Log.i("Invitation", "ADView Start");
            m_AdView.startAd();
            // The flag is set only once a banner exists, which lets later show and hide codes take
            // effect.
            m_bStartAdd = true;
        }    
    }
    
    private void destoryTAdd()
    {
        if(null != m_AdView)
        {
            Log.i("Invitation", "ADView Destory");
            m_AdView.destroyAd();
            // Clearing the flag makes later show and hide codes do nothing until the banner is
            // started again.
            m_bStartAdd = false;
        }    
    }
    
    private void showTAdd()
    {   
        if(null != m_AdView && m_bStartAdd)
        {
            Log.i("Invitation", "ADView Show");
            m_AdView.setVisibility(View.VISIBLE);
            // The slide-in runs on every show; hiding just sets the banner to gone, with no
            // animation.
            Animation anim= AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
            m_AdView.startAnimation(anim);
        }
    }
    
    private void hideTAdd()
    {
        if(null != m_AdView && m_bStartAdd)
        {    
            Log.i("Invitation", "ADView Hide");
            m_AdView.setVisibility(View.GONE);
        }    
    }
    
    private void goToWebView(String p_sUrl)
    {
        // ACTION_VIEW hands the address to whatever app can handle it, such as a browser or the
        // store.
        Intent intent = new Intent(Intent.ACTION_VIEW ,Uri.parse(p_sUrl));
        startActivity(intent);  
    }
    
    /**
     * Both platform entries carry the same install and execute values set by setKakao. When the
     * link intent is not available, the code throws on purpose so the general catch shows the
     * not-installed alert. A failing getPackageInfo lands in that same catch. An encoding error is
     * only logged, and no alert is shown.
     */
    private void goKakao()
    {
        // 1. 보낼 내용의 메타정보 설정
        ArrayList<Map<String, String>> metaInfoArray = new ArrayList<Map<String, String>>();
        // 1-1. Android 설정
        Map<String, String> metaInfoAndroid = new Hashtable<String, String>(1);
        metaInfoAndroid.put("os", "android");
        metaInfoAndroid.put("devicetype", "phone");
        metaInfoAndroid.put("installurl", _strSmsUrl);
        metaInfoAndroid.put("executeurl", _strSmsHostScheme);
        // 1-2. iOS 설정
        Map<String, String> metaInfoIOS = new Hashtable<String, String>(1);
        metaInfoIOS.put("os", "ios");
        metaInfoIOS.put("devicetype", "phone");
        metaInfoIOS.put("installurl", _strSmsUrl);
        metaInfoIOS.put("executeurl", _strSmsHostScheme);
        // 2. 설정한 정보를 ArrayList로 저장
        metaInfoArray.add(metaInfoAndroid);
        metaInfoArray.add(metaInfoIOS);
        KakaoLink kakaoLink = KakaoLink.getLink(getApplicationContext());
        try
        {
            //카카오톡이 설치가 되어있을 시에만 실행
            if (kakaoLink.isAvailableIntent())
            {
                kakaoLink.openKakaoAppLink(this, "http://link.kakao.com/?test-android-app", _strSmsMsg, getPackageName(),
                                           getPackageManager().getPackageInfo(getPackageName(), 0).versionName,
                                           _strSmsTitle, "UTF-8", metaInfoArray);
            }
         // 카카오톡이 설치가 되지 않은 경우 예외처리
            else if(!kakaoLink.isAvailableIntent())
            {
                Log.d("kakao err", "kakao err");
                throw new Exception("오류 발생!");
            }
        } 
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        } 
        catch (Exception e) //카카오톡이 설치되어 있지 않을 때  예외처리
        {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("오류 발생!");
            String message = "카카오톡이 설치되지 않았습니다.";
            
            alert.setMessage(message);
            alert.setNeutralButton("확인", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    dialog.cancel();
                    dialog.dismiss();
                }
            });
            alert.show();
            e.printStackTrace();
        }
    }
    
    private void sendRecommendationMessage()
    {
        String smsNumber = "";
        String sPackageName = "com.gallalor.Invitation.g.l";
        String smsText = "[위험한초대]외딴 병원의 수상한 사건들로의 초대! 그 배후의 음모를 밝혀라! 명작 미스터리 어드벤쳐의 귀환!! " + "https://play.google.com/store/apps/details?id=" + sPackageName;

        // With an empty number after smsto:, the user picks the recipient in the messaging app.
        // The body already holds the store link.
        Uri uri = Uri.parse("smsto:" + smsNumber);
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra("sms_body", smsText);

        startActivity(it);
    }
    
    protected void setKakao(String title, String msg, String url,
            String host_scheme, String host)
    {
        _strSmsTitle = title;
        _strSmsMsg = msg;
        _strSmsUrl = url;

        _strSmsHostScheme = host_scheme + "://" + host;

    }

    /**
     * Every ad callback only logs its name; none of them changes the banner or the flag.
     */
    @Override
    public void onAdClicked()
    {
        Log.i("Invitation", "onAdClicked");
    }

    @Override
    public void onAdExpandClosed()
    {
        Log.i("Invitation", "onAdExpandClosed");
    }

    @Override
    public void onAdExpanded()
    {
        Log.i("Invitation", "onAdExpanded");
    }

    @Override
    public void onAdFailed(AdListener.ErrorCode arg0)
    {
        Log.i("Invitation", "onAdFailed");
    }

    @Override
    public void onAdLoaded()
    {
        Log.i("Invitation", "onAdLoaded");
    }

    @Override
    public void onAdReceived()
    {
        Log.i("Invitation", "onAdReceived");
    }

    @Override
    public void onAdResizeClosed()
    {
        Log.i("Invitation", "onAdResizeClosed");
    }

    @Override
    public void onAdResized()
    {
        Log.i("Invitation", "onAdResized");
    }

    @Override
    public void onAdWillLoad()
    {
        Log.i("Invitation", "onAdWillLoad");
    }

    @Override
    public void onAdWillReceive()
    {
        Log.i("Invitation", "onAdWillReceive");
    }
}
