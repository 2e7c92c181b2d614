/*
 * Shows one web page in a WebView screen, either as a news detail or as a games page. onCreate
 * reads the page type and URL from the launching intent through a chain of fallback extras. It
 * records a tracking label for whichever source supplied the URL, then wires the toolbar, drawer,
 * swipe-to-refresh, a fullscreen-video chrome client and MyWebViewClient before loading the page.
 * MyWebViewClient keeps the progress bar, refresh spinner and game loading overlay in step with
 * page loads. Back handling depends on the page type, and Otto events can close the screen, change
 * text zoom or reload the page.
 */
package com.lorneto.android.mynetapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.customviews.MyWebView;
import com.lorneto.android.mynetapp.customviews.VideoEnabledWebChromeClient;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.otto.UpdateWebviews;
import com.lorneto.android.mynetapp.otto.UserLoginFinishEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DetailType;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class NewsActivity extends BaseActivity {
    private static final String TAG = NewsActivity.class.getSimpleName();

    @BindView(R.id.wv_news_detail)
    MyWebView webView;
    @BindView(R.id.toolbar_activity_news)
    MyToolbarIconic toolbar;
    @BindView(R.id.rl_video_container)
    RelativeLayout rlVideoContainer;
    @BindView(R.id.progress_news_detail)
    ContentLoadingProgressBar contentLoadingProgressBar;
    @BindView(R.id.fl_news_detail)
    FrameLayout frameLayout;
    @BindView(R.id.left_menu_news)
    LeftMenuView2 leftMenu;
    @BindView(R.id.drawer_layout_detail)
    DrawerLayout drawerLayout;
    @BindView(R.id.swipe_refresh_detail_news)
    SwipeRefreshLayout swipeRefreshLayout;

    private VideoEnabledWebChromeClient webChromeClient;
    /**
     * Default toolbar title, replaced only when the item, push or widget extras carry a non-empty
     * title.
     */
    private String newsTitle = "Mynet Haber";
    /**
     * Tracking label sent in onStart; starts as the class name and is replaced by a label naming
     * the URL source, or by the screen_name extra when present.
     */
    private String pageLog = TAG;
    /**
     * Overlay shown while a games page loads; non-null only from its creation in onCreate until
     * the first onPageFinished.
     */
    View gameLoadingView;

    public enum PageType {
        NEWS_PAGE, GAMES_PAGE
    }

    /**
     * Read from the "type" extra and defaults to NEWS_PAGE; it decides refresh, loading view and
     * back behavior.
     */
    private PageType pageType;
    /**
     * URL loaded first; it is also the home page that back on a games page returns to.
     */
    private String newsBaseUrl;
    ArrayList<String> history = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent myIntent;
        setContentView(R.layout.activity_news);
        // Must follow setContentView so the ids resolve; the returned unbinder goes into the
        // inherited field.
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setDrawerLayout(drawerLayout);

        toolbar.getIvTextSize().setVisibility(View.GONE);
        toolbar.setShareVisibility(View.GONE);
        toolbar.setDarkModeSwitchVisibility(View.GONE);
        toolbar.setMenuVisibility(View.GONE);

        myIntent = getIntent();
        Bundle myBundle = myIntent.getExtras();
        if (myBundle != null && myBundle.getSerializable("type") != null) {
            pageType = (PageType) myBundle.getSerializable("type");
        } else {
            pageType = PageType.NEWS_PAGE;
        }
        webView.setPageType(pageType);
        // Games pages use their own loading overlay instead of the progress bar and cannot be
        // pulled to refresh.
        if (pageType == PageType.GAMES_PAGE) {
            swipeRefreshLayout.setEnabled(false);
            contentLoadingProgressBar.setVisibility(View.GONE);
            gameLoadingView = getLayoutInflater().inflate(R.layout.view_loading_game, null);
            frameLayout.addView(gameLoadingView);
        }

        // Intents that carry only a data URI have no extras
        if (myBundle == null) {
            myBundle = new Bundle();
        }

        // URL sources are tried in a fixed order: traffic_detail, the serialized item's mobile
        // URL, the widget extra, PushNewsUrl, newsUrl, and finally a deep link from the intent.
        // The first non-empty one wins and sets pageLog; if none yields a URL, the activity
        // finishes before any view setup below runs.
        newsBaseUrl = myBundle.getString("traffic_detail");
        if (newsBaseUrl == null || newsBaseUrl.isEmpty()) {

            ItemsEntity item = (ItemsEntity) myBundle.getSerializable("link_detail");

            if (item != null && item.type != null) {
                setWebViewFocusablity(item.type);
            }
            // An item counts only when it has a non-empty mobile URL; its title then replaces the
            // default only if that title is also non-empty.
            if (item != null && item.urls != null && item.urls.mobile_url != null && !item.urls.mobile_url.isEmpty()) {
                newsBaseUrl = item.urls.mobile_url;
                if (item.title != null && !item.title.isEmpty()) {
                    newsTitle = item.title;
                }
                pageLog = "URL Detay";
            } else {
                newsBaseUrl = myBundle.getString(CommonUtilities.WIDGET_NEWS_ITEM_URL);
                if (newsBaseUrl == null || newsBaseUrl.isEmpty()) {
                    newsBaseUrl = myBundle.getString("PushNewsUrl");
                    if (newsBaseUrl == null || newsBaseUrl.isEmpty()) {
                        newsBaseUrl = myBundle.getString("newsUrl");
                        if (newsBaseUrl == null || newsBaseUrl.isEmpty()) {
                            // Deep-link URLs are accepted only with an http or https scheme; a
                            // mailto: URI, for example, leaves newsBaseUrl null and the activity
                            // finishes.
                            Uri targetUrl = getTargetUrl(myIntent);
                            if (targetUrl != null && isWebUrl(targetUrl))
                                newsBaseUrl = targetUrl.toString();
                            if (newsBaseUrl == null || newsBaseUrl.isEmpty()) {
                                finish();
                                return;
                            }
                            pageLog = "Deeplink Detay";
                        } else {
                            pageLog = "Deeplink Detay";
                        }
                    } else {
                        // The default argument keeps the current title when the push carries none.
                        newsTitle = myBundle.getString("PushNewsTitle", newsTitle);
                        pageLog = "Push Mesaj Detay Sayfasi";
                    }
                } else {
                    newsTitle = myBundle.getString(CommonUtilities.WIDGET_NEWS_ITEM_TITLE, newsTitle);
                    pageLog = "Widget Detay";
                }
            }
        } else {
            pageLog = "Trafik Detay";
        }

        // A screen_name extra overrides whatever tracking label the URL source chose.
        final String screenName = myBundle.getString("screen_name");
        if (screenName != null && !screenName.isEmpty()) {
            pageLog = screenName;
        }

        if (leftMenu != null) {
            leftMenu.setupDrawerListener(drawerLayout);
        }

        toolbar.setup(this, newsTitle, newsBaseUrl);

        View loadingVideoView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        // The anonymous subclass leaves onProgressChanged empty, so the base client's progress
        // handling does not run; MyWebViewClient drives the progress bar instead.
        webChromeClient = new VideoEnabledWebChromeClient(drawerLayout, rlVideoContainer, loadingVideoView, webView) {
            @Override
            public void onProgressChanged(WebView view, int progress) {

            }
        };
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                // Entering fullscreen video hides the status bar, keeps the screen awake and dims
                // the system bars; leaving clears both window flags and restores visible system
                // UI.
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                } else {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs as JavaScript inside the page; onPageFinished clears the spinner
                // again.
                swipeRefreshLayout.setRefreshing(true);
                webView.loadUrl("javascript:window.location.reload( true )");
            }
        });

        // Both clients are set before loadUrl so the first page's callbacks already reach them.
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl(newsBaseUrl);

        // Repeats the refresh disable for games and marks the WebView focusable through the
        // advertorial path.
        if (pageType == PageType.GAMES_PAGE) {
            swipeRefreshLayout.setEnabled(false);
            setWebViewFocusablity(DetailType.ADVERTORIAL.toString());
        }
        // In dark mode only the WebView background and the toolbar are recolored; this code does
        // not change the page content.
        if (CommonUtilities.isDarkModeEnabled(this)) {
            webView.setBackgroundColor(Color.parseColor("#C0C0C0"));
            toolbar.setBackgroundColor(Color.BLACK);
        }
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);

        // Any URL containing ".pdf" cannot be pulled to refresh.
        if (!TextUtils.isEmpty(newsBaseUrl) && newsBaseUrl.contains(".pdf")) {
            swipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * The check ignores case, so "HTTPS" passes; a null scheme fails both comparisons and returns
     * false.
     */
    private static boolean isWebUrl(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Looks for a URL in order: target_url inside the al_applink_data bundle, the intent's data
     * URI, then the news_web_url extra. When none is present it finishes the activity and returns
     * null, so callers must handle null.
     */
    public Uri getTargetUrl(Intent appLinkIntent) {
        Bundle appLinkData = appLinkIntent.getBundleExtra("al_applink_data");
        if (appLinkData != null) {
            String targetUrl = appLinkData.getString("target_url");
            if (!TextUtils.isEmpty(targetUrl)) {
                return Uri.parse(targetUrl);
            }
        }

        if (appLinkIntent.getData() != null) {
            return appLinkIntent.getData();
        } else if (appLinkIntent.getExtras() != null && !TextUtils.isEmpty(appLinkIntent.getExtras().getString("news_web_url"))) {
            return Uri.parse(appLinkIntent.getExtras().getString("news_web_url"));
        } else {
            finish();
        }
        return null;
    }

    /**
     * Otto handler: sets the home tab's static selection flag, then closes this page unless it is
     * already finishing.
     */
    @Subscribe
    public void messageReceived(CloseAllPages message) {
        TabAnasayfaFragment.isSelected = true;
        if (!isFinishing())
            finish();
    }

    /**
     * textSize becomes the WebView text zoom, which WebSettings treats as a percentage, so 100 is
     * normal size.
     */
    @Subscribe
    public void messageReceived(UpdateWebviews updateWebviews) {
        if (webView != null) {
            webView.getSettings().setTextZoom(updateWebviews.textSize);
        }
    }

    /**
     * Reloads so the page is fetched again once login completes.
     */
    @Subscribe
    public void messageReceived(UserLoginFinishEvent event) {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void onBackPressed() {
        // On a news page, back first leaves fullscreen video. Otherwise, if the page came from a
        // deep link and is the only activity in its task, it opens MainActivity before finishing,
        // so the user lands in the app instead of leaving it.
        switch (pageType) {
            case NEWS_PAGE:
                // Leave fullscreen video first
                if (webChromeClient != null && webChromeClient.isVideoFullscreen()) {
                    webChromeClient.onHideCustomView();
                } else {
                    if (getIntent().getBooleanExtra("detail_is_from_deeplink", false) && isTaskRoot()) {
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        super.onBackPressed();
                    }
                }
                break;
            case GAMES_PAGE:
                // Compares current and base URLs after removing every "#" and "/". For example,
                // "a/b/" and "a/b#" both reduce to "ab" and count as home, so the screen finishes.
                // "a/b/c" reduces to "abc" and reloads the base URL instead. A null current URL
                // also finishes.
                String currentUrl = webView.getUrl() == null ? null : webView.getUrl().replace("#", "").replace("/", "");
                String targetUrl = newsBaseUrl.replace("#", "").replace("/", "");
                if (currentUrl != null && !currentUrl.equalsIgnoreCase(targetUrl)) {
                    webView.loadUrl(newsBaseUrl);
                } else {
                    finish();
                }
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        // Stops loading and detaches the client before super, so no further page callbacks reach
        // MyWebViewClient, whose methods use this activity's views.
        webView.stopLoading();
        webView.setWebViewClient(null);
        super.onDestroy();
    }

    /**
     * Only the advertorial type changes anything; other types leave the focus settings as they
     * are.
     */
    private void setWebViewFocusablity(String type) {
        if (type.equalsIgnoreCase(DetailType.ADVERTORIAL.toString())) {
            webView.setFocusable(true);
            webView.setFocusableInTouchMode(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to the screen sends the label again.
        sendScreenTracking(pageLog);
    }

    /**
     * Handles SSL errors, routes some URLs out of the WebView and keeps the loading indicators in
     * step with page loads.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            String message = "";

            if (error.getPrimaryError() == SslError.SSL_DATE_INVALID
                    || error.getPrimaryError() == SslError.SSL_EXPIRED
                    || error.getPrimaryError() == SslError.SSL_IDMISMATCH
                    || error.getPrimaryError() == SslError.SSL_INVALID
                    || error.getPrimaryError() == SslError.SSL_NOTYETVALID
                    || error.getPrimaryError() == SslError.SSL_UNTRUSTED) {

                if (error.getPrimaryError() == SslError.SSL_DATE_INVALID) {
                    message = "SSL sertifikasının tarihi güncel değil";
                } else if (error.getPrimaryError() == SslError.SSL_INVALID) {
                    message = "SSL sertifikası geçerli değil";
                } else if (error.getPrimaryError() == SslError.SSL_EXPIRED) {
                    message = "SSL sertifikası güncel değil";
                } else if (error.getPrimaryError() == SslError.SSL_IDMISMATCH) {
                    message = "Host adı geçersiz";
                } else if (error.getPrimaryError() == SslError.SSL_NOTYETVALID) {
                    message = "SSL sertifikası henüz geçerli değil";
                } else if (error.getPrimaryError() == SslError.SSL_UNTRUSTED) {
                    message = "SSL sertifikası güvensiz";
                }
            }

            final AlertDialog.Builder builder = new AlertDialog.Builder(NewsActivity.this);
            builder.setMessage(message);
            builder.setPositiveButton("Devam Et", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.proceed();
                }
            });
            builder.setNegativeButton("İptal", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {

                if (Utils.isMediazoneAffiliateUrl(url)) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);
                    return true;
                }


                if (url != null && (url.startsWith("market://") || url.startsWith("https://play.google.com/store/apps/details?id=") || url.startsWith("http://play.google.com/store/search?q="))) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);
                    finish();
                    return false;
                }
                if (contentLoadingProgressBar.getVisibility() != View.VISIBLE) {
                    contentLoadingProgressBar.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                Utils.catchExceptions(ex);
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String urlService) {
            // Also ends a pull-to-refresh started in onRefresh.
            swipeRefreshLayout.setRefreshing(false);
            // The overlay is nulled after removal so later page loads skip this step.
            if (gameLoadingView != null) {
                frameLayout.removeView(gameLoadingView);
                gameLoadingView = null;
            }
            // The progress bar is left alone once the activity is finishing.
            if (!isFinishing()) {
                try {
                    if (contentLoadingProgressBar.getVisibility() != View.INVISIBLE) {
                        contentLoadingProgressBar.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    //Bu hata alınırsa uygulama çökmesin diye yapıldı.
                }
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the drawer list each time the screen returns to the foreground.
        leftMenu.refreshList();
    }

    public static void presentActivity(Context context, String newsUrl) {
        presentActivity(context, newsUrl, PageType.NEWS_PAGE);
    }

    /**
     * Does nothing for a null context or an empty URL. The URL goes under "newsUrl", which
     * onCreate reads in its fallback chain, and the type goes under "type". The intent is built
     * from the application context, and any exception while starting it is ignored.
     */
    public static void presentActivity(Context context, String newsUrl, PageType type) {
        if (context == null || newsUrl == null || newsUrl.isEmpty())
            return;

        try {
            Bundle bundle = new Bundle();
            Intent newsIntent = new Intent(context.getApplicationContext(), NewsActivity.class);
            bundle.putString("newsUrl", newsUrl);
            bundle.putSerializable("type", type);
            newsIntent.putExtras(bundle);
            context.startActivity(newsIntent);
        } catch (Exception ignore) {
        }
    }
}
