/*
 * Displays one news article in an HTML5WebView, with a header, a bottom share bar and a smart
 * banner ad. onCreate sets things up in order: the Facebook lifecycle helper, the layout, the
 * banner, then the web view with the saved font size. It then reads the article URL from the
 * launching intent, and only when a connection exists does it load that URL (or restore saved web
 * state) behind a cancellable progress dialog. The web view reports events back through
 * handleFullScreen, which hides the header and bottom bar for full-screen video and dismisses the
 * dialog when the page finishes. The lifecycle methods forward to the Facebook helper, the banner
 * manager and Flurry, and the back key first closes any playing video before stepping back in web
 * history.
 */
package com.lorneto.android.mynetapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.flurry.android.FlurryAgent;
import com.fentavik.seamless.BannerManager;
import com.fentavik.seamless.listener.BannerManagerListener;
import com.fentavik.seamless.mopub.mobileads.MoPubView;
import com.fentavik.seamless.util.AdCategory;
import com.fentavik.seamless.view.SeamlessMMAView;
import com.lorneto.android.mynetapp.event.HTML5ViewEvent;
import com.lorneto.android.mynetapp.interfce.IHTML5ViewListener;
import com.lorneto.android.mynetapp.utility.AppUtility;
import com.lorneto.android.mynetapp.utility.GeneralUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/*
* Widget'tan secilen haberin detayini HTML5WebView ile gosteren Activity.
*
* @see HTML5WebView - WebView detayları için bu sınıfa mutlaka bakmak gerekiyor.
*/

public class WidgetNewsDetailActivity extends Activity implements
        View.OnClickListener, IHTML5ViewListener {

    public static final String TAG = NewsDetailActivity.class.getName();

    /***************** Variables *****************/

    // Font size
    private WebSettings.TextSize fontSize;

    // Bazı WebView Event'lari takip edebilmek için HTML5WebView
    private HTML5WebView webView;

    // Haberin URL'i ve basligi
    private String PushNewsUrl, PushNewsTitle;

    // Header daki Geri butonu
    private Button btnHeaderBack;

    // Header daki Logo butonu
    private Button btnHeaderLogo;

    // Haber Detay icerigi
    private LinearLayout lyNewsDetail;

    //  Alttaki Bar
    private LinearLayout lyBottomNDBar;

    // Ustteki header
    private RelativeLayout lyHeaderNDBack;

    // Gidecek sayfa yüklenirken göze hoş gelmesi için.
    private ProgressDialog pd;

    /*
    * Smart Banner
    */
    private static final String HABER_DETAY_INLINE = "/YOUR_NETWORK_CODE/MynetAndroid_Haber_Detay_SmartBanner";

    /**
     * Host view for the ad. onBannerLoad fills it and onBannerFailed hides it. It is null on every
     * new instance, so the setup block in onCreate runs once per creation.
     */
    private SeamlessMMAView smartBanner = null;
    /**
     * Built in onCreate and torn down in onDestroy through destroyAd. It stays null if banner
     * setup threw, which is why onDestroy checks it first.
     */
    private BannerManager smartBannerManager = null;

    // Facebook share
    private UiLifecycleHelper uiHelper;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /************ App rate incrementUserInteractioAndShowIfNeeds ************/
        MainActivity.incrementUserInteractioAndShowIfNeeds();

        // Facebook share
        try {
            // If construction or onCreate of the helper throws, uiHelper may be left null. Each
            // later uiHelper call sits in its own try block, so such failures are swallowed there
            // too.
            uiHelper = new UiLifecycleHelper(this, null);
            uiHelper.onCreate(savedInstanceState);
        } catch (Exception e) {

        }

        // Must run before any findViewById below, because the banner, header and share-bar views
        // all come from this layout.
        setContentView(R.layout.widget_news_detail);

        /**
         * The Banners
         */
        try {


            if (smartBanner == null) {
                // Outer ad container, made final so the listener callbacks can toggle its
                // visibility.
                final FrameLayout layout = (FrameLayout) findViewById(R.id.ad_haberdetay);

                BannerManagerListener listener = new BannerManagerListener() {
                    @Override
                    public void onBannerLoad(FrameLayout frameLayout) {
                        // Both containers are shown, and any earlier ad content is removed before
                        // the new frame is added, so repeated loads replace the ad instead of
                        // stacking views.
                        layout.setVisibility(View.VISIBLE);
                        smartBanner.setVisibility(View.VISIBLE);
                        smartBanner.removeAllViews();
                        smartBanner.addView(frameLayout);
                    }

                    @Override
                    public void onBannerClicked(MoPubView moPubView, String s) {

                    }

                    @Override
                    public void onBannerFailed(FrameLayout frameLayout, String s) {
                        // On failure both the container and the host view collapse, so no empty
                        // strip is left above the article.
                        layout.setVisibility(View.GONE);
                        smartBanner.setVisibility(View.GONE);
                    }
                };

                // Assigned before build(), so smartBanner is already set when the manager that
                // fires the callbacks above exists.
                smartBanner = (SeamlessMMAView) findViewById(R.id.ad_top_view);

                // Requests a 320x50 banner in the News category for the named entity. The listener
                // above receives the load and failure results.
                BannerManager.Builder builder = new BannerManager.Builder(this, "320x50")
                        .entity("MynetAndroid_Haber_Detay_SmartBanner")
                        .category(AdCategory.AdCategories.News)
                        .listener(listener);

                smartBannerManager = builder.build();
            }
        } catch (Exception e) {
        }
        // HTML window
        webView = new HTML5WebView(this);
        webView.setOpenGooglePlayLinks(true);
        webView.setContainerActivity(this);
        // Registering as container and listener is what makes handleFullScreen receive the
        // full-screen, default-screen and page-finished events.
        webView.addEventListener(this);

        lyNewsDetail = (LinearLayout) findViewById(R.id.lyNewsDetail);
        lyHeaderNDBack = (RelativeLayout) findViewById(R.id.lyHeaderNDBack);
        lyBottomNDBar = (LinearLayout) findViewById(R.id.lyBottomNDBar);

        WebSettings webSettings = webView.getSettings();

        // setTextSize applies the saved preference. fontSize is then re-read from the settings, so
        // it also holds the default size when no preference matched.
        setTextSize(webSettings);
        this.fontSize = webSettings.getTextSize();

        // The web view's own layout is added rather than the bare web view, and it fills the
        // detail area.
        lyNewsDetail.addView(webView.getLayout(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT));

        // Haberin URL'i ve basligi
        Bundle intent = getIntent().getExtras();

        // PushNewsUrl drives both loading and every share action. If it is null, nothing is loaded
        // and no dialog appears.
        PushNewsUrl = intent.getString(CommonUtilities.WIDGET_NEWS_ITEM_URL);
        PushNewsTitle = intent.getString(CommonUtilities.WIDGET_NEWS_ITEM_TITLE);

        // If connection exist
        if (AppUtility.CheckConnection(getApplicationContext())) {
            if (PushNewsUrl != null) {
                // From Honeycomb on, the dialog is built with the dark Holo theme and shown
                // explicitly. Older versions use the static show helper instead.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    pd = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);

                    pd.setMessage("Yükleniyor...");
                    pd.show();
                } else {
                    pd = ProgressDialog.show(this, "", "Yükleniyor...");
                }

                // Cancelling the dialog with back goes through onBackPressed, so the user leaves
                // the screen instead of staring at a blank page during a slow load.
                pd.setCancelable(true);
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface arg0) {
                        onBackPressed();
                    }
                });

                // After recreation the saved web history is restored instead of reloading. The
                // dialog is still shown and waits for the same page-finished event.
                if (savedInstanceState != null) {
                    webView.restoreState(savedInstanceState);
                } else {
                    webView.loadUrl(PushNewsUrl);
                }
            }
        } else {
            // With no connection only a toast appears. The page stays empty and pd stays null, so
            // handleFullScreen has nothing to dismiss.
            Toast.makeText(getApplicationContext(),
                    this.getString(R.string.not_connected_splash),
                    Toast.LENGTH_LONG).show();
        }

        /**
         * Holds reference to geri butonu defined at @MainHeader
         */
        btnHeaderBack = (Button) findViewById(R.id.btnHeaderBack);
        // Uses the same path as the system back button, so any video is hidden and the web view
        // paused.
        btnHeaderBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        /**
         * Holds reference to logo butonu defined at @MainHeader
         */
        btnHeaderLogo = (Button) findViewById(R.id.btnHeaderLogo);
        // Hides any full-screen video first so it does not outlive the page.
        // FLAG_ACTIVITY_CLEAR_TOP then returns to an existing MainActivity, finishing the
        // activities above it.
        btnHeaderLogo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Close video first if playing
                closeVideo();

                Intent mainActivity = new Intent(getApplicationContext(),
                        MainActivity.class);

                // Aradaki activity'leri kapatip MainActivity'ye doner.
                mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(mainActivity);
            }
        });

        Button btnShare = (Button) findViewById(R.id.btnShare);
        // Wired only when the layout contains this button. It opens the system chooser with the
        // article URL.
        if (btnShare != null) {
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerIntentChooser,
                            null,
                            WidgetNewsDetailActivity.this,
                            PushNewsUrl,
                            null,
                            null);
                }
            });
        }

        /**
         * Alt bar paylasim tiklamalari
         */
        RelativeLayout rlyShareComment = (RelativeLayout) findViewById(R.id.rlyShareComment);
        rlyShareComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This item does not share anything. pageDown(true) scrolls the web view to the
                // bottom of the page.
                webView.pageDown(true);
            }
        });

        RelativeLayout rlyShareFacebook = (RelativeLayout) findViewById(R.id.rlyShareFacebook);
        // This is the only share action that passes uiHelper. Its result comes back through
        // onActivityResult.
        rlyShareFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerFacebook,
                        uiHelper,
                        WidgetNewsDetailActivity.this,
                        PushNewsUrl,
                        null,
                        null);
            }
        });

        RelativeLayout rlyShareMail = (RelativeLayout) findViewById(R.id.rlyShareMail);
        rlyShareMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerMail,
                        null,
                        WidgetNewsDetailActivity.this,
                        PushNewsUrl,
                        null,
                        null);
            }
        });

        RelativeLayout rlyShareMessenger = (RelativeLayout) findViewById(R.id.rlyShareMessenger);
        rlyShareMessenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // shareNews returns false when the share could not start. Here that shows the
                // Messenger not-installed alert.
                boolean successSharing = CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerFBMessenger,
                        null,
                        WidgetNewsDetailActivity.this,
                        PushNewsUrl,
                        null,
                        null);

                if (successSharing ==  false) {
                    Toast.makeText(WidgetNewsDetailActivity.this,
                            WidgetNewsDetailActivity.this.getResources().getString(R.string.share_fb_messenger_app_not_installed_alert),
                            Toast.LENGTH_LONG).show();
                }

            }
        });

        RelativeLayout rlyShareTwitter = (RelativeLayout) findViewById(R.id.rlyShareTwitter);
        rlyShareTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerTwitter,
                        null,
                        WidgetNewsDetailActivity.this,
                        PushNewsUrl,
                        null,
                        null);
            }
        });

        RelativeLayout rlyShareWhatsApp = (RelativeLayout) findViewById(R.id.rlyShareWhatsApp);
        rlyShareWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean successSharing = CommonUtilities.shareNews(CommonUtilities.MHSharerType.MHSharerWhatsApp,
                        null,
                        WidgetNewsDetailActivity.this,
                        PushNewsUrl,
                        null,
                        null);

                // Same pattern as Messenger: a false result shows the WhatsApp not-installed
                // alert.
                if (successSharing ==  false) {
                    Toast.makeText(WidgetNewsDetailActivity.this,
                            WidgetNewsDetailActivity.this.getResources().getString(R.string.share_whatsapp_app_not_installed_alert),
                            Toast.LENGTH_LONG).show();
                }

            }
        });
        // Logged once per creation of the screen, not on each resume.
        FlurryAgent.onEvent("Widget News Detay");
    }

    /**
     * Maps the stored "newsFontSize" flag onto the web view's settings: "0" to SMALLEST, "1" to
     * SMALLER, "2" to NORMAL, "3" to LARGER, "4" to LARGEST. For example, "3" sets both fontSize
     * and the web view to LARGER. Any other value leaves the current size, and an exception while
     * reading the flag is caught with the same result.
     */
    private void setTextSize(WebSettings settings) {

        try {
            String fontSizeFlag = GeneralUtil.getSharedUserData(WidgetNewsDetailActivity.this, "newsFontSize");
            if(fontSizeFlag.equals("0")) {
                fontSize = WebSettings.TextSize.SMALLEST;
                webView.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
            } else if (fontSizeFlag.equals("1")) {
                fontSize = WebSettings.TextSize.SMALLER;
                webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
            } else if (fontSizeFlag.equals("2")) {
                fontSize = WebSettings.TextSize.NORMAL;
                webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
            } else if (fontSizeFlag.equals("3")) {
                fontSize = WebSettings.TextSize.LARGER;
                webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
            } else if (fontSizeFlag.equals("4")) {
                fontSize = WebSettings.TextSize.LARGEST;
                webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
            }
        } catch (Exception e) {

        }
    }

    private void closeVideo() {

        // Does nothing when no custom (full-screen) view is showing.
        if (webView.inCustomView()) {
            webView.hideCustomView();
        }
    }

    // WebView ve Facebook durumunu Bundle'a kaydeder
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Saves web history for restoreState in onCreate, then Facebook pending-call state. All of
        // it shares one try block, so an exception from an earlier call skips the later ones.
        try {
            super.onSaveInstanceState(savedInstanceState);
            webView.saveState(savedInstanceState);

            uiHelper.onSaveInstanceState(savedInstanceState);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Lets the Facebook helper complete a share dialog started from the Facebook item.
            // Both callbacks are empty, so neither success nor error reaches the user.
            uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
                @Override
                public void onError(FacebookDialog.PendingCall pendingCall, Exception e, Bundle bundle) {
                }

                @Override
                public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle bundle) {
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {

        // Eger video calisiyorsa
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.inCustomView()) {
            webView.hideCustomView();
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
        } else
            return super.onKeyDown(keyCode, event);
        return true;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void onBackPressed() {
        // super runs first, so the activity is already finishing when the video is hidden and the
        // web view paused below.
        super.onBackPressed();

        try {
            if (webView.inCustomView()) {
                webView.hideCustomView();
            }
        } catch (Exception e) {

        }

        /**
         * WebView'i yansima ile duraklatir
         */
        try {
            // WebView.onPause is looked up and called by reflection. Each possible reflection
            // failure is only printed, so leaving the screen still goes ahead.
            Class<?> wvClass = Class.forName("android.webkit.WebView");
            Method onPause = wvClass.getMethod("onPause", (Class[]) null);
            onPause.invoke(webView, (Object[]) null);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {



    }

    @Override
    public void handleFullScreen(HTML5ViewEvent fse, HTML5WebView webView) {

        // FULLSCREEN_EVENT hides the header and bottom bar to give the video the whole screen, and
        // DEFAULTSCREEN_EVENT brings them back. PAGEFINISHED_EVENT dismisses the loading dialog
        // once and clears pd, so later page loads skip it. Any other event name is ignored.
        if (fse.getEventName().equals("FULLSCREEN_EVENT")) {
            lyHeaderNDBack.setVisibility(View.GONE);
            lyBottomNDBar.setVisibility(View.GONE);
        } else if (fse.getEventName().equals("DEFAULTSCREEN_EVENT")) {
            lyHeaderNDBack.setVisibility(View.VISIBLE);
            lyBottomNDBar.setVisibility(View.VISIBLE);
        } else if (fse.getEventName().equals("PAGEFINISHED_EVENT")) {
            if (pd != null) {
                pd.dismiss();
                pd = null;
            }
        }
    }

    /*
    * Acitivity' nin sahnede görünür oldugu asamasi.
    */
    @Override
    protected void onStart() {
        super.onStart();

        /* Flurry event */
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        // Paired with onEndSession in onStop, so each visible period counts as one Flurry session
        // with one page view.
        FlurryAgent.onPageView();
    }

    /*
     * Flurry oturumunu kapatir.
     *
     * (non-Javadoc)
     * @see android.app.Activity#onStop()
     */
    @Override
    protected void onStop() {
        super.onStop();

        /* Flurry event */
        FlurryAgent.onEndSession(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // destroyAd and the helper's onDestroy share one try block, so if banner teardown throws,
        // the helper is not destroyed.
        try {
            /*
            * Remove the AdView if any
            */
            if (smartBannerManager != null)
                smartBannerManager.destroyAd();

            uiHelper.onDestroy();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            // Forwards pause to the Facebook helper. A null helper's exception is caught here, as
            // in onResume.
            uiHelper.onPause();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            uiHelper.onResume();
        } catch (Exception e) {

        }
    }
}
