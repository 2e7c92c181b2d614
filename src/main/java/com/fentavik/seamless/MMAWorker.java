/*
 * Builds a banner inside a SeamlessMMAView from the first ad model InstreamAdsManager returns: a
 * MoPub banner when its source is "mopub", otherwise a Google AdView sized to the smallest
 * standard size that fits the model's dimensions. Keywords come from the model's targets. For
 * Google they have dots and colons replaced and are sent as an "sdfp=" keyword together with
 * fields from GoogleAdRequestProvider. Loads and failures from both networks, and clicks from
 * MoPub, reach the container as adLoaded, adFailed and adClicked. The container carries the
 * BannerManagerListener. MoPub events pass through this worker's BannerAdListener methods and
 * Google events through an inline AdListener. destroyAd tears down whichever ad view was created.
 */
package com.fentavik.seamless;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.fentavik.seamless.instream.backbone.OnJobDoneListener;
import com.fentavik.seamless.instream.core.InstreamAdModel;
import com.fentavik.seamless.instream.core.InstreamAdsManager;
import com.fentavik.seamless.listener.BannerManagerListener;
import com.fentavik.seamless.model.Target;
import com.fentavik.seamless.mopub.mobileads.MoPubErrorCode;
import com.fentavik.seamless.mopub.mobileads.MoPubView;
import com.fentavik.seamless.util.DeviceUtilities;
import com.fentavik.seamless.util.GoogleAdRequestProvider;
import com.fentavik.seamless.view.SeamlessMMAView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Worker class takes all low level operations and creates, an ad object and it handles on it's
 * button actions. MMAWorker class is the worker of MoPubView so it sends all banner callback
 * events to SeamlessMMAView
 */
public class MMAWorker implements MoPubView.BannerAdListener {

    Context context;
    /**
     * Replaced by a new container on every onJobDone call; the MoPub callbacks always act on the
     * container currently held here.
     */
    SeamlessMMAView adView;
    /**
     * Set on the MoPub path only; destroyAd destroys it when it is not null.
     */
    MoPubView moPubView;
    /**
     * Set on the Google path only; destroyAd destroys it when it is not null.
     */
    AdView googleAdView;
    String category;
    String type;
    String adSize;
    boolean isLeaderBoard;
    WeakReference<Activity> activityWeak;

    /**
     * adToken is sent to the ad manager as the entity. The context must be an Activity, or the
     * cast below throws ClassCastException.
     */
    public MMAWorker(Context context, String adSize, String adToken, String type, BannerManagerListener listener,
                     String category, boolean isLeaderBoard) {
        this.context = context;
        this.category = category;
        this.adSize = adSize;
        this.type = type;
        this.isLeaderBoard = isLeaderBoard;
        this.activityWeak = new WeakReference<>((Activity) context);
        mmaWorker(context, adSize, adToken, listener, category, type, isLeaderBoard);
    }

    private void mmaWorker(final Context context, String adSize, String entity, final BannerManagerListener listener, String category, String type, final boolean isLeaderBoard) {
        // Unlike the interstitial worker, the requested size and the leaderboard flag are sent
        // with the request.
        InstreamAdsManager.onActivityCreate(entity, type, adSize, isLeaderBoard,
                new OnJobDoneListener<List<InstreamAdModel>>() {
                    @Override
                    public void onJobDone(final int status, final List<InstreamAdModel> result) {
                        final Activity activity = activityWeak.get();
                        // The container and its listener exist before the result is checked, so a
                        // failed request still has a view to report adFailed on.
                        adView = new SeamlessMMAView(context);
                        adView.setBannerManagerListener(listener);
                        // A null or empty result reports adFailed straight away; a non-empty
                        // result whose Activity has been collected does nothing further.
                        if (result != null && !result.isEmpty()) {
                            if (activity != null) {
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        StringBuilder sb = new StringBuilder(100);
                                        if (!result.isEmpty()) {
                                            InstreamAdModel sampleModel = result.get(0);
                                            if (sampleModel.getTargetList() != null) {
                                                // Only the first model's targets are used; their
                                                // keywords are appended in list order.
                                                for (int i = 0; i < result.get(0).getTargetList().size(); i++) {
                                                    Target t = result.get(0).getTargetList().get(i);
                                                    sb.append(InstreamAdModel.getTargetKeywords(context, t, DeviceUtilities.getCurrentDevice()));
                                                }
                                                // Drops the final character of the joined keywords;
                                                // the check keeps setLength from receiving -1 when
                                                // no text was produced.
                                                if (sb.length() > 0) {
                                                    sb.setLength(sb.length() - 1);
                                                }
                                                if ("mopub".equals(sampleModel.getSource())) {
                                                    adView.setBannerManagerListener(listener);
                                                    moPubView = new MoPubView(context);
                                                    moPubView.setAdUnitId(sampleModel.getAdUnitId());
                                                    // Unlike the interstitial worker, keywords are set
                                                    // even when the string is empty.
                                                    moPubView.setKeywords(sb.toString());
                                                    moPubView.loadAd();
                                                    moPubView.setBannerAdListener(MMAWorker.this);  // Set a BannerAdListener to respond to events
                                                } else {
                                                    final AdView mGoogleAdView = new AdView(context);
                                                    googleAdView = mGoogleAdView;
                                                    AdListener adListener = new AdListener() {
                                                        @Override
                                                        public void onAdClosed() {
                                                            super.onAdClosed();
                                                        }

                                                        @Override
                                                        public void onAdFailedToLoad(int i) {
                                                            // Google load failures notify the container and then
                                                            // hide it.
                                                            adView.adFailed();
                                                            adView.setVisibility(View.GONE);
                                                        }

                                                        @Override
                                                        public void onAdLeftApplication() {
                                                            super.onAdLeftApplication();
                                                        }

                                                        @Override
                                                        public void onAdOpened() {
                                                            super.onAdOpened();
                                                        }

                                                        @Override
                                                        public void onAdLoaded() {
                                                            adView.setVisibility(View.VISIBLE);
                                                            // A View can have only one parent, and addView
                                                            // throws IllegalStateException otherwise, so any old
                                                            // parent is cleared first. removeAllViews removes
                                                            // every child of that parent, not only the ad.
                                                            if (mGoogleAdView.getParent() != null)
                                                                ((ViewGroup) mGoogleAdView.getParent()).removeAllViews();
                                                            adView.addView(mGoogleAdView);
                                                            adView.adLoaded();
                                                        }
                                                    };
                                                    adView.setBannerManagerListener(listener);
                                                    mGoogleAdView.setAdListener(adListener);
                                                    mGoogleAdView.setAdUnitId(sampleModel.getAdUnitId());
                                                    // Chooses a standard size large enough for the
                                                    // model; a null result leaves the size unset.
                                                    AdSize size = calculateAdSize(sampleModel.getSize().getWidth(), sampleModel.getSize().getHeight());
                                                    if (size != null)
                                                        mGoogleAdView.setAdSize(size);
                                                    // Dots and colons become underscores, so "a.b:c" is
                                                    // sent as "a_b_c"; Pattern.quote keeps the dot from
                                                    // matching every character.
                                                    String target = sb.toString();
                                                    if (target.contains(".")) {
                                                        target = target.replaceAll(Pattern.quote("."), Matcher.quoteReplacement("_"));
                                                    }
                                                    if (target.contains(":")) {
                                                        target = target.replaceAll(Pattern.quote(":"), Matcher.quoteReplacement("_"));
                                                    }
                                                    AdRequest adRequest;

                                                    GoogleAdRequestProvider googleAdRequestProvider = GoogleAdRequestProvider.sharedInstance();
                                                    // The content URL is added only when the provider
                                                    // has one; the other fields are the same in both
                                                    // builders.
                                                    if (googleAdRequestProvider.getContentURLBanner() != null) {
                                                        adRequest = new AdRequest.Builder().addKeyword("sdfp=" + target)
                                                                .setBirthday(googleAdRequestProvider.getBirthdayBanner())
                                                                .setGender(googleAdRequestProvider.getGenderBanner())
                                                                .tagForChildDirectedTreatment(googleAdRequestProvider.isChildTreatmentEnabledBanner())
                                                                .setLocation(googleAdRequestProvider.getLocationBanner())
                                                                .setContentUrl(googleAdRequestProvider.getContentURLBanner())
                                                                .build();
                                                    } else {
                                                        adRequest = new AdRequest.Builder().addKeyword("sdfp=" + target)
                                                                .setBirthday(googleAdRequestProvider.getBirthdayBanner())
                                                                .setGender(googleAdRequestProvider.getGenderBanner())
                                                                .tagForChildDirectedTreatment(googleAdRequestProvider.isChildTreatmentEnabledBanner())
                                                                .setLocation(googleAdRequestProvider.getLocationBanner())
                                                                .build();
                                                    }
                                                    // If no standard size fits, getAdSize() stays null,
                                                    // nothing loads and the container gets neither
                                                    // adLoaded nor adFailed.
                                                    if (mGoogleAdView.getAdSize() != null && mGoogleAdView.getAdUnitId() != null)
                                                        mGoogleAdView.loadAd(adRequest);
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        } else {
                            // The container is reported failed here but, unlike the load-failure
                            // callbacks, is not hidden.
                            adView.adFailed();
                        }
                    }
                }, category, context);
    }

    /**
     * Returns the models in their original order, each with the given targets set: on every
     * sub-model for a MAIA model, on the model itself otherwise. The models are changed in place;
     * only the returned list is new. A MAIA model whose sub-model list is null causes a
     * NullPointerException.
     */
    private List<InstreamAdModel> arrangeTargetingStats(List<InstreamAdModel> models, List<Target> targets) {
        List<InstreamAdModel> arrangedModels = new ArrayList<InstreamAdModel>();
        for (int pos = 0; pos < models.size(); pos++) {
            InstreamAdModel model = models.get(pos);
            if (model.getType() == InstreamAdModel.ADTYPE.MAIA) {
                List<InstreamAdModel> subModels = model.getSubInstreamAdModelList();
                for (int subPos = 0; subPos < subModels.size(); subPos++) {
                    InstreamAdModel subModel = subModels.get(subPos);
                    subModel.setTargetList(targets);
                }
            } else {
                model.setTargetList(targets);
            }
            arrangedModels.add(model);
        }
        return arrangedModels;
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        adView.setVisibility(View.VISIBLE);
        // The banner is detached from any previous parent first, because addView throws
        // IllegalStateException for a view that already has a parent. All of that parent's
        // children are removed, not only the banner.
        if (banner.getParent() != null)
            ((ViewGroup) banner.getParent()).removeAllViews();
        adView.addView(banner);
        adView.adLoaded();
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        // The container is notified and then hidden.
        adView.adFailed();
        adView.setVisibility(View.GONE);
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
        String href = null;
        // An empty response leaves href null; otherwise the first href in the banner's HTML is
        // passed on, or null if there is none.
        if (!TextUtils.isEmpty(banner.getResponseString())) {
            href = getHref(banner.getResponseString());
        }
        adView.adClicked(banner, href);
    }

    /**
     * Expand and collapse events are ignored.
     */
    @Override
    public void onBannerExpanded(MoPubView banner) {

    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {

    }

    /**
     * Destroys the MoPub view and the Google ad view, whichever are held in fields.
     */
    public void destroyAd() {
        // Each view is destroyed separately. The fields are not cleared, so a second call calls
        // destroy again on the same views.
        if (moPubView != null)
            moPubView.destroy();
        if (googleAdView != null)
            googleAdView.destroy();
    }

    /**
     * The non-greedy group returns the first double-quoted href value, e.g. <a href="x">y</a>
     * gives x; it returns null when there is none.
     */
    public String getHref(String adHtmlContent) {
        Pattern p = Pattern.compile("href=\"(.*?)\"");
        Matcher m = p.matcher(adHtmlContent);
        String url = null;
        if (m.find()) {
            url = m.group(1);
        }
        return url;
    }

    /**
     * Tries BANNER, MEDIUM_RECTANGLE, FULL_BANNER and LEADERBOARD in that order and returns the
     * first size whose width and height both cover w and h. For 300x250 the height 250 exceeds
     * BANNER's 50, so MEDIUM_RECTANGLE is returned. For 468x60 the width is too great for the
     * first two sizes, so FULL_BANNER is returned. For 728x250 no size fits and the result is
     * null.
     */
    private AdSize calculateAdSize(int w, int h) {
        if (w <= AdSize.BANNER.getWidth() && h <= AdSize.BANNER.getHeight()) {
            return AdSize.BANNER;
        } else if (w <= AdSize.MEDIUM_RECTANGLE.getWidth() && h <= AdSize.MEDIUM_RECTANGLE.getHeight()) {
            return AdSize.MEDIUM_RECTANGLE;
        } else if (w <= AdSize.FULL_BANNER.getWidth() && h <= AdSize.FULL_BANNER.getHeight()) {
            return AdSize.FULL_BANNER;
        } else if (w <= AdSize.LEADERBOARD.getWidth() && h <= AdSize.LEADERBOARD.getHeight()) {
            return AdSize.LEADERBOARD;
        } else {
            return null;
        }
    }


}
