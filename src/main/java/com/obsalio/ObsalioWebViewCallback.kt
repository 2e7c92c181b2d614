package com.obsalio

import android.webkit.WebView

/**
 * Events of the web content that ActionManager loads.
 */
interface ObsalioWebViewCallback {
    fun onPageCommitVisible(view: WebView, url: String)

    fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean

    fun onPageLoaded(view: WebView, finishedUrl: String)
}
