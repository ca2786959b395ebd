package com.gallalor.Invitation.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends a message with an app link through the KakaoTalk app, which handles kakaolink links.
 */
public class KakaoLink 
{
    private static final String KAKAO_LINK_URI  = "kakaolink://sendurl";
    
    private Context m_Context = null;
    
    private KakaoLink(Context context)
    {
        m_Context = context;
    }
    
    public static KakaoLink getLink(Context context)
    {
        return new KakaoLink(context);
    }
    
    /**
     * Whether an installed app, KakaoTalk, handles kakaolink links.
     */
    public boolean isAvailableIntent()
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(KAKAO_LINK_URI));
        return !m_Context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
    
    /**
     * Opens KakaoTalk with a message that links to the app. metaInfoArray says, per OS, where the
     * app installs from and how it starts; it travels as JSON.
     */
    public void openKakaoAppLink(Activity activity, String url, String message, String appId, String appVer,
            String appName, String encoding, ArrayList<Map<String, String>> metaInfoArray) throws UnsupportedEncodingException
    {
        JSONArray metaInfo = new JSONArray();
        for (Map<String, String> map : metaInfoArray)
        {
            metaInfo.put(new JSONObject(map));
        }
        
        String sLink = KAKAO_LINK_URI
                + "?msg="       + URLEncoder.encode(message, encoding)
                + "&url="       + URLEncoder.encode(url, encoding)
                + "&appid="     + URLEncoder.encode(appId, encoding)
                + "&appver="    + URLEncoder.encode(appVer, encoding)
                + "&appname="   + URLEncoder.encode(appName, encoding)
                + "&metainfo="  + URLEncoder.encode(metaInfo.toString(), encoding);
        
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sLink)));
    }
}
