/*
 * Fetches ad models from InstreamAdsManager and, on the UI thread, builds an interstitial from the
 * first model returned: a MoPub interstitial when its source is "mopub", otherwise a Google
 * interstitial. Keywords for the request are built from that model's target list. On the MoPub
 * path this worker is the ad's listener and forwards load, failure, click and dismiss events to
 * the InterstitialManagerListener. On the Google path the ad shows itself as soon as it loads and
 * reports nothing to that listener. destroyAd releases only the MoPub interstitial.
 */
package com.fentavik.seamless;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.fentavik.seamless.instream.backbone.OnJobDoneListener;
import com.fentavik.seamless.instream.core.InstreamAdModel;
import com.fentavik.seamless.instream.core.InstreamAdsManager;
import com.fentavik.seamless.listener.InterstitialManagerListener;
import com.fentavik.seamless.model.Target;
import com.fentavik.seamless.mopub.mobileads.MoPubErrorCode;
import com.fentavik.seamless.mopub.mobileads.MoPubInterstitial;
import com.fentavik.seamless.util.DeviceUtilities;
import com.fentavik.seamless.util.GoogleAdRequestProvider;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Worker class takes all low level operations and creates an interstitial ad object from MoPub
 * or Google, and sends the MoPub interstitial callback events to its InterstitialManagerListener.
 */
public class InterstitialWorker implements MoPubInterstitial.InterstitialAdListener {

    Context context;
    String category;
    String type;
    int orientation;
    /**
     * Set only on the MoPub path; destroyAd does nothing while it is null.
     */
    MoPubInterstitial mInterstitial;
    /**
     * Receives the forwarded MoPub events; destroyAd sets it to null.
     */
    InterstitialManagerListener listener;
    /**
     * Weak so the pending request callback does not keep the Activity alive; once it has been
     * collected the callback builds nothing.
     */
    WeakReference<Activity> activityWeak;

    /**
     * The context must be an Activity, or the cast below throws ClassCastException. The
     * orientation argument only chooses the type string and is not stored in the field.
     */
    public InterstitialWorker(Context context, String entity, String type, InterstitialManagerListener listener,
                              String category, int orientation) {
        this.context = context;
        this.listener = listener;
        this.category = category;
        this.type = type;
        this.activityWeak = new WeakReference<>((Activity) context);
        // In landscape the type gets the suffix "land", so type "X" is requested as "Xland"; any
        // other orientation value keeps the type unchanged.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            interstitialWorker(context, entity, listener, category, type + "land");
        } else {
            interstitialWorker(context, entity, listener, category, type);
        }
    }

    private void interstitialWorker(final Context context, String entity, final InterstitialManagerListener listener,
                                    String category, final String type) {
        // Passes no size and false for the flag the banner worker sets from isLeaderBoard; the
        // models arrive later in onJobDone.
        InstreamAdsManager.onActivityCreate(entity, type, null, false,
                new OnJobDoneListener<List<InstreamAdModel>>() {
                    @Override
                    public void onJobDone(final int status, final List<InstreamAdModel> result) {
                        final Activity activity = activityWeak.get();
                        // A null or empty result, or a collected Activity, ends here with no
                        // callback to the listener at all.
                        if (result != null && !result.isEmpty() && activity != null) {
                            // Ad objects are created and loaded on the UI thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    List<InstreamAdModel> finalList = result;
                                    StringBuilder sb = new StringBuilder(100);
                                    if (!finalList.isEmpty()) {
                                        // Only the first model is used; the keywords of each of
                                        // its targets are appended in list order.
                                        if (finalList.get(0).getTargetList() != null) {
                                            for (int i = 0; i < finalList.get(0).getTargetList().size(); i++) {
                                                Target t = finalList.get(0).getTargetList().get(i);
                                                sb.append(InstreamAdModel.getTargetKeywords(context, t, DeviceUtilities.getCurrentDevice()));
                                            }
                                            // Drops the final character of the joined keywords;
                                            // the length check keeps setLength from receiving -1
                                            // when no target produced any text.
                                            if (sb.length() > 0) {
                                                sb.setLength(sb.length() - 1);
                                            }
                                        }
                                        InstreamAdModel adModel = finalList.get(0);
                                        // Exact, case-sensitive comparison; any other source,
                                        // including null, takes the Google branch.
                                        if ("mopub".equals(adModel.getSource())) {
                                            mInterstitial = new MoPubInterstitial(activity, finalList.get(0).getAdUnitId());
                                            // Keywords are applied only when the string is not
                                            // empty.
                                            if (!TextUtils.isEmpty(sb.toString()))
                                                mInterstitial.setKeywords(sb.toString());
                                            // Makes the methods below receive this interstitial's
                                            // events.
                                            mInterstitial.setInterstitialAdListener(InterstitialWorker.this);
                                            mInterstitial.load();
                                        } else {
                                            final InterstitialAd mGoogleInterstitial = new InterstitialAd(context);
                                            mGoogleInterstitial.setAdUnitId(adModel.getAdUnitId());
                                            // Of these callbacks only onAdLoaded does any work;
                                            // the rest call the defaults, so Google events never
                                            // reach the InterstitialManagerListener.
                                            mGoogleInterstitial.setAdListener(new AdListener() {
                                                @Override
                                                public void onAdClosed() {
                                                    super.onAdClosed();
                                                }

                                                @Override
                                                public void onAdFailedToLoad(int errorCode) {
                                                    super.onAdFailedToLoad(errorCode);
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
                                                    // Shows the ad right after it loads, so the Google
                                                    // path needs no separate show call from the caller.
                                                    if (mGoogleInterstitial.isLoaded()) {
                                                        mGoogleInterstitial.show();
                                                    }
                                                }
                                            });
                                            // Dots and colons become underscores, so keywords
                                            // "a.b:c" are sent as "a_b_c". Pattern.quote makes the
                                            // dot literal; unquoted, "." would match and replace
                                            // every character.
                                            String target = sb.toString();
                                            if (target.contains("."))
                                                target = target.replaceAll(Pattern.quote("."), Matcher.quoteReplacement("_"));
                                            if (target.contains(":"))
                                                target = target.replaceAll(Pattern.quote(":"), Matcher.quoteReplacement("_"));
                                            AdRequest adRequest;

                                            GoogleAdRequestProvider googleAdRequestProvider = GoogleAdRequestProvider.sharedInstance();
                                            // Both builders send the same keyword, birthday,
                                            // gender, location and child-directed flag; the
                                            // content URL is added only when the provider has one.
                                            if (googleAdRequestProvider.getContentURLInterstitial() != null) {
                                                adRequest = new AdRequest.Builder().addKeyword("sdfp=" + target)
                                                        .setBirthday(googleAdRequestProvider.getBirthdayInterstitial())
                                                        .setGender(googleAdRequestProvider.getGenderInterstitial())
                                                        .setLocation(googleAdRequestProvider.getLocationInterstitial())
                                                        .tagForChildDirectedTreatment(googleAdRequestProvider.isChildTreatmentEnabledInterstitial())
                                                        .setContentUrl(googleAdRequestProvider.getContentURLInterstitial())
                                                        .build();
                                            } else {
                                                adRequest = new AdRequest.Builder().addKeyword("sdfp=" + target)
                                                        .setBirthday(googleAdRequestProvider.getBirthdayInterstitial())
                                                        .setGender(googleAdRequestProvider.getGenderInterstitial())
                                                        .tagForChildDirectedTreatment(googleAdRequestProvider.isChildTreatmentEnabledInterstitial())
                                                        .setLocation(googleAdRequestProvider.getLocationInterstitial())
                                                        .build();
                                            }
                                            // No request is made when the ad unit id is null.
                                            if (mGoogleInterstitial.getAdUnitId() != null) {
                                                mGoogleInterstitial.loadAd(adRequest);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                }, category, context);
    }


    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        // The event is forwarded only when isReady() is true; otherwise the listener hears nothing
        // about this load.
        if (interstitial.isReady()) {
            interstitial.setInterstitialAdListener(this);
            listener.onInterstitialLoad(interstitial, true);
        }
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        // The listener receives the error code in its string form.
        listener.onInterstitialFailed(errorCode.toString());
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        String href = null;
        // An empty or null response leaves href null; otherwise it is the first href found in the
        // response HTML, or null if there is none.
        if (!TextUtils.isEmpty(interstitial.getResponseString())) {
            href = getHref(interstitial.getResponseString());
        }
        listener.onInterstitialClicked(interstitial, href);
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        listener.onInterstitialDismissed(interstitial);
    }

    /**
     * Acts only when a MoPub interstitial exists and the listener is still set, so a second call
     * does nothing.
     */
    public void destroyAd() {
        if (mInterstitial != null && listener != null) {
            mInterstitial.destroy();
            listener = null;
        }
    }

    /**
     * The non-greedy group returns the first double-quoted href value, e.g. <a href="x">y</a>
     * gives x, and null when there is none. Single-quoted href values do not match.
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
}
