package com.lorneto.android.mynetapp.updates;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.lorneto.android.mynetapp.httpconnections.DataAPI;

/**
 * The traffic map page (DataAPI.TRAFFIC_URL) in a web view, opened from the card list's traffic box.
 */
public class TrafficActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(DataAPI.TRAFFIC_URL);
    }
}
