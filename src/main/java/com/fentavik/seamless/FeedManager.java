/*
 * Wraps a caller's list adapter so that ad rows are placed among its items. Building through the
 * Builder immediately stores the targeting values on the shared GoogleAdRequestProvider and asks
 * InstreamAdsManager for feed ads. When the callback delivers them, the styling fields set through
 * the public setters are copied into a CustomizationHelper, and AdInjection builds a
 * SeamlessAdapter. FeedListener then receives either onAdLoad with that adapter and a click
 * listener that translates positions, or onAdFailed with the original adapter. destroy releases
 * the generated adapter if one was made.
 */
package com.fentavik.seamless;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.fentavik.seamless.adapter.SeamlessAdapter;
import com.fentavik.seamless.instream.backbone.OnJobDoneListener;
import com.fentavik.seamless.instream.core.InstreamAdModel;
import com.fentavik.seamless.instream.core.InstreamAdsManager;
import com.fentavik.seamless.listener.FeedAdPlacementListener;
import com.fentavik.seamless.listener.FeedListener;
import com.fentavik.seamless.model.Target;
import com.fentavik.seamless.util.AdCategory;
import com.fentavik.seamless.util.CustomizationHelper;
import com.fentavik.seamless.util.GoogleAdRequestProvider;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedManager {

    private static final String TAG = FeedManager.class.getSimpleName();

    /**
     * Shared by every instance; each construction reassigns it to Picasso.get().
     */
    public static Picasso picasso;

    /**
     * Values for Builder.setGender; a builder that never calls setGender passes 0.
     */
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    int customNativeAdQuantity = 0;

    final String entity;
    final AdapterView.OnItemClickListener onItemClickListener;
    /**
     * The caller's own adapter, handed to AdInjection and returned unchanged through onAdFailed.
     * On that path it is cast to ListAdapter, so it has to implement that interface.
     */
    final Adapter adapter;
    final View userViewGroup;
    final FeedAdPlacementListener injectionListener;
    final AdCategory.AdCategories category;
    final FeedListener listener;
    final Context context;
    final Activity activity;

    final ArrayList<CustomViewBinder> viewBinder;

    /**
     * Targeting values, forwarded once to GoogleAdRequestProvider in injectAds.
     */
    final String contentURL;
    final Date birthday;
    final int gender;
    final Location location;
    final boolean childTreatment;

    /**
     * Styling state written by the public setters below and read only inside the ad callback. A
     * setter therefore takes effect only if it is called before the callback copies these fields.
     * Unset ints stay 0, and unset strings and typefaces stay null.
     */
    int cardBackgroundID;
    int containerBackgroundID;
    int cardButtonBackgroundID;
    int cardFooterBackgroundID;

    /**
     * The check in injectAds limits top, left and right to 32; bottom has no limit.
     */
    int paddingBottom;
    int paddingTop;
    int paddingLeft;
    int paddingRight;

    int customAdFramePaddingTop;
    int customAdFramePaddingBottom;

    String maiaContainerTitleColor;
    String maiaAppNameColor;
    String maiaSponsorColor;
    String maiaDescriptionColor;
    String maiaTaglineColor;
    String maiaDownloadInfoColor;
    String maiaCTAColor;

    float maiaContainerTitleSize;
    float maiaAppNameSize;
    float maiaDescriptionSize;
    float maiaSponsorSize;
    float maiaTaglineSize;
    float maiaDownloadInfoSize;
    float maiaCTASize;

    Typeface maiaContainerTitleFont;
    Typeface maiaAppNameFont;
    Typeface maiaSponsorFont;
    Typeface maiaDescriptionFont;
    Typeface maiaTaglineFont;
    Typeface maiaDownloadInfoFont;
    Typeface maiaCTAFont;

    CustomizationHelper customizationHelper;
    /**
     * Assigned on the UI thread once ads load. It stays null when loading fails, and destroy
     * allows for that.
     */
    SeamlessAdapter seamlessAdapter;

    /**
     * Copies the builder values and then starts loading, so ads are requested as soon as build
     * returns. The viewBinder list is the builder's own list, not a copy, so later viewBinder
     * calls on the same builder reach this instance too.
     */
    private FeedManager(@NonNull Builder builder) {
        picasso = Picasso.get();

        this.context = builder.context;
        // The context passed to the Builder has to be an Activity, or this cast throws
        // ClassCastException.
        this.activity = (Activity) builder.context;
        this.entity = builder.entity;
        this.category = builder.category;
        this.adapter = builder.adapter;
        this.userViewGroup = builder.userViewGroup;
        this.onItemClickListener = builder.onItemClickListener;
        this.listener = builder.listener;
        this.injectionListener = builder.injectionListener;
        this.contentURL = builder.contentURL;
        this.childTreatment = builder.childTreatment;
        this.gender = builder.gender;
        this.birthday = builder.birthday;
        this.location = builder.location;

        this.viewBinder = builder.viewBinder;

        // Called last, after every field is assigned, because the callback reads those fields.
        injectAds();
    }

    private void injectAds() {

        // Runs before the feed request starts. Builder fields that were never set arrive here as
        // null, 0 or false.
        GoogleAdRequestProvider.sharedInstance().setGoogleExtraParamsBanner(contentURL, birthday, gender, location, childTreatment);

        // Asks for ads under the builder's entity with the placement name "feed". Every listener
        // call inside the callback is posted through runOnUiThread, so FeedListener methods run on
        // the UI thread whatever thread delivers the result.
        InstreamAdsManager.onActivityCreate(this.entity, "feed", null, false,
                new OnJobDoneListener<List<InstreamAdModel>>() {
                    @Override
                    public void onJobDone(int status, final List<InstreamAdModel> result) {

                        // The status value is not inspected; only the list decides success. A null
                        // list and an empty list are treated alike, and the caller gets its
                        // unchanged adapter back.
                        if (result == null || result.isEmpty()) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onAdFailed((ListAdapter) adapter);
                                }
                            });
                        } else {

                            // A new helper is built for each successful load and filled from the
                            // field values current at that moment.
                            customizationHelper = new CustomizationHelper(context);

                            // Checked only here, after ads arrive. For example, setMargins(40, 8,
                            // 8, 8) passes because 40 is the bottom margin, while setMargins(8,
                            // 40, 8, 8) throws.
                            if (paddingRight > 32 || paddingTop > 32 || paddingLeft > 32)
                                throw new AssertionError("padding cannot be bigger than 32dp.");

                            customizationHelper.setCardBackgroundID(cardBackgroundID);
                            customizationHelper.setContainerBackgroundID(containerBackgroundID);
                            customizationHelper.setCardButtonBackgroundID(cardButtonBackgroundID);
                            customizationHelper.setCardFooterBackgroundID(cardFooterBackgroundID);

                            // Argument order is bottom, top, left, right, the same order as
                            // setMargins.
                            customizationHelper.setPadding(paddingBottom, paddingTop, paddingLeft, paddingRight);
                            customizationHelper.setCustomAdFramePaddingBottom(customAdFramePaddingBottom);
                            customizationHelper.setCustomAdFramePaddingTop(customAdFramePaddingTop);

                            customizationHelper.setMaiaAppNameColor(maiaAppNameColor);
                            customizationHelper.setMaiaAppNameFont(maiaAppNameFont);
                            customizationHelper.setMaiaAppNameSize(maiaAppNameSize);

                            customizationHelper.setMaiaContainerTitleColor(maiaContainerTitleColor);
                            customizationHelper.setMaiaContainerTitleFont(maiaContainerTitleFont);
                            customizationHelper.setMaiaContainerTitleSize(maiaContainerTitleSize);

                            customizationHelper.setMaiaCTAColor(maiaCTAColor);
                            customizationHelper.setMaiaCTAFont(maiaCTAFont);
                            customizationHelper.setMaiaCTASize(maiaCTASize);

                            customizationHelper.setMaiaSponsorColor(maiaSponsorColor);
                            customizationHelper.setMaiaSponsorFont(maiaSponsorFont);
                            customizationHelper.setMaiaSponsorSize(maiaSponsorSize);

                            customizationHelper.setMaiaDescriptionColor(maiaDescriptionColor);
                            customizationHelper.setMaiaDescriptionFont(maiaDescriptionFont);
                            customizationHelper.setMaiaDescriptionSize(maiaDescriptionSize);

                            customizationHelper.setMaiaTaglineFont(maiaTaglineFont);
                            customizationHelper.setMaiaTaglineColor(maiaTaglineColor);
                            customizationHelper.setMaiaTaglineSize(maiaTaglineSize);


                            customizationHelper.setMaiaDownloadInfoColor(maiaDownloadInfoColor);
                            customizationHelper.setMaiaDownloadInfoFont(maiaDownloadInfoFont);
                            customizationHelper.setMaiaDownloadInfoSize(maiaDownloadInfoSize);

                            // AdInjection gets the caller's adapter, the parent view, both
                            // listeners and the view binders, and builds the combined adapter from
                            // the ads.
                            final AdInjection adInjection = new AdInjection(context, adapter, customizationHelper, activity, injectionListener, userViewGroup, listener, viewBinder);

                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // For any non-empty result, both branches build the same
                                    // adapter and click wrapper.
                                    if (result.size() > 1) {
                                        if (result.size() < 1) {
                                            listener.onAdFailed((ListAdapter) adapter);
                                        } else {
                                            // The returned value has to be a SeamlessAdapter or
                                            // this cast throws. The local name hides the adapter
                                            // field inside this block, so itemInfoMap below refers
                                            // to the combined adapter.
                                            final SeamlessAdapter adapter = (SeamlessAdapter) adInjection.generateAdContainers(result);
                                            // Kept so that destroy can release it.
                                            seamlessAdapter = adapter;

                                            final AdapterView.OnItemClickListener seamlessOnItemClickListener = new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> adapterView, View view,
                                                                        int position, long id) {
                                                    // The list shows ad rows mixed with the caller's
                                                    // rows. This turns the combined position into the
                                                    // caller's own adapter position; id is passed
                                                    // through unchanged. Without an onItemClickListener
                                                    // a click does nothing.
                                                    position = adapter.itemInfoMap.get(position).localPosition;
                                                    if (onItemClickListener != null)
                                                        onItemClickListener.onItemClick(adapterView, view, position, id);
                                                }
                                            };

                                            // Nothing here attaches the adapter or the click
                                            // listener to a view; the FeedListener receives both.
                                            listener.onAdLoad(adapter, seamlessOnItemClickListener);
                                        }
                                    } else {
                                        if (result.size() < 1) {
                                            listener.onAdFailed((ListAdapter) adapter);
                                        } else {
                                            final SeamlessAdapter adapter = (SeamlessAdapter) adInjection.generateAdContainers(result);
                                            seamlessAdapter = adapter;

                                            final AdapterView.OnItemClickListener seamlessOnItemClickListener = new AdapterView.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(AdapterView<?> adapterView, View view,
                                                                        int position, long id) {
                                                    // For example, if itemInfoMap gives localPosition 4
                                                    // for combined position 5, the caller's listener
                                                    // sees position 4.
                                                    position = adapter.itemInfoMap.get(position).localPosition;
                                                    if (onItemClickListener != null)
                                                        onItemClickListener.onItemClick(adapterView, view, position, id);
                                                }
                                            };

                                            listener.onAdLoad(adapter, seamlessOnItemClickListener);
                                        }
                                    }

                                }
                            });
                        }
                    }
                }, AdCategory.generateProperAdCategories(category), context);
    }

    /**
     * Does nothing when no combined adapter exists, for example after onAdFailed or before the
     * callback has run.
     */
    public void destroy() {

        if (seamlessAdapter != null) {
            seamlessAdapter.destroy();
        }

    }

    /**
     * Flattens the target lists of every sub-model under each MAIA-type model, keeping their
     * order. Other model types, and MAIA models with a null sub-list, add nothing. An empty input
     * returns an empty list.
     */
    private List<Target> arrangeTargetingStats(final List<InstreamAdModel> result) {
        List<Target> targetList = new ArrayList<>();

        for (int i = 0; i < result.size(); i++) {
            InstreamAdModel adModel = result.get(i);
            if (adModel.getType() == InstreamAdModel.ADTYPE.MAIA) {
                List<InstreamAdModel> subIAM = adModel.getSubInstreamAdModelList();
                if (subIAM != null) {
                    for (int a = 0; a < subIAM.size(); a++) {
                        InstreamAdModel subIAMNode = subIAM.get(a);
                        for (int j = 0; j < subIAMNode.getTargetList().size(); j++) {
                            targetList.add(subIAMNode.getTargetList().get(j));
                        }
                    }
                }
            }
        }

        return targetList;
    }

    /**
     * FeedBuilder.
     */
    public static final class Builder {

        /**
         * Every field except context stays null, 0 or false until its method is called, and build
         * checks none of them.
         */
        private Context context;
        private Adapter adapter;
        private FeedAdPlacementListener injectionListener;
        private FeedListener listener;
        private String entity;
        private AdCategory.AdCategories category;
        private AdapterView.OnItemClickListener onItemClickListener;
        private View userViewGroup;

        /**
         * Each viewBinder call appends to this list, so duplicates are kept in call order.
         */
        private ArrayList<CustomViewBinder> viewBinder = new ArrayList<>();

        private String contentURL;
        private Date birthday;
        private int gender;
        private Location location;
        private boolean childTreatment;

        /**
         * The context has to be an Activity, because FeedManager casts it.
         */
        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public final Builder entity(@NonNull String entity) {
            this.entity = entity;
            return this;
        }

        public final Builder category(AdCategory.AdCategories category) {
            this.category = category;
            return this;
        }

        public final Builder onItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public final Builder listener(@NonNull FeedListener listener) {
            this.listener = listener;
            return this;
        }

        public final Builder injectionListener(@NonNull FeedAdPlacementListener injectionListener) {
            this.injectionListener = injectionListener;
            return this;
        }

        public final Builder adapter(@NonNull Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public final Builder parentView(@NonNull View view) {
            this.userViewGroup = view;
            return this;
        }

        public final Builder setContentURL(@NonNull String contentURL) {
            this.contentURL = contentURL;

            return this;
        }

        public final Builder setGender(int gender) {
            this.gender = gender;

            return this;
        }

        public final Builder setBirthday(@NonNull Date birthday) {
            this.birthday = birthday;

            return this;
        }

        public final Builder setLocation(@NonNull Location location) {
            this.location = location;

            return this;
        }

        public final Builder setChildTreatmentEnabled(boolean childTreatment) {
            this.childTreatment = childTreatment;

            return this;
        }

        public final Builder viewBinder(@NonNull CustomViewBinder viewBinder) {
            this.viewBinder.add(viewBinder);
            return this;
        }

        /**
         * Return constructed FeedManager
         *
         * @return constructed FeedManager
         */
        public FeedManager build() {
            // Starts the ad request at once.
            return new FeedManager(this);
        }
    }

    /**
     * This setter and the ones below only store values. They take effect on the next ad callback,
     * and none of them changes ads already shown.
     */
    public void setMaiaAdHeaderBackground(int id) {
        this.cardBackgroundID = id;
    }

    public void setContainerBackground(int id) {
        this.containerBackgroundID = id;
    }

    public void setMaiaCTAButtonBackground(int id) {
        this.cardButtonBackgroundID = id;
    }

    public void setMaiaAdFooterBackground(int id) {
        this.cardFooterBackgroundID = id;
    }

    /**
     * Parameter order is bottom, top, left, right.
     */
    public void setMargins(int bottom, int top, int left, int right) {
        this.paddingBottom = bottom;
        this.paddingLeft = left;
        this.paddingRight = right;
        this.paddingTop = top;
    }

    /**
     * Passed unchanged to CustomizationHelper; 0 when never set.
     */
    public void setDisplayAdTopMargin(int top) {
        this.customAdFramePaddingTop = top;
    }

    public void setDisplayAdBottomMargin(int bottom) {
        this.customAdFramePaddingBottom = bottom;
    }

    /**
     * Colour strings are passed to CustomizationHelper as given; nothing here checks their format.
     */
    public void setMaiaContainerTitleColor(String color) {
        this.maiaContainerTitleColor = color;
    }

    public void setMaiaAppNameColor(String color) {
        this.maiaAppNameColor = color;
    }

    public void setMaiaDescriptionColor(String color) {
        this.maiaDescriptionColor = color;
    }

    public void setMaiaSponsorColor(String color) {
        this.maiaSponsorColor = color;
    }

    /**
     * Copied unchanged; a size that is never set stays 0.
     */
    public void setMaiaContainerTitleSize(float spSize) {
        this.maiaContainerTitleSize = spSize;
    }

    public void setMaiaTaglineColor(String color) {
        this.maiaTaglineColor = color;
    }

    public void setMaiaDownloadInfoColor(String color) {
        this.maiaDownloadInfoColor = color;
    }

    public void setMaiaCTAColor(String color) {
        this.maiaCTAColor = color;
    }

    public void setMaiaAppNameSize(float spSize) {
        this.maiaAppNameSize = spSize;
    }

    public void setMaiaSponsorSize(float spSize) {
        this.maiaSponsorSize = spSize;
    }

    public void setMaiaDescriptionSize(float spSize) {
        this.maiaDescriptionSize = spSize;
    }

    public void setMaiaDownloadInfoSize(float spSize) {
        this.maiaDownloadInfoSize = spSize;
    }

    public void setMaiaTaglineSize(float spSize) {
        this.maiaTaglineSize = spSize;
    }

    public void setMaiaCTASize(float spSize) {
        this.maiaCTASize = spSize;
    }

    /**
     * Typefaces stay null when never set.
     */
    public void setMaiaContainerTitleTypeFace(Typeface type) {
        this.maiaContainerTitleFont = type;
    }

    public void setMaiaAppNameTypeFace(Typeface type) {
        this.maiaAppNameFont = type;
    }

    public void setMaiaSponsorTypeFace(Typeface type) {
        this.maiaSponsorFont = type;
    }

    public void setMaiaDescriptionTypeFace(Typeface type) {
        this.maiaDescriptionFont = type;
    }

    public void setMaiaTaglineTypeFace(Typeface type) {
        this.maiaTaglineFont = type;
    }

    public void setMaiaDownloadInfoTypeFace(Typeface type) {
        this.maiaDownloadInfoFont = type;
    }

    public void setMaiaCTATypeFace(Typeface type) {
        this.maiaCTAFont = type;
    }
}
