/*
 * Stand-in for AgentWeb (com.just.agentweb), not the real library: written from this app's calls
 * (WebActivity, CustomerWebActivity), over Android's WebView, with only the members the app uses.
 */
package com.just.agentweb;

import android.webkit.WebView;

/**
 * The browser client an AgentWeb is built with: it moves the default indicator (the progress line
 * above the page) with the page's load progress. Subclasses that override a method call super.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {

    AgentWeb agentWeb;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (agentWeb != null) {
            agentWeb.setProgress(newProgress);
        }
    }
}
