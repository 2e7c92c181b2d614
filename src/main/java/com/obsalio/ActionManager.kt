/*
 * Prepares a WebView for the current popup. It turns on JavaScript and exposes an "obsalio" object
 * whose action(name) forwards to the WebActionListener. It routes page events to the
 * ObsalioWebViewCallback, then loads the popup action's "url" or "html". The interface and client
 * are installed before loading so that the first page's events and actions are caught.
 */
package com.obsalio

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Loads the current popup's web content into a web view and passes its page events and actions on.
 */
class ActionManager {

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun handleWebContent(webView: WebView, callback: ObsalioWebViewCallback, actionListener: WebActionListener) {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun action(name: String) {
                // JavaScript interface methods run on a WebView background thread, so the call is
                // posted to the view's thread before it reaches the listener.
                webView.post { actionListener.onAction(name) }
            }
        }, "obsalio")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageCommitVisible(view: WebView, url: String) {
                callback.onPageCommitVisible(view, url)
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String) = callback.shouldOverrideUrlLoading(view, url)

            override fun onPageFinished(view: WebView, url: String) {
                callback.onPageLoaded(view, url)
            }
        }
        // With no popup, the view stays set up but loads nothing. "url" wins when the action has
        // both keys, and an action with neither key loads nothing.
        val action = NMSDKModule.stateManager.getPopup()?.getAction() ?: return
        when {
            action.has("url") -> webView.loadUrl(action.get("url").asString)
            action.has("html") -> webView.loadDataWithBaseURL(null, action.get("html").asString, "text/html", "UTF-8", null)
        }
    }
}
