/*
 * Shows an ad widget in a WebView row of a RecyclerView list and routes clicks in it back into the
 * app or out to a browser. On the first bind, the holder asks the consent SDK for an update. It
 * then reads the advertising ID on a shared background thread and posts to the WebView to load
 * HTML built from those values. The loaded flag makes this happen at most once per holder. The
 * custom WebViewClient catches clicks: affiliate links and links to other hosts open in a browser,
 * and same-host links are checked against a backend endpoint, then opened in the detail screen or
 * through the deep-link activity.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.lorneto.android.mynetapp.DeepLinkParserActivity;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.SurveyDetailActivity;
import com.lorneto.android.mynetapp.customviews.MyWebView;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.fragments.DetailStoryFragment;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.NativeNewsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.IdealMedyaModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.ItemClickListenerDetail;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IdealMediaHolder extends GenericViewHolder {

    /**
     * Null when the inflated layout has no view with the webview id; the code that uses it checks
     * for null first.
     */
    private final MyWebView webView;

    /**
     * Set on the UI thread right after the page loads. Once it is true, setDataOnView returns at
     * once, so a recycled holder keeps its first page and loads queued by earlier binds are
     * dropped.
     */
    private boolean loaded = false;

    /**
     * The advertising ID lookup blocks, so it runs here and not on the main thread. Both consent
     * callbacks of every holder queue their work on this one shared thread.
     */
    private static final ExecutorService backgroundThread = Executors.newSingleThreadExecutor();

    public IdealMediaHolder(@NonNull View itemView) {
        super(itemView);
        webView = itemView.findViewById(R.id.ideal_medya_webview);
        if (webView != null) {
            setupWebView(webView);
        }
    }

    private void setupWebView(MyWebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // A fully transparent color lets the row background show through the page.
        webView.setBackgroundColor(0x00000000);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Without this client, links clicked in the widget would navigate inside the WebView
        // instead of going through the routing below.
        webView.setWebViewClient(new MyCustomWebViewClient());
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> entities, int position) {
        // Returning when already loaded means rebinding the holder to another position does not
        // start a second consent and ad ID round.
        if (webView == null || loaded) {
            return;
        }

        // Assumes the item at this position is an IdealMedyaModel; any other model type throws
        // ClassCastException here.
        IdealMedyaModel model = (IdealMedyaModel) entities.get(position);
        preparePrivacyAndAdDataThenLoad(model);
    }

    private void preparePrivacyAndAdDataThenLoad(IdealMedyaModel model) {
        // With no context, nothing is requested and the view stays empty until a later bind.
        Context context = getItemViewContext();
        if (context == null) return;

        // Both flags are encoded as "1" or "0" strings because they go straight into HTML
        // attributes. gdprConsent comes from the app's own cookie setting, independent of the
        // consent SDK result below.
        final String gdprConsent = CommonUtilities.getCookiePermissionEnabled(context) ? "1" : "0";
        final String contentUrl = model.getWebUrl();
        final String darkMode = CommonUtilities.isDarkModeEnabled(context) ? "1" : "0";

        // The consent update call takes an Activity, so the context is unwrapped first; if no
        // Activity is found, the raw context is cast instead.
        Activity activity = findActivity(context);

        ConsentRequestParameters paramsRequest = new ConsentRequestParameters.Builder().build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(context);

        // Only one of the two callbacks runs. Both read the ad ID the same way and differ only in
        // the gdpr value: the success path derives it from the consent status, and the failure
        // path passes "0".
        consentInformation.requestConsentInfoUpdate(
                activity != null ? activity : (Activity) context,
                paramsRequest,
                () -> {
                    // REQUIRED maps to "1"; every other status maps to "0".
                    String gdpr = consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED ? "1" : "0";

                    // The ad ID lookup blocks, so it moves off the consent callback onto the
                    // shared executor.
                    backgroundThread.execute(() -> {
                        String adId = "";
                        String isLAT = "0";
                        try {
                            // If the lookup throws or limit ad tracking is on, adId stays empty
                            // and isLAT stays "0". Only an unrestricted lookup fills adId and sets
                            // isLAT to "1".
                            AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                            if (!idInfo.isLimitAdTrackingEnabled()) {
                                adId = idInfo.getId();
                                isLAT = "1";
                            }
                        } catch (Throwable ignored) {
                        }
                        final String finalAdId = adId;
                        final String finalIsLAT = isLAT;

                        if (webView != null) {
                            // Moves back to the UI thread, where WebView calls must run.
                            webView.post(() -> {
                                // Several binds before the first load can each queue a runnable;
                                // this check lets only the first of them load.
                                if (loaded) return;
                                
                                // The ID type is always "gaid" and the privacy value is the fixed
                                // "1---".
                                String html = buildWidgetHtml(finalAdId, finalIsLAT, gdpr, gdprConsent, "1---", contentUrl, "gaid", darkMode);
                                // Relative links in the page resolve against this base URL, so
                                // they contain the host that the click handler treats as in-app.
                                webView.loadDataWithBaseURL("https://newsportal.example", html, "text/html", "UTF-8", null);
                                loaded = true;
                            });
                        }
                    });
                },
                error -> {
                    backgroundThread.execute(() -> {
                        String adId = "";
                        String isLAT = "0";
                        try {
                            AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                            if (!idInfo.isLimitAdTrackingEnabled()) {
                                adId = idInfo.getId();
                                isLAT = "1";
                            }
                        } catch (Throwable ignored) {
                        }
                        final String finalAdId = adId;
                        final String finalIsLAT = isLAT;

                        if (webView != null) {
                            webView.post(() -> {
                                if (loaded) return;

                                // Since the update failed, gdpr is fixed at "0"; everything else
                                // matches the success path.
                                String html = buildWidgetHtml(finalAdId, finalIsLAT, "0", gdprConsent, "1---", contentUrl, "gaid", darkMode);
                                webView.loadDataWithBaseURL("https://newsportal.example", html, "text/html", "UTF-8", null);
                                loaded = true;
                            });
                        }
                    });
                }
        );
    }

    /**
     * Places each value inside double quotes in a data attribute of the widget div. The trailing
     * script pushes a load command onto the global queue array, creating the array first if the
     * widget script has not made it yet.
     */
    private String buildWidgetHtml(String advertisingVendorId, String isGAIDLatTargetingFlag, String isGDPR, String gdprPurposeConsents, String usGDPR, String contentURL, String type, String isDarkMode) {
        return "" +
                "<script src=\"https://jsc.idealmedia.io/site/YOUR_SITE_ID.js\" async></script>" +
                "<div " +
                "  data-type=\"_mgwidget\" " +
                "  data-widget-id=\"YOUR_WIDGET_ID\" " +
                "  data-mg-bundle=\"com.lorneto.android.mynetapp\" " +
                "  data-mg-storeurl=\"https://play.google.com/store/apps/details?id=com.lorneto.android.mynetapp\" " +
                "  data-mg-ifa=\"" + safe(advertisingVendorId) + "\" " +
                "  data-gdpr=\"" + safe(isGDPR) + "\" " +
                "  data-gdpr-consent=\"" + safe(gdprPurposeConsents) + "\" " +
                "  data-us-privacy=\"" + safe(usGDPR) + "\" " +
                "  data-mg-contenturl=\"" + safe(contentURL) + "\" " +
                "  data-mg-ifatype=\"" + safe(type) + "\" " +
                "  data-mg-userlat=\"" + safe(isGAIDLatTargetingFlag) + "\" " +
                "  data-mobile-is-dark-mode=\"" + safe(isDarkMode) + "\">" +
                "</div>" +
                "<script>" +
                "  (function (w, q) {" +
                "    w[q] = w[q] || [];" +
                "    w[q].push([\"_mgc.load\"]);" +
                "  })(window, \"_mgq\");" +
                "</script>";
    }

    /**
     * Keeps a null from being concatenated as the text "null".
     */
    private static String safe(String s) {
        return s == null ? "" : s;
    }

    /**
     * Walks the ContextWrapper chain until it reaches an Activity. A chain ending in a plain
     * Context or a null base returns null.
     */
    private Activity findActivity(Context context) {
        if (context == null) return null;
        if (context instanceof Activity) return (Activity) context;
        Context base = context;
        while (base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
            if (base instanceof Activity) return (Activity) base;
        }
        return null;
    }

    /**
     * Every click is handled here and returns true, so the WebView itself never navigates away
     * from the widget page.
     */
    private class MyCustomWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String clickedUrl = request.getUrl().toString();

            // Affiliate links are checked first, so they open in a browser even when they contain
            // the app host.
            if (Utils.isMediazoneAffiliateUrl(clickedUrl)) {
                openInBrowser(clickedUrl);
                return true;
            }

            // Any URL without the app host opens outside the app.
            if (!clickedUrl.contains("newsportal.example")) {
                openInBrowser(clickedUrl);
                return true;
            }

            // Builds the lookup path from the configured template by filling its three
            // placeholders. The clicked URL is percent-encoded so it stays a single value inside
            // the path.
            String path = ConfigStorage.getInstance().getConfigEntity().config.get_data_by_url
                    .replace("<SOURCE>", "app")
                    .replace("<PLATFORM>", "android")
                    .replace("<ENCODED_SOURCE_URL>", Uri.encode(clickedUrl));

            DataAPI api = RetrofitManager.getInstance().getAPI(DataAPI.class);

            // The request runs asynchronously: true is returned right away, and the outcome is
            // handled in the callback.
            Call<NativeNewsEntity> call = api.checkUrlForNativeContent(path);
            call.enqueue(new Callback<NativeNewsEntity>() {
                @Override
                public void onResponse(Call<NativeNewsEntity> call, Response<NativeNewsEntity> response) {
                    // Every failure here falls back to the browser: an HTTP error, an empty body,
                    // a false status, a missing detail, or a network failure in onFailure.
                    if (!response.isSuccessful()) {
                        openInBrowser(clickedUrl);
                        return;
                    }
                    NativeNewsEntity result = response.body();
                    if (result == null || !result.status || result.body == null || result.body.getDetail() == null) {
                        openInBrowser(clickedUrl);
                        return;
                    }

                    // In a live detail screen, the detail found is opened by the same click
                    // listener a normal list row uses, with this holder's current position in the
                    // visible fragment's list.
                    if (mContext instanceof DetailActivity && !((DetailActivity) mContext).isFinishing() && !((DetailActivity) mContext).isDestroyed()) {
                        final DetailActivity detailActivity = ((DetailActivity) mContext);
                        final ItemClickListenerDetail cl = new ItemClickListenerDetail(detailActivity, result.body.getDetail());

                        if (detailActivity.vpAdapter != null) {
                            // Casts the current fragment to DetailStoryFragment.
                            DetailStoryFragment fragment = (DetailStoryFragment) detailActivity.vpAdapter.getCurrentFragment();
                            RecyclerView recyclerView = fragment.recyclerView;
                            if (recyclerView != null) {
                                int itemPosition = recyclerView.getChildLayoutPosition(IdealMediaHolder.this.itemView);
                                // NO_POSITION means the row is no longer laid out, and then the
                                // click is dropped.
                                if (itemPosition != RecyclerView.NO_POSITION) {
                                    cl.onItemClicked(recyclerView, itemPosition, IdealMediaHolder.this.itemView);
                                }
                            }
                        }
                    } else if (mContext instanceof SurveyDetailActivity && !((SurveyDetailActivity) mContext).isFinishing() && !((SurveyDetailActivity) mContext).isDestroyed()) {
                        // In a survey screen, the clicked URL goes to the deep-link parser
                        // instead; for any other context type, nothing opens.
                        Intent intent = new Intent(mContext, DeepLinkParserActivity.class);
                        intent.setData(Uri.parse(clickedUrl));
                        mContext.startActivity(intent);
                    }
                }

                @Override
                public void onFailure(Call<NativeNewsEntity> call, Throwable t) {
                    openInBrowser(clickedUrl);
                }
            });
            return true;
        }
    }

    /**
     * Opens the URL with ACTION_VIEW. The new-task flag lets a non-Activity context start it. Any
     * exception, such as no app handling the URL, is swallowed, so the click then does nothing.
     */
    private void openInBrowser(String url) {
        try {
            Context context = getItemViewContext();
            if (context != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception ignored) {
        }
    }
}
