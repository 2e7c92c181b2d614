/*
 * Moves a DFPBannerManager between READY and FAILED from its web view's page events and tells the
 * manager's listener each time.
 */
package net.lordevan.mobile.ads.managers.ad

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import net.lordevan.mobile.ads.miscellaneous.AdStatus

/**
 * Follows a web view banner: a loaded page makes it READY, a failed main page FAILED.
 */
internal class DFPBannerWebViewClient(private val manager: DFPBannerManager) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        // A failure reported earlier wins: onPageFinished still fires after a main-frame error,
        // and this check keeps it from turning FAILED back into READY.
        if (manager.status == AdStatus.FAILED) return
        manager.status = AdStatus.READY
        manager.listener?.DFPBannerStatusChanged(manager)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Errors of sub-resources such as images or scripts are ignored; only the main page
        // decides.
        if (request.isForMainFrame) {
            manager.status = AdStatus.FAILED
            manager.listener?.DFPBannerStatusChanged(manager)
        }
    }
}
