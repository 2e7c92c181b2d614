/*
 * Extends the platform WebView so one widget can show article HTML with injected CSS and also host
 * web games that ask for interstitial and rewarded ads. Article content comes in through setHtml,
 * which wraps it in a styled page and rebuilds it when a dark-mode event arrives. Game pages come
 * in through loadUrl, which picks one of two JavaScript bridges by a substring test on the URL
 * and, for the games page type, starts loading ads. Bridge methods are called from page script,
 * hop onto the UI thread and drive ad loading and showing. Ad callbacks report back either by
 * evaluating function names the page registered or by loading javascript: URLs that call
 * process_save, and the current url, the held RewardedAd and those names are shared by all of
 * these paths.
 */
package com.lorneto.android.mynetapp.customviews;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.GamesWebViewActivity;
import com.lorneto.android.mynetapp.LoginRegisterActivity;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.admanagers.AdManagerInterstitialDFP;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.CssStorage;
import com.lorneto.android.mynetapp.datastorage.TextSizeStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.ScrollDetailByEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.ShareContent;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyWebView extends WebView
{
    /**
     * Log tag used by the rewarded-ad load callbacks; other log calls pass their own literal tags.
     */
    private static final String TAG = "RewardedAds";
    private Context mContext;
    /**
     * Kept in step with window visibility by onWindowVisibilityChanged and read through
     * isVisible(); it stays false until the window first becomes VISIBLE.
     */
    private boolean isVisible = false;
    KProgressHUD kProgressHud;
    OnUserEarnedRewardListener mRewardedAdUserRewardCallback;
    FullScreenContentCallback fullScreenContentCallback;
    /**
     * Set by the reward listener while a rewarded ad is on screen, read on dismissal to choose
     * which outcome the page is told, then reset to false.
     */
    boolean isUserRewarded = false;
    /**
     * Non-null only between a successful load and the dismissal of that ad; loadRewardedAd returns
     * early while it is set, so this view holds one loaded rewarded ad at a time.
     */
    RewardedAd rewardedAd;
    /**
     * Raw HTML as passed to setHtml, before the src rewrite and the page wrapper, so a dark-mode
     * change can rebuild the page from it with new CSS.
     */
    String lastLoadedHtmlText;
    private NewsActivity.PageType pageType;
    /**
     * These six names are JavaScript function names sent by the page in setupReward and
     * setupInterstitial messages; ad callbacks build calls such as name + "('reward', true)" from
     * them.
     */
    private String frvrRewardedStartedCallback;
    private String frvrRewardedCompletedCallback;
    private String frvrRewardedReadyCallback;
    private String frvrInterstitialStartedCallback;
    private String frvrInterstitialCompletedCallback;
    private String frvrInterstitialReadyCallback;
    /**
     * Last URL given to loadUrl that was not a javascript: URL; the ad callbacks test it to decide
     * between the two ways of reporting back to the page.
     */
    private String url;
    /**
     * Source of the base URL in setHtml and of the title and mobile link used by shareQuiz.
     */
    DetailEntity detailEntity;
    /**
     * Non-null only while showProgress(true) is in effect; showProgress(false) removes it and
     * clears this field.
     */
    ContentLoadingProgressBar progressBar;

    @SuppressWarnings("deprecation")
    public MyWebView(Context context)
    {
        super(context);
        // Each constructor hands the context to init; init configures the view from the context
        // alone and does not read the attributes or style values.
        init(context, null, 0, 0);
    }

    public MyWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    @SuppressLint("NewApi")
    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @SuppressLint("NewApi")
    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr,  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Casts mContext to AppCompatActivity and posts evaluateJavascript to its UI thread, since
     * bridge methods are called off the UI thread and the WebView must be driven from the UI
     * thread; result may be null when no value is wanted.
     */
    void callIntoJavascript(String jsCommand, ValueCallback<String> result) {
        ((AppCompatActivity) mContext).runOnUiThread(() -> {
            evaluateJavascript(jsCommand, result);
        });
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){

        try
        {
            mContext = context;
            WebSettings settings = getSettings();

            // The stored user text size is applied as the text zoom percentage, so article text
            // scales with the user's choice.
            int cssTextSize = TextSizeStorage.getInstance().getUserTextSize();

            // The view itself never takes focus, either by key navigation or by touch.
            setFocusable(false);
            setFocusableInTouchMode(false);

            // A fixed suffix is appended to the default user agent and is sent with every request
            // this view makes.
            String userAgent = settings.getUserAgentString() + "(newsportal_android_4.188)";

            settings.setJavaScriptEnabled(true);
            settings.setTextZoom(cssTextSize);
            settings.setUserAgentString(userAgent);
            settings.setDefaultTextEncodingName("utf-8");
            settings.setLoadWithOverviewMode(true);
            settings.setBuiltInZoomControls(false);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setSavePassword(false);
            settings.setSaveFormData(true);
            settings.setAllowFileAccess(false);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setLoadsImagesAutomatically(true);
            settings.setDomStorageEnabled(true);
            settings.setMediaPlaybackRequiresUserGesture(false);

            // JSReceiver is registered at construction so pages loaded through setHtml can call it
            // without going through loadUrl.
            addJavascriptInterface(new JavaScriptReceiver(), "JSReceiver");

            kProgressHud = KProgressHUD.create(getContext());
        }
        catch (Exception e)
        {
            // Any failure while configuring is handed to Utils.catchExceptions, leaving the view
            // with whatever settings were applied before it.
            Utils.catchExceptions(e);
        }
    }

    /**
     * Called by the Otto bus when a DarkModeChangedEvent is posted on a bus this view is
     * registered with; it picks a fixed dark color or white for the background.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        int bgColor = event.isDarkModeEnabled ? Color.parseColor("#303030") : Color.WHITE;
        setBackgroundColor(bgColor);

        // Rebuilding from the stored raw HTML makes setHtml fetch the CSS for the new mode;
        // nothing is reloaded if setHtml has not been called yet.
        if(!TextUtils.isEmpty(lastLoadedHtmlText)) {
            setHtml(lastLoadedHtmlText);
        }
    }

    @Override
    public void loadUrl(String url) {
        // The URL is always loaded first; javascript: URLs then return early, so calls like
        // pauseSound or process_save leave url and the bridges unchanged.
        super.loadUrl(url);
        if (url.startsWith("javascript:")) {
            return;
        }
        this.url = url;
        // Pages whose URL contains the substring get NativeBridge, the message-based bridge; all
        // others get JSReceiver registered again.
        if (url.contains("frvr")) {
            addJavascriptInterface(new NativeBridge(), "NativeBridge");
        } else {
            addJavascriptInterface(new JavaScriptReceiver(), "JSReceiver");
        }

        // Ads preload here only on the games page for pages without NativeBridge; NativeBridge
        // pages start their own loads with setupReward and setupInterstitial messages, so
        // setPageType must be called before loadUrl.
        if (pageType == NewsActivity.PageType.GAMES_PAGE && !url.contains("frvr")) {
            loadInterstitialAd();
            loadRewardedAd();
        }
    }

    /**
     * Builds a listener that reports each interstitial event to NativeBridge pages and reloads a
     * fresh ad after each close, then asks the shared interstitial manager to load an ad for the
     * unit configured under the category key, targeted by the current game id.
     */
    private void loadInterstitialAd(){
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // Readiness is reported without the url test that the other events use.
                callIntoJavascriptSupport(frvrInterstitialReadyCallback + "('interstitial', true)");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                if (url.contains("frvr")){
                    callIntoJavascriptSupport(frvrInterstitialStartedCallback + "('interstitial')");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                if (url.contains("frvr")){
                    callIntoJavascriptSupport(frvrInterstitialCompletedCallback + "('interstitial', false)");
                }
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (url.contains("frvr")){
                    callIntoJavascriptSupport(frvrInterstitialCompletedCallback + "('interstitial', true)");
                }
                // Loading again after a close keeps an interstitial ready for the page's next show
                // request.
                loadInterstitialAd();
            }
        };
        AdManagerInterstitialDFP.getInstance().loadInterstitialAd(mContext,
                ConfigStorage.getInstance().getConfigEntity().config.ads_config.interstitialAdsInfoForCategoryId("oyun").ad_id_android,
                new String[]{"webappgames_" + GamesWebViewActivity.gameEntity.id}, "", adListener);
    }

    /**
     * Wraps article HTML in a full page with the current CSS and the image interceptor script,
     * loads it against a base URL taken from the article, and enables JavaScript only when the
     * content seems to need it; a null argument is ignored.
     */
    public void setHtml(String html) {
        if (html == null) {
            return;
        }

        // The raw HTML is stored before it is rewritten so a dark-mode rebuild does not apply the
        // rewrite twice.
        lastLoadedHtmlText = html;

        String cssText = CssStorage.getInstance().getCurrentCss(CommonUtilities.isDarkModeEnabled(getContext()));

        // In dark mode the background is set to the app's collection-view color; in light mode it
        // is left as it is.
        if(CommonUtilities.isDarkModeEnabled(getContext())) {
            int bgColor = AppUIHelper.getCollectionViewDefaultBackgroundColor(getContext());
            setBackgroundColor(bgColor);
        }

        html = html.replaceAll("src=\"//", "src=\"https://");

        // CSS goes in the head and the image interceptor script after the content, so the script
        // runs once the content's elements exist.
        String pageSource = "<HTML><HEAD><style>"+cssText+"</style></HEAD><body>" + html + "<script type=\"text/javascript\">" + CssStorage.getInstance().getImageInterceptor() + "</script></body></HTML>";

        String baseUrl = null;
        String currentUrl = null;
        // The base URL is chosen in order: this view's detailEntity web_url, then
        // DetailActivity.currentItem web_url, then a fixed fallback; each step is used only if
        // every object on its path is non-null and the URL is non-empty.
        if (detailEntity != null && detailEntity.detail != null && detailEntity.detail.urls != null && !TextUtils.isEmpty(detailEntity.detail.urls.web_url)) {
            currentUrl = detailEntity.detail.urls.web_url;
        }

        if (TextUtils.isEmpty(currentUrl)) {
            if ((DetailActivity.currentItem != null) && (DetailActivity.currentItem.urls != null) && !TextUtils.isEmpty(DetailActivity.currentItem.urls.web_url)) {
                currentUrl = DetailActivity.currentItem.urls.web_url;
            }
        }

        if (!TextUtils.isEmpty(currentUrl)) {
            baseUrl = currentUrl;
        } else {
            baseUrl = "https://www.newsportal.example";
        }

        // Relative links and images in the content resolve against baseUrl, and no history URL is
        // given.
        loadDataWithBaseURL(baseUrl, pageSource, "text/html; charset=utf-8", "UTF-8", null);

        // Script is allowed only if the raw HTML has any of the keywords; for example
        // "<p>text</p>" turns JavaScript off while "<iframe src=...>" turns it on.
        if (Utils.containsAny(html, "video", "iframe", "survey", "href", "quiz")) {
            getSettings().setJavaScriptEnabled(true);
        } else {
            getSettings().setJavaScriptEnabled(false);
        }
    }

    /**
     * Calls WebView.onPause through reflection, then loads a javascript: URL that calls the page's
     * pauseSound; a failure at any step goes to Utils.catchExceptions.
     */
    public void pauseWebview() {

        try {

            String name = "android.webkit.WebView";
            Class wvc = Class.forName(name);
            Method m = wvc.getMethod("onPause", new Class[]{});
            m.invoke(this, new Object[]{});

            loadUrl("javascript:pauseSound()");
        } catch (Exception e) {
            Utils.catchExceptions(e);
        }
    }

    /**
     * Calls WebView.onResume through reflection; it does not call into the page's script.
     */
    public void resumeWebview() {

        try {
            String name = "android.webkit.WebView";
            Class wvc = Class.forName(name);
            Method m = wvc.getMethod("onResume", new Class[]{});
            m.invoke(this, new Object[]{});
        } catch (Exception e) {
            Utils.catchExceptions(e);
        }
    }

    /**
     * Tears the view down: unregisters from EventBus if registered, asks the page to pause sound,
     * destroys the WebView and clears mContext, so this must be the last call made on the view.
     */
    public void destroyWebview() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }

            loadUrl("javascript:pauseSound()");
            destroy();
            mContext = null;

            String name = "android.webkit.WebView";
            Class wvc = Class.forName(name);
            Method m = wvc.getMethod("destroy", new Class[]{});
            m.invoke(this, new Object[]{});
        } catch (Exception e) {
            Utils.catchExceptions(e);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (visibility == View.GONE) {
            isVisible = false;
            try {

                String name = "android.webkit.WebView";
                Class wvc = Class.forName(name);
                Method m = wvc.getMethod("onPause", new Class[]{});
                m.invoke(this, new Object[]{});
            } catch (Exception e) {
                Utils.catchExceptions(e);
            }
        } else if (visibility == View.VISIBLE) {
            isVisible = true;
            try {
                String name = "android.webkit.WebView";
                Class wvc = Class.forName(name);
                Method m = wvc.getMethod("onResume", new Class[]{});
                m.invoke(this, new Object[]{});
            } catch (Exception e) {
                Utils.catchExceptions(e);
            }
        }
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Each show creates a new ContentLoadingProgressBar as a child of this view; hiding removes
     * the one held in progressBar, and hiding when none is held does nothing.
     */
    public void showProgress(boolean show) {

        if (show) {
            progressBar = new ContentLoadingProgressBar(mContext);
            addView(progressBar);
            progressBar.show();
        } else if (progressBar != null) {
            removeView(progressBar);
            progressBar = null;
        }
    }

    /**
     * Adjusts the editor info of any input field on the page so the soft keyboard shows a Next
     * action rather than Go, Search, Send, Done or None.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        if (outAttrs != null) {
            // Clear the other keyboard actions and force "Next"
            outAttrs.imeOptions &= ~EditorInfo.IME_ACTION_GO;
            outAttrs.imeOptions &= ~EditorInfo.IME_ACTION_SEARCH;
            outAttrs.imeOptions &= ~EditorInfo.IME_ACTION_SEND;
            outAttrs.imeOptions &= ~EditorInfo.IME_ACTION_DONE;
            outAttrs.imeOptions &= ~EditorInfo.IME_ACTION_NONE;
            // Example: starting from IME_ACTION_SEARCH (3), the clears of NONE (1), GO (2), SEARCH
            // (3), SEND (4) and DONE (6) zero the low three bits, and OR-ing NEXT (5) leaves the
            // action field at 5.
            outAttrs.imeOptions |= EditorInfo.IME_ACTION_NEXT;
        }
        return inputConnection;
    }


    /**
     * Starts loading a rewarded ad unless one is already held, then creates the reward listener
     * and the full-screen callback that later shows use; onAdLoaded attaches
     * fullScreenContentCallback when it fires, so it relies on the load callback arriving after
     * this method has built it.
     */
    public void loadRewardedAd() {
        if (rewardedAd != null) {
            return;
        }
        try {
            String adUnitId = ConfigStorage.getInstance().getAdsConfigEntity().rewarded_ads.oyun.ad_id_android;

            // Both targeting keys carry the same value, built from the current game id, so
            // GamesWebViewActivity.gameEntity must be set before this runs.
            String keywords = "webappgames_" + GamesWebViewActivity.gameEntity.id;
            String mynet_app = "webappgames_" + GamesWebViewActivity.gameEntity.id;

            AdManagerAdRequest request = new AdManagerAdRequest.Builder()
                    .addCustomTargeting("Keywords", keywords)
                    .addCustomTargeting("mynet_app", mynet_app)
                    .build();
            RewardedAd.load(mContext, adUnitId, request, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Log.d(TAG, loadAdError.toString());
                    // On failure the field stays null, so a later show request reports failure to
                    // the page and the next loadRewardedAd call tries again.
                    rewardedAd = null;
                    Log.d("rewardedAd", "onRewardedAdFailedToLoad, errCode: " + loadAdError);
                }

                @Override
                public void onAdLoaded(RewardedAd ad) {
                    rewardedAd = ad;
                    rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
                    Log.d(TAG, "onRewardedAdLoaded");

                    // Only NativeBridge pages are told the rewarded ad is ready, through the
                    // function name they registered.
                    if (url.contains("frvr")){
                        callIntoJavascriptSupport(frvrRewardedReadyCallback + "('reward', true)");
                    }

                }
            });
            Log.d("rewardedAd", "createAndLoadRewardedAd");

            mRewardedAdUserRewardCallback = new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Only marks that the reward was earned; the page is told when the ad is
                    // dismissed.
                    isUserRewarded = true;
                }
            };

            fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    if (url.contains("frvr")){
                        callIntoJavascriptSupport(frvrRewardedStartedCallback + "('reward')");
                    }
                    Log.d("RewardedAd", "onRewardedAdOpened");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // On dismissal NativeBridge pages get their completed callback with true or
                    // false, while other pages get process_save with onUserEarnedReward or
                    // onRewardedAdClosed; the state is then reset and a new ad is loaded.
                    if (isUserRewarded) {
                        Log.d("RewardedAd", "onUserEarnedReward");
                        if (url.contains("frvr")) {
                            callIntoJavascriptSupport(frvrRewardedCompletedCallback + "('reward', true)");
                        } else {
                            loadUrl("javascript:process_save(\"onUserEarnedReward\")");
                        }
                    } else {
                        Log.d("RewardedAd", "onRewardedAdClosed");
                        if (url.contains("frvr")) {
                            callIntoJavascriptSupport(frvrRewardedCompletedCallback + "('reward', false)");
                        } else {
                            loadUrl("javascript:process_save(\"onRewardedAdClosed\")");
                        }
                    }
                    isUserRewarded = false;
                    rewardedAd = null;
                    loadRewardedAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d("RewardedAd", "onRewardedAdFailedToShow");
                    loadUrl("javascript:process_save(\"onRewardedAdFailedToShow\")");
                    if (url.contains("frvr")) {
                        callIntoJavascriptSupport(frvrRewardedCompletedCallback + "('reward', false)");
                        return;
                    }
                    loadUrl("javascript:process_save(\"onRewardedAdClosed\")");

                }
            };

        } catch (Exception e) {
            // Setup failures, such as missing config entries, are printed and sent to Utils for
            // crash logging.
            e.printStackTrace();
            Utils.logExceptionToCrashlytics(e);
        }
    }

    /**
     * Read by loadUrl to decide whether games ads preload, so it must be set before loadUrl is
     * called.
     */
    public void setPageType(NewsActivity.PageType pageType) {
        this.pageType = pageType;
    }

    /**
     * Runs a script on the UI thread without waiting for its result.
     */
    public void callIntoJavascriptSupport(String jsCommand) {
        callIntoJavascript(jsCommand, null);
    }

    public void setDetailEntity(DetailEntity detailEntity) {
        this.detailEntity = detailEntity;
    }

    /**
     * Bridge for pages that send JSON messages to postMessage; for example
     * {"_method":"setupReward","onAdStarted":"a","onAdCompleted":"b","onAdReadyState":"c"} stores
     * a, b and c and loads a rewarded ad, after which a successful load evaluates c('reward',
     * true).
     */
    public class NativeBridge {

        @android.webkit.JavascriptInterface
        public void postMessage(String json) {
            Log.d("FRVR", "postMessage -> " + json);
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
            // The _method field picks the action, and values not matched by a case are ignored.
            String _method = jsonObject.get("_method").getAsString();

            switch (_method) {
                case "setupReward":
                    frvrRewardedStartedCallback = jsonObject.get("onAdStarted").getAsString();
                    frvrRewardedCompletedCallback = jsonObject.get("onAdCompleted").getAsString();
                    frvrRewardedReadyCallback = jsonObject.get("onAdReadyState").getAsString();
                    ((AppCompatActivity) getContext()).runOnUiThread(() -> {
                        loadRewardedAd();
                    });
                    break;
                case "setupInterstitial":
                    frvrInterstitialStartedCallback = jsonObject.get("onAdStarted").getAsString();
                    frvrInterstitialCompletedCallback = jsonObject.get("onAdCompleted").getAsString();
                    frvrInterstitialReadyCallback = jsonObject.get("onAdReadyState").getAsString();
                    ((AppCompatActivity) getContext()).runOnUiThread(() -> {
                        loadInterstitialAd();
                    });
                    break;
                // The show request goes to the shared interstitial manager only when the current
                // url is non-empty and passes the substring test.
                case "showInterstitialAd":
                    if (!TextUtils.isEmpty(url)) {
                        if (url.contains("frvr")) {
                            ((AppCompatActivity) getContext()).runOnUiThread(() -> AdManagerInterstitialDFP.getInstance().checkAndShowInterstitialIfNeeds());
                        }
                    }
                    break;
                // If no rewarded ad is held, the page is told at once that the reward was not
                // completed.
                case "showRewardAd":
                    ((AppCompatActivity) getContext()).runOnUiThread(() -> {
                        if (rewardedAd != null) {
                            rewardedAd.show((AppCompatActivity) mContext, mRewardedAdUserRewardCallback);
                        } else {
                            callIntoJavascriptSupport(frvrRewardedCompletedCallback + "('reward', false)");
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Bridge for article pages and for game pages without NativeBridge; its methods forward page
     * requests to the bus, sharing, login and the ad objects held by the view.
     */
    public class JavaScriptReceiver {

        @android.webkit.JavascriptInterface
        public void scrollToDiv(int yAxis) {
            Log.d("JavaScriptReceiver", "scrollToDiv: " + yAxis);
            BusProvider.getInstance().post(new ScrollDetailByEvent(yAxis));
        }

        @android.webkit.JavascriptInterface
        public void shareQuiz(String text, String key) {

            switch (key) {
                case "facebook":
                    ShareContent.shareWithFacebook(((AppCompatActivity) mContext), text + "\n" + detailEntity.detail.title + "\n", "", detailEntity.detail.urls.mobile_url);
                    break;
                case "twitter":
                    ShareContent.shareTwitter(mContext, detailEntity.detail.urls.mobile_url, text + "\n" + detailEntity.detail.title);
                    break;
                case "native":
                    ShareContent.share(mContext, "", text + "\n" + detailEntity.detail.title + "\n" + detailEntity.detail.urls.mobile_url);
                    break;
                case "whatsapp":
                    ShareContent.shareWhatsApp(mContext, detailEntity.detail.urls.mobile_url, text + "\n" + detailEntity.detail.title);
                    break;
            }
            Log.d("JavaScriptReceiver", "shareQuiz: " + detailEntity.detail.urls.mobile_url + " , " + key);
        }

        @android.webkit.JavascriptInterface
        public void login() {

            // Opens the login screen with the sender extra set to "webview_game" so that screen
            // can tell where the request came from.
            Intent intent = new Intent(getContext(), LoginRegisterActivity.class).putExtra("sender", "webview_game");
            getContext().startActivity(intent);

        }

        @android.webkit.JavascriptInterface
        public void showInterstitialAd() {
            Log.d("JavaScriptReceiver", "showInterstitialAd: ");
            ((AppCompatActivity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((AppCompatActivity) getContext()).runOnUiThread(() -> AdManagerInterstitialDFP.getInstance().checkAndShowInterstitialIfNeeds());
                }
            });

        }

        @android.webkit.JavascriptInterface
        public void showRewardedAds() {
            Log.d("JavaScriptReceiver", "showRewardedAds: ");
            ((AppCompatActivity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (rewardedAd != null) {
                        rewardedAd.show((AppCompatActivity) mContext, mRewardedAdUserRewardCallback);
                    } else {
                        if (!url.contains("frvr")) {
                            loadUrl("javascript:process_save(\"onRewardedAdFailedToLoad\")");
                        }
                    }
                }
            });
        }

        @android.webkit.JavascriptInterface
        public void share(String shareText, String shareImage) {
            Log.d("JavaScriptReceiver", "share: ");
            TedPermission.create()
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {

                            showProgress(true);

                            Glide.with(getContext())
                                    .asBitmap()
                                    .load(shareImage)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                            resource.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                            // insertImage returns the new image's content URI as a
                                            // string, which is parsed so it can be attached as
                                            // EXTRA_STREAM.
                                            String path = MediaStore.Images.Media.insertImage(getContext().getContentResolver(), resource, "newsportal_games", null);
                                            Uri screenshotUri = Uri.parse(path);

                                            final Intent share = new Intent(Intent.ACTION_SEND);
                                            share.putExtra(Intent.EXTRA_TEXT, shareText);
                                            share.setType("image/*");
                                            share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                                            getContext().startActivity(Intent.createChooser(share, "Payla\u015f"));

                                            showProgress(false);
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            // A failed download only hides the progress bar, and
                                            // nothing is shared.
                                            showProgress(false);
                                        }
                                    });
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {

                        }
                    })
                    .setDeniedMessage("Kay\u0131t yeri izni verilmez ise bu \u00f6zellik kullan\u0131lamaz.\n\nL\u00fctfen telefonunuzun [Ayarlar] > [\u0130zinler] b\u00f6l\u00fcm\u00fcnden NewsPortal uygulamas\u0131 i\u00e7in Kay\u0131t yeri iznini a\u00e7\u0131n\u0131z.")
                    .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check();

        }
    }
}
