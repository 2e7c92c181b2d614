/*
 * Builds request URLs for the ad service and runs them through the inherited fetchDataAsynch. It
 * then turns each JSON response into a display ad list, a video player source or a boolean check
 * flag, and hands the result to the caller's listener. Each fetch method takes the current device,
 * builds its URL with one of the static generate helpers, and parses the response string inside
 * the callback. Display ads and the video source are cached in instance fields, so reuse depends
 * on keeping the same instance. Both parsers can also replace or clear the shared WhiteListUtil
 * domain list while parsing.
 */
package com.fentavik.seamless.instream.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.fentavik.seamless.SeamlessConfig;
import com.fentavik.seamless.instream.backbone.BaseNetworkUtility;
import com.fentavik.seamless.instream.backbone.JSONUtilities;
import com.fentavik.seamless.instream.backbone.OnJobDoneAsyncListener;
import com.fentavik.seamless.instream.backbone.OnJobDoneListener;
import com.fentavik.seamless.model.Device;
import com.fentavik.seamless.model.PlayerSource;
import com.fentavik.seamless.util.DeviceUtilities;
import com.fentavik.seamless.util.WhiteListUtil;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instream ad utilities for fetching ad data through async calls
 */
public class InstreamAdUtils extends BaseNetworkUtility {

    private static final String BASE_URL_LIVERAIL = "https://vtest.adservice.example/manifest";
    private static final String BASE_URL_NEWUI = "https://test.adservice.example/manifest";
    private static final String BASE_URL_COLLECT = "https://kollekt.test.adservice.example/store";
    private static final String BASE_URL_COLLECT_CONFIG = "https://kollekt.test.adservice.example/manifest";
    /**
     * Video source requests use this URL and display requests use URL_SEAMLESS. Survey and
     * collected-data posts use URL_INTELLIGENCE, and the check flag uses
     * URL_INTELLIGENCE_MANIFEST.
     */
    private static final String URL_SEAMLESS_PLAYER = "https://video.adservice.example/manifest";
    private static final String URL_INTELLIGENCE_MANIFEST = "https://intelligence.adservice.example/manifest";
    private static final String URL_INTELLIGENCE = "https://intelligence.adservice.example/";
    private static final String URL_SEAMLESS = "https://display.adservice.example/manifest";

    /**
     * Query parameter names shared by the URL builders below.
     */
    private static final String KEY_APP_TOKEN = "app_token";
    private static final String KEY_CATEGORY = "category";
    private static final String KEY_TOKEN = "token";

    /**
     * Response keys, all read from the top-level data object. KEY_LIVERAIL_TARGET is read for
     * video responses and KEY_TARGET for display responses.
     */
    private static final String KEY_DATA = "data";
    private static final String KEY_TARGET = "target";
    private static final String KEY_LIVERAIL_TARGET = "targeting";
    private static final String KEY_SOURCE = "source";
    private static final String KEY_ADSOURCE = "adsource";
    private static final String KEY_FALLBACK = "fallbackInterstitial";
    private static final String KEY_CHECK = "check";
    private static final String KEY_WHITELIST = "whitelist";
    private static final String KEY_ADS = "ads";
    private static final String KEY_ACCESSORIES = "accessories";

    /**
     * Values for the type query parameter, which generateRequestUrl picks from the caller's type,
     * size and leaderboard flag.
     */
    private static final String MRE = "MRE";
    private static final String MMA = "MMA";
    private static final String LB = "LB";
    private static final String INTERSTITIAL = "Interstitial";
    private static final String INTERSTITIAL_LAND = "InterstitialLandscape";
    private static final String UNKNOWN = "Unknown";
    private static final String LISTVIEW = "TableView";

    private static final String KEY_DFP = "dfp";
    private static final String KEY_MOPUB = "mopub";
    /**
     * CUSTOM is sent for banners of any other size. CUSTOM_NATIVE_STANDALONE is both the accepted
     * input type and the value sent.
     */
    private static final String CUSTOM = "Custom";
    private static final String CUSTOM_NATIVE_STANDALONE = "Custom Native";

    /**
     * Cache of the last parsed display ads. It is overwritten by each completed fetch before the
     * listener is called.
     */
    private List<InstreamAdModel> dataSet = null;
    /**
     * Cached video source. Once it is non-null, fetchLiveRailAdsAsynch makes no further request on
     * this instance.
     */
    private PlayerSource data = null;

    /**
     * Each call returns a new instance with both caches empty.
     */
    public static InstreamAdUtils newInstance() {
        return new InstreamAdUtils();
    }

    /**
     * A null listener makes the whole call a no-op. With ignoreCache false and a non-empty cache,
     * no request is made; otherwise a display request is built from the type, size and leaderboard
     * flag.
     */
    public void fetchInstreamAdsAsynch(final OnJobDoneListener<List<InstreamAdModel>> asyncGetter,
                                       String token, String category, boolean ignoreCache, final Context context,
                                       String type, String adSize, boolean isLeaderBoard) {
        final InstreamAdUtils objectReference = this;

        if (asyncGetter != null) {
            // Fetch when the cache is ignored or empty, otherwise deliver the cached ads
            if (ignoreCache || dataSet == null || dataSet.size() == 0) {
                String url = generateRequestUrl(token, category, type, adSize, isLeaderBoard);

                final Device device = DeviceUtilities.getCurrentDevice();
                fetchDataAsynch(url, null, null, new OnJobDoneAsyncListener<Object>() {
                    @Override
                    public void onJobDone(int status, Object data) {
                        if (objectReference != null) {
                            // The parsed list replaces the cache before delivery, so later calls
                            // on this instance reuse it. The network status is passed through
                            // unchanged.
                            dataSet = objectReference.harvestDisplayAds((String) data, context);

                            asyncGetter.completeJob(status, dataSet);
                        }
                    }
                }, context, device);
            } else {
                // The cached list is delivered inside this call rather than from a network
                // callback.
                asyncGetter.completeJob(STATUS_SUCCESS, dataSet);
            }
        }
    }

    /**
     * Fetches only while no video source is cached. Once data is set, later calls deliver the
     * cached source with a fixed status of 1 and make no request.
     */
    public void fetchLiveRailAdsAsynch(final OnJobDoneListener<PlayerSource> asynchGetter, String token, final Context context) {
        final InstreamAdUtils objectReference = this;

        if (asynchGetter != null ) {
            if(this.data == null){
                String url = generateRequestURLLiveRail(token);

                final Device device = DeviceUtilities.getCurrentDevice();
                fetchDataAsynch(url, null, null, new OnJobDoneListener<Object>() {
                    @Override
                    public void onJobDone(int status, Object data) {
                        if (objectReference != null) {
                            // The source is stored before completion, so the first response
                            // decides what every later call on this instance receives.
                            objectReference.data = objectReference.harvestVideoAds((String) data, context);
                            asynchGetter.completeJob(status, objectReference.data);
                        }
                    }
                }, context, device);
            } else {
                // Cached source is reported with a fixed status of 1 and no request is made.
                asynchGetter.completeJob(STATUS_SUCCESS, this.data);
            }
        }
    }

    /**
     * Sends the request body to the generateSurveyUrl address. The raw response object and its
     * status go back to the listener unparsed.
     */
    public void postSurveyData(final OnJobDoneListener<Object> asyncGetter, final Context context, RequestBody data){
        final InstreamAdUtils objectReference = this;

        if (asyncGetter != null ) {
            String url = generateSurveyUrl();

            final Device device = DeviceUtilities.getCurrentDevice();
            fetchDataAsynch(url, null, data, new OnJobDoneListener<Object>() {
                @Override
                public void onJobDone(int status, Object data) {
                    if (objectReference != null) {
                        asyncGetter.completeJob(status, data);
                    }
                }
            }, context, device);
        }
    }

    /**
     * Performs the same request as postSurveyData: same URL builder, same body handling and same
     * unparsed delivery.
     */
    public void postCollectedData(final OnJobDoneListener<Object> asyncGetter, final Context context, RequestBody data){
        final InstreamAdUtils objectReference = this;

        if (asyncGetter != null ) {
            String url = generateSurveyUrl();

            final Device device = DeviceUtilities.getCurrentDevice();
            fetchDataAsynch(url, null, data, new OnJobDoneListener<Object>() {
                @Override
                public void onJobDone(int status, Object data) {
                    if (objectReference != null) {
                        asyncGetter.completeJob(status, data);
                    }
                }
            }, context, device);
        }
    }

    /**
     * Requests the intelligence manifest with no query parameters and reduces the response to the
     * data.check boolean.
     */
    public void fetchTimer(final OnJobDoneListener<Object> asyncGetter, final Context context){
        final InstreamAdUtils objectReference = this;

        if (asyncGetter != null ) {
            String url = generateDataCollectionUrl();

            final Device device = DeviceUtilities.getCurrentDevice();
            fetchDataAsynch(url, null, null, new OnJobDoneListener<Object>() {
                @Override
                public void onJobDone(int status, Object data) {
                    if (objectReference != null) {
                        JSONObject jsonObject = JSONUtilities.parseObject((String) data, null);
                        JSONObject dataObject = JSONUtilities.getObjectObject(jsonObject, KEY_DATA, null);
                        // If the response has no data object, the listener receives false.
                        if(dataObject != null){
                            // The check flag defaults to false when the data object exists but has
                            // no check key.
                            boolean result = JSONUtilities.getObjectBoolean(dataObject, KEY_CHECK, false);

                            asyncGetter.completeJob(status, result);
                        } else {
                            asyncGetter.completeJob(status, false);
                        }
                    }
                }
            }, context, device);
        }
    }

    /**
     * Reads source, targeting, accessories and both fallback strings from the data object and
     * builds a PlayerSource. Any missing key comes back as the null default passed to
     * JSONUtilities.
     */
    private PlayerSource harvestVideoAds(String rawJson, Context context){
        JSONObject jsonObject = JSONUtilities.parseObject(rawJson, null);
        JSONObject dataObject = JSONUtilities.getObjectObject(jsonObject, KEY_DATA, null);
        JSONObject sourceObject = JSONUtilities.getObjectObject(dataObject, KEY_SOURCE, null);
        JSONArray targetObject = JSONUtilities.getObjectArray(dataObject, KEY_LIVERAIL_TARGET, null);
        JSONArray accessoriesObject = JSONUtilities.getObjectArray(dataObject, KEY_ACCESSORIES, null);
        String fallbackInterstitialAd = JSONUtilities.getObjectString(dataObject, KEY_FALLBACK, null);
        String fallbackInterstitialSource = JSONUtilities.getObjectString(dataObject, "fallbackInterstitialSource", null);

        final JSONArray whiteList = JSONUtilities.getObjectArray(dataObject, KEY_WHITELIST, null);

        // A null whitelist clears the shared list and an empty array leaves it unchanged. A
        // non-empty array replaces it, so a three-element array sets three domains.
        if (whiteList != null) {
            if (whiteList.length() > 0) {
                List<String> domains = new ArrayList<>();
                for (int i = 0; i < whiteList.length(); i++) {
                    try {
                        domains.add((String) whiteList.get(i));
                    } catch (JSONException e) {
                        // An element that throws JSONException is logged and skipped, so the list
                        // can be shorter than the array.
                        e.printStackTrace();
                    }
                }
                WhiteListUtil.sharedInstance().setWhiteList(domains);
            }
        } else {
            WhiteListUtil.sharedInstance().setWhiteList(null);
        }

        // Check network conditions that require special treatment in response processing
        String carrierName = DeviceUtilities.getCurrentDevice().getCarrierName(context);
        String connectionType = DeviceUtilities.getCurrentDevice().getConnectionType(context);

        // Carrier 28601 on 3G is parsed asynchronously
        if (carrierName.equals("28601") && connectionType.equals("3g")) {
            // Only this carrier and connection pair goes through fromJsonAsync, which also
            // receives the context and a "video" label. Every other case uses the synchronous
            // fromJson.
            return PlayerSource.fromJsonAsync(sourceObject, targetObject, accessoriesObject, context, fallbackInterstitialAd, fallbackInterstitialSource, "video");
        }

        return PlayerSource.fromJson(sourceObject, targetObject, accessoriesObject, fallbackInterstitialAd, fallbackInterstitialSource);
    }

    /**
     * Applies the same whitelist and carrier handling as harvestVideoAds but reads ads, target and
     * adsource, producing an InstreamAdModel list.
     */
    private List<InstreamAdModel> harvestDisplayAds(String rawJson, Context context) {
        JSONObject jsonObject = JSONUtilities.parseObject(rawJson, null);
        JSONObject dataObject = JSONUtilities.getObjectObject(jsonObject, KEY_DATA, null);
        JSONArray adsObject = JSONUtilities.getObjectArray(dataObject, KEY_ADS, null);
        JSONArray targetObject = JSONUtilities.getObjectArray(dataObject, KEY_TARGET, null);
        final JSONArray whiteList = JSONUtilities.getObjectArray(dataObject, KEY_WHITELIST, null);
        String adsource = JSONUtilities.getObjectString(dataObject, KEY_ADSOURCE, null);

        if (whiteList != null) {
            if (whiteList.length() > 0) {
                List<String> domains = new ArrayList<>();
                for (int i = 0; i < whiteList.length(); i ++) {
                    try {
                        domains.add((String) whiteList.get(i));
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                WhiteListUtil.sharedInstance().setWhiteList(domains);
            }
        } else {
            WhiteListUtil.sharedInstance().setWhiteList(null);
        }

        // Check network conditions that require special treatment in response processing
        String carrierName = DeviceUtilities.getCurrentDevice().getCarrierName(context);
        String connectionType = DeviceUtilities.getCurrentDevice().getConnectionType(context);

        // Carrier 28601 on 3G is parsed asynchronously
        if (carrierName.equals("28601") && connectionType.equals("3g")) {
            // The async path receives a "display" label here, where the video parser passes
            // "video".
            return InstreamAdModel.fromJsonArrayAsynch(adsObject, targetObject, adsource, context, "display");
        }

        return InstreamAdModel.fromJsonArray(adsObject, targetObject, adsource, context);
    }

    /**
     * A missing app token is only logged. The URL is still built with position=ante, the app token
     * and the caller's token.
     */
    private static String generateRequestURLLiveRail(String token) {
        String appToken = SeamlessConfig.sharedInstance().getAppToken();
        if (appToken == null || TextUtils.isEmpty(appToken)) {
            Log.e("Seamless", "App token cannot be null or empty");
        }

        Uri.Builder builder = Uri.parse(URL_SEAMLESS_PLAYER).buildUpon();
        builder.appendQueryParameter("position", "ante");
        builder.appendQueryParameter(KEY_APP_TOKEN, appToken);
        builder.appendQueryParameter(KEY_TOKEN, token);

        Uri uri = builder.build();
        return uri.toString();
    }

    /**
     * Appends the app token without the empty-token log that the other builders perform.
     */
    private static String generateSurveyUrl(){
        Uri.Builder builder = Uri.parse(URL_INTELLIGENCE).buildUpon();
        builder.appendQueryParameter("app_token", SeamlessConfig.sharedInstance().getAppToken());

        Uri uri = builder.build();
        return uri.toString();
    }

    /**
     * Has no query parameters, so the result is the manifest constant parsed and rebuilt.
     */
    private static String generateDataCollectionUrl(){
        Uri.Builder builder = Uri.parse(URL_INTELLIGENCE_MANIFEST).buildUpon();
        Uri uri = builder.build();

        return uri.toString();
    }

    /**
     * Maps the caller's type to an ad type value, then appends token, category, type and,
     * depending on adSize, a size. For example, banner with leaderboard false and size 728x90
     * gives type=Custom&size=728x90.
     */
    private static String generateRequestUrl(String token, String category, String type, String adSize, boolean isLeaderBoard) {
        String adsType;
        // Each comparison calls equals on the literal, so a null type is safe and falls through to
        // Unknown.
        if ("feed".equals(type))
            adsType = LISTVIEW;
        else if ("banner".equals(type)) {
            // The leaderboard flag takes priority over size, so a 300x250 banner with
            // isLeaderBoard true is still sent as LB.
            if (isLeaderBoard)
                adsType = LB;
            else {
                // 300x250 maps to MRE and 320x50 to MMA; any other size, including empty or null,
                // maps to Custom.
                if ("300x250".equals(adSize)) {
                    adsType = MRE;
                } else if ("320x50".equals(adSize)) {
                    adsType = MMA;
                } else {
                    adsType = CUSTOM;
                }
            }
        }
        else if("interstitial".equals(type))
            adsType = INTERSTITIAL;
        else if("interstitialland".equals(type))
            adsType = INTERSTITIAL_LAND;
        else if(CUSTOM_NATIVE_STANDALONE.equals(type))
            adsType = CUSTOM_NATIVE_STANDALONE;
        else
            adsType = UNKNOWN;

        String appToken = SeamlessConfig.sharedInstance().getAppToken();
        if (appToken == null || TextUtils.isEmpty(appToken)) {
            Log.e("Seamless", "App token cannot be null or empty");
        }

        Uri uri;
        if (TextUtils.isEmpty(adSize)) {
            // An empty size falls back to 320x50, a missing size sends no size at all
            if(adSize != null){
                Uri.Builder builder = Uri.parse(URL_SEAMLESS).buildUpon();
                builder.appendQueryParameter(KEY_APP_TOKEN, appToken);
                builder.appendQueryParameter(KEY_TOKEN, token);
                builder.appendQueryParameter(KEY_CATEGORY, category);
                builder.appendQueryParameter("type", adsType);
                builder.appendQueryParameter("size", "320x50");

                uri = builder.build();
            }
            else{
                Uri.Builder builder = Uri.parse(URL_SEAMLESS).buildUpon();
                builder.appendQueryParameter(KEY_APP_TOKEN, appToken);
                builder.appendQueryParameter(KEY_TOKEN, token);
                builder.appendQueryParameter(KEY_CATEGORY, category);
                builder.appendQueryParameter("type", adsType);
                uri = builder.build();
            }
        } else {
            // A non-empty size is sent as given. For example, a 300x250 banner yields
            // type=MRE&size=300x250.
            Uri.Builder builder = Uri.parse(URL_SEAMLESS).buildUpon();
            builder.appendQueryParameter(KEY_APP_TOKEN, appToken);
            builder.appendQueryParameter(KEY_TOKEN, token);
            builder.appendQueryParameter(KEY_CATEGORY, category);
            builder.appendQueryParameter("type", adsType);
            builder.appendQueryParameter("size", adSize);

            uri = builder.build();
        }

        return uri.toString();
    }

    /**
     * Logging stays on for every instance of this class.
     */
    @Override
    protected boolean isLogEnabled() {
        return true;
    }

    @Override
    protected String getLogTag() {
        return "Instream ad utilities";
    }
}
