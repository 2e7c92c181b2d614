/*
 * Shows the password reminder web page inside the WebView that UserMailActivity sets up. After the
 * parent's onCreate, any load already started is stopped and the WebView client is replaced with
 * one that reveals the page when it first finishes. Then the reminder page is loaded.
 */
package com.lorneto.android.mynetapp;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorneto.android.mynetapp.tools.Utils;

public class ForgotPasswordActivity extends UserMailActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webview.stopLoading();
        webview.setWebViewClient(new ForgotPasswordWebViewClient());
        webview.loadUrl("https://members.portal.example/index/newregister/v4passwordRemind.htm");
    }


    private class ForgotPasswordWebViewClient extends WebViewClient {
        boolean isPageFinished = false;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!isPageFinished)
                return false;
            try {
                view.loadUrl(url);
            } catch (Exception e) {
                Utils.catchExceptions(e);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            isPageFinished = true;
            // Runs for every finished page, but the visibility switch happens only once and not
            // while the activity is closing.
            if (!isFinishing() && webview.getVisibility() != View.VISIBLE) {
                webview.setVisibility(View.VISIBLE);
                contentLoadingProgressBar.setVisibility(View.GONE);
            }
        }
    }
}
