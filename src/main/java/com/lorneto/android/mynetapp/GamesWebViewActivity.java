/*
 * Shows one game in a WebView inside a toolbar and drawer layout, starting from a GameEntity that
 * presentActivity stores both in a static field and in the launch extras. onCreate resolves the
 * entity, builds the start URL, optionally overlays a loading view and loads the page.
 * MyWebViewClient removes the overlay on the first finished page, sends store and foreign links
 * out of the WebView, and answers certificate errors with a dialog whose only exits cancel the
 * request. Back presses return to the start URL until the WebView is already there, then close the
 * screen. Otto events either close the screen or reload the page.
 */
package com.lorneto.android.mynetapp;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.customviews.MyWebView;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.GameEntity;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.otto.UserLoginFinishEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DetailType;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

public class GamesWebViewActivity extends BaseActivity {

    @BindView(R.id.wv_news_detail)
    MyWebView webView;
    @BindView(R.id.toolbar_activity_news)
    MyToolbarIconic toolbar;
    @BindView(R.id.fl_news_detail)
    FrameLayout frameLayout;
    @BindView(R.id.left_menu_news)
    LeftMenuView2 leftMenu;
    @BindView(R.id.drawer_layout_detail)
    DrawerLayout drawerLayout;
    /**
     * Shared across instances: presentActivity writes it before starting the activity, and
     * onCreate reads it before falling back to the intent extra, so the static value wins when
     * both are set.
     */
    public static GameEntity gameEntity;
    /**
     * The start URL actually loaded. It differs from gameEntity.url only for the tictactoe game,
     * where the token placeholder is substituted. onBackPressed compares the current page against
     * this value.
     */
    private String newsBaseUrl = "";
    private boolean gamePlayEventFired;
    /**
     * Loading overlay added for "web" games; it is non-null only until the first onPageFinished
     * removes it.
     */
    View gameLoadingView;
    /**
     * Always GAMES_PAGE once onCreate has set it; it gates the focus setup and the back-press
     * handling.
     */
    private NewsActivity.PageType pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games_webview);
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setDrawerLayout(drawerLayout);

        toolbar.getIvTextSize().setVisibility(View.GONE);
        toolbar.setShareVisibility(View.GONE);
        toolbar.setDarkModeSwitchVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        pageType = NewsActivity.PageType.GAMES_PAGE;

        // If neither the static field nor the extras supply an entity, the screen ends here. The
        // early return matters because finish() does not stop the rest of onCreate from running.
        if (gameEntity == null && bundle != null)
            gameEntity = (GameEntity) bundle.getSerializable("gameEntity");
        if (gameEntity == null) {
            finish();
            return;
        }
        newsBaseUrl = gameEntity.url;

        webView.setPageType(pageType);
        // A missing type is treated as "web", so such games also get the loading overlay.
        if(gameEntity.type == null) {
            gameEntity.type = "web";
        }
        if("web".equalsIgnoreCase(gameEntity.type)){
            gameLoadingView = getLayoutInflater().inflate(R.layout.view_loading_game, null);
            frameLayout.addView(gameLoadingView);
        }

        // Example: a url ending in "?u={user_token}" ends in "?u=" followed by the stored user id.
        // The toolbar below still receives the unsubstituted gameEntity.url.
        if(gameEntity.id.equalsIgnoreCase("tictactoe")){
            String forYouUserId = ForYouDataStorage.getInstance().getForYouGamesUserId();
            newsBaseUrl = newsBaseUrl.replace("{user_token}", forYouUserId);
            Log.d("TicTacToe", newsBaseUrl);
            setWebViewFocusablity(DetailType.ADVERTORIAL.toString());
        }
        if (leftMenu!= null){
            leftMenu.setupDrawerListener(drawerLayout);
        }

        toolbar.setup(this,"", gameEntity.url);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                if(progress == 100){
                    if(!gamePlayEventFired) {
                        gamePlayEventFired = true;
                    }
                }
            }
        });

        // The client is installed before loadUrl so that the first page's onPageFinished clears
        // the overlay and link routing applies from the first navigation on.
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl(newsBaseUrl);

        if (pageType == NewsActivity.PageType.GAMES_PAGE) {
            setWebViewFocusablity(DetailType.ADVERTORIAL.toString());
        }

        if (CommonUtilities.isDarkModeEnabled(this)) {
            webView.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(this));
            toolbar.setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * Sets the home tab flag before closing. The isFinishing check avoids a second finish() when
     * the screen is already closing.
     */
    @Subscribe
    public void messageReceived(CloseAllPages event) {
        TabAnasayfaFragment.isSelected = true;
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Reloads whatever page the WebView shows now, not newsBaseUrl. The null check covers events
     * that arrive after the view field is cleared.
     */
    @Subscribe
    public void messageReceived(UserLoginFinishEvent event) {
        if(webView != null) {
            webView.reload();
        }
    }

    /**
     * Parameter type of presentActivity; the screen's own state uses NewsActivity.PageType
     * instead.
     */
    public enum PageType {
        NEWS_PAGE,
        GAMES_PAGE
    }

    /**
     * Never calls super, so the screen closes only through the finish() below. A null current URL
     * also closes it. Example: a start of "host/games/#" and a current "host/games" both reduce to
     * "hostgames", so back closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (pageType == NewsActivity.PageType.GAMES_PAGE) {
            // webview'un url'i ile başlangıç url'i '#' ve '/' olmadan karşılaştırılır;
            // aynıysa sayfa kapanır, değilse başlangıç url'ine dönülür.
            if(webView.getUrl() != null && !webView.getUrl().replace("#", "").replace("/", "").equalsIgnoreCase(newsBaseUrl.replace("#", "").replace("/", ""))) {
                webView.loadUrl(newsBaseUrl);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Loading is stopped and the client detached before the WebView is destroyed, so no later
        // page callback reaches MyWebViewClient, which touches frameLayout. This also runs after
        // the early finish() in onCreate; the views are bound by then.
        MyWebView myWebView = webView;
        myWebView.stopLoading();
        myWebView.setWebViewClient(null);
        webView.destroyWebview();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendScreenTracking("GamesWebViewActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    /**
     * Pause and resume are forwarded so the WebView follows the activity's lifecycle. The drawer
     * list is refreshed on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        leftMenu.refreshList();
        webView.onResume();
    }

    /**
     * Only the ADVERTORIAL type string makes the WebView focusable, including in touch mode, so
     * the page can take focus and key input. Any other value leaves the focus settings untouched.
     */
    private void setWebViewFocusablity(String detailType) {
        if (detailType.equalsIgnoreCase(DetailType.ADVERTORIAL.toString())) {
            webView.setFocusable(true);
            webView.setFocusableInTouchMode(true);
        }
    }

    private class MyWebViewClient extends WebViewClient {

        /**
         * There is one client per activity. This flag turns true on the first finished page and
         * stays true. After that, shouldOverrideUrlLoading no longer lets in-domain links
         * navigate.
         */
        boolean isPageFinished = false;

        /**
         * Maps the primary error to a Turkish message; any other code leaves the message empty and
         * the dialog still shows. Both ways out of the dialog, cancelling it or pressing the
         * negative button, call handler.cancel(), so the request is never continued.
         */
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            String message = "";
            if (error.getPrimaryError() == SslError.SSL_DATE_INVALID
                    || error.getPrimaryError() == SslError.SSL_EXPIRED
                    || error.getPrimaryError() == SslError.SSL_IDMISMATCH
                    || error.getPrimaryError() == SslError.SSL_INVALID
                    || error.getPrimaryError() == SslError.SSL_NOTYETVALID
                    || error.getPrimaryError() == SslError.SSL_UNTRUSTED) {
                if (error.getPrimaryError() == SslError.SSL_DATE_INVALID)
                    message = "SSL sertifikasının tarihi güncel değil";
                else if (error.getPrimaryError() == SslError.SSL_INVALID)
                    message = "SSL sertifikası geçerli değil";
                else if (error.getPrimaryError() == SslError.SSL_EXPIRED)
                    message = "SSL sertifikası güncel değil";
                else if (error.getPrimaryError() == SslError.SSL_IDMISMATCH)
                    message = "Host adı geçersiz";
                else if (error.getPrimaryError() == SslError.SSL_NOTYETVALID)
                    message = "SSL sertifikası henüz geçerli değil";
                else if (error.getPrimaryError() == SslError.SSL_UNTRUSTED)
                    message = "SSL sertifikası güvensiz";
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(GamesWebViewActivity.this);
            builder.setMessage(message);
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    handler.cancel();
                }
            });
            builder.setNegativeButton("İptal", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });

            final AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        }

        /**
         * Store links open outside the app and close this screen. Links that contain neither
         * "lorneto.com" nor "frvr.com" anywhere in the string go to Chrome. Other links load here
         * only until the first page has finished.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Matching is by substring, so a foreign URL with "frvr.com" anywhere in it, even in
            // its query, falls through to the last branch. Any exception is reported and the
            // method returns true, which keeps the WebView from loading that URL.
            try {
                if (url != null && (url.startsWith("market://") || url.startsWith("https://play.google.com/store/apps/details?id=") || url.startsWith("http://play.google.com/store/search?q="))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    finish();
                    return false;
                } else if (url != null && (!url.contains("lorneto.com") && !url.contains("frvr.com"))) {
                    Utils.openUrlInChrome(webView.getContext(), url);
                    return true;
                } else {
                    if (isPageFinished) {
                        // The base call's return value is ignored. Returning true means the
                        // WebView does not navigate.
                        super.shouldOverrideUrlLoading(view, url);
                        return true;
                    }
                    return false;
                }
            } catch (Exception e) {
                Utils.catchExceptions(e);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The flag is set on every finished page. The overlay is removed only once, because
            // gameLoadingView is nulled afterwards.
            isPageFinished = true;

            if(gameLoadingView != null) {
                frameLayout.removeView(gameLoadingView);
                gameLoadingView = null;
            }
        }

    }

    /**
     * Does nothing when context or entity is null. The entity goes into the static field, which
     * onCreate reads first, and into the extras as a fallback. Exceptions from starting the
     * activity are printed and swallowed.
     */
    public static void presentActivity(Context context, GameEntity gameEntity, PageType pageType) {
        if (context != null && gameEntity != null) {
            try {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(context.getApplicationContext(), GamesWebViewActivity.class);
                GamesWebViewActivity.gameEntity = gameEntity;
                bundle.putSerializable("gameEntity", gameEntity);
                bundle.putSerializable("type", pageType);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
