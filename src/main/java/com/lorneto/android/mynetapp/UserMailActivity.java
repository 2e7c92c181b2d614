/*
 * Shows the web mail in a WebView with JavaScript enabled. Before loading, the stored login cookie
 * is written for the mail URL so the page opens signed in. The progress bar gives way to the
 * WebView when a page finishes. Back first walks the WebView's history and only then leaves the
 * screen.
 */
package com.lorneto.android.mynetapp;

import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.widget.ContentLoadingProgressBar;

import com.lorneto.android.mynetapp.databinding.ActivityUserMailBinding;
import com.lorneto.android.mynetapp.datastorage.LoginDataStorage;

/**
 * The user's web mail in a WebView, opened with the login cookie. Subclasses reuse the screen and
 * load their own page into webview.
 */
public class UserMailActivity extends BaseActivity {

    public static final String MAIL_URL = "https://mail.newsportal.example";

    /**
     * Set in onCreate; null before it, which onBackPressed checks.
     */
    protected WebView webview;
    protected ContentLoadingProgressBar contentLoadingProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUserMailBinding binding = ActivityUserMailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbarMail);

        webview = binding.webviewMail;
        contentLoadingProgressBar = binding.progressMailDetail;
        binding.ivBackMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // A page may finish after the screen began closing, and the views are left alone
                // then.
                if (!isFinishing()) {
                    webview.setVisibility(View.VISIBLE);
                    contentLoadingProgressBar.setVisibility(View.GONE);
                }
            }
        });

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Secure and HttpOnly keep the cookie to HTTPS requests and out of page scripts, and the
        // Domain lets it reach every host under the site.
        String cookie = "loginstate=" + LoginDataStorage.getInstance().getCookie() + ";Domain=.newsportal.example;Path=/;Secure;HttpOnly";
        // The cookie is set before loadUrl so the first request already carries it.
        cookieManager.setCookie(MAIL_URL, cookie);
        webview.loadUrl(MAIL_URL);
    }

    @Override
    public void onBackPressed() {
        // Each back press steps one page back while the WebView has history.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
            return;
        }
        // Opened right after a login: the login screen closes too (LoginRegisterActivity finishes on 5).
        if ("login".equals(getIntent().getStringExtra("previous"))) {
            setResult(5);
        }
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendScreenTracking("Mail");
    }
}
