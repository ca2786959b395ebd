package com.gallalor.Invitation.web;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * In-app web view of the game screen. The WebView sits in a frame of the activity's layout that
 * shows while a page is open.
 */
public class GallalorWebView
{
    private WebView m_WebView   = null;
    private View m_Frame        = null;
    
    public GallalorWebView(Activity p_Activity, int p_nWebViewId, int p_nFrameId)
    {
        m_WebView = p_Activity.findViewById(p_nWebViewId);
        m_Frame = p_Activity.findViewById(p_nFrameId);
    }
    
    public void initWebViewOption()
    {
        m_WebView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view, not in an external browser.
        m_WebView.setWebViewClient(new WebViewClient());
    }
    
    public void loadURL(String p_sUrl)
    {
        m_Frame.setVisibility(View.VISIBLE);
        m_WebView.loadUrl(p_sUrl);
    }
    
    public void hide()
    {
        m_Frame.setVisibility(View.GONE);
    }
    
    public boolean isShowing()
    {
        return m_Frame.getVisibility() == View.VISIBLE;
    }
}
