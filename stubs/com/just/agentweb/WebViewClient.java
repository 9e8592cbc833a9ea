/*
 * Stand-in for AgentWeb (com.just.agentweb), not the real library: written from this app's calls
 * (WebActivity, CustomerWebActivity), over Android's WebView, with only the members the app uses.
 */
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * The page client an AgentWeb is built with. A failed load of the main frame shows the error view
 * given to setMainFrameErrorView instead of the page; a later load that finishes shows the page
 * again. Subclasses that override a method call super.
 */
public class WebViewClient extends android.webkit.WebViewClient {

    AgentWeb agentWeb;

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (agentWeb != null && !agentWeb.mainFrameFailed) {
            agentWeb.showPage();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (agentWeb != null) {
            agentWeb.mainFrameFailed = false;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (agentWeb != null && request.isForMainFrame()) {
            agentWeb.mainFrameFailed = true;
            agentWeb.showErrorView();
        }
    }
}
