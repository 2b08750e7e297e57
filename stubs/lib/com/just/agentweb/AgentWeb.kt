/*
 * Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: it holds a real WebView
 * that loads the given page and takes the page's JS objects.
 */
package com.just.agentweb

import android.app.Activity
import android.webkit.WebView

class AgentWeb(activity: Activity, url: String) {
    val webView = WebView(activity).apply {
        settings.javaScriptEnabled = true
        loadUrl(url)
    }
}
