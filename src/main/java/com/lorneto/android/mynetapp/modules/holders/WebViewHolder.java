/*
 * Shows a web page inside a list row at a height set by the model. setDataOnView sizes the row and
 * the WebView, shows the progress bar and loads the model's URL. It then installs a chrome client
 * and a WebViewClient that route links out of the row. Affiliate links open in an external app,
 * and other http(s) links that differ from the row's own URL open in NewsActivity. Any other
 * navigation stays inside the WebView.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.VideoEnabledWebChromeClient;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.WebViewModel;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.Utils;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;

public class WebViewHolder extends GenericViewHolder{

    AdvancedWebView webView;
    ContentLoadingProgressBar progressBar;
    VideoEnabledWebChromeClient webChromeClient;

    public WebViewHolder(View itemView) {
        super(itemView);
        // Cookies, third-party cookies and mixed content are switched on once per holder, so they
        // carry over every page this holder later loads.
        webView = itemView.findViewById(R.id.webView);
        progressBar = itemView.findViewById(R.id.loading_progress_bar);
        webView.setThirdPartyCookiesEnabled(true);
        webView.setCookiesEnabled(true);
        webView.setMixedContentAllowed(true);
    }

    @Override
    public void setDataOnView(final ArrayList<BaseModel> moduleList, final int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // WebViewModel.height is a string of whole dp: "250" becomes dpToPx(250) pixels.
        // Non-integer text throws NumberFormatException. The same height is applied to the row's
        // RecyclerView.LayoutParams and to the WebView so both match.
        params.height = (int) DeviceUtils.dpToPx(Integer.parseInt(((WebViewModel) moduleList.get(position)).height));
        itemView.setLayoutParams(params);
        webView.getLayoutParams().height = (int) DeviceUtils.dpToPx(Integer.parseInt(((WebViewModel) moduleList.get(position)).height));
        // The bar is shown before loading starts and hidden only in onPageFinished below.
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(((WebViewModel) moduleList.get(position)).url);
        // The loading view is inflated with no parent and handed to the chrome client.
        View loadingView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.view_loading_video, null);
        // A new client is built on every bind. onProgressChanged is overridden with an empty body,
        // so progress updates do nothing here.
        webChromeClient = new VideoEnabledWebChromeClient(null, null, loadingView, webView) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        };
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient(){



            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The Utils affiliate check runs first. A match is handed to the system as
                // ACTION_VIEW, and returning true stops the WebView loading it.
                if (Utils.isMediazoneAffiliateUrl(url)){
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Only a non-null http or https URL that differs from the row's own URL, compared
                // ignoring case, is opened as a news page. Returning false for the row's own URL
                // and for other schemes lets the WebView handle them itself.
                if (url != null && !url.equalsIgnoreCase(((WebViewModel) moduleList.get(position)).url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                    NewsActivity.presentActivity(view.getContext(), url, NewsActivity.PageType.NEWS_PAGE);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                // Makes the WebView visible once loading finishes, at the same moment the bar is
                // hidden.
                view.setVisibility(View.VISIBLE);
            }

            // This and the following overrides only delegate to WebViewClient, so default
            // behaviour applies. For SSL errors, that default cancels the load.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                return super.onRenderProcessGone(view, detail);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
                super.onTooManyRedirects(view, cancelMsg, continueMsg);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
    }


}
