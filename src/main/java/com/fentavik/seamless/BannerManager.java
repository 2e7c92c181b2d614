package com.fentavik.seamless;

import android.content.Context;
import android.location.Location;

import com.fentavik.seamless.listener.BannerManagerListener;
import com.fentavik.seamless.util.AdCategory;
import com.fentavik.seamless.util.GoogleAdRequestProvider;

import java.util.Date;

/**
 * Banner ad component for Seamless Sdk
 *
 *
 ***/

public class BannerManager {
    /**
     * All fields come from the Builder and are fixed after construction.
     */
    final Context context;
    final String entity;
    final AdCategory.AdCategories category;
    final boolean isLeaderBoard;
    final BannerManagerListener listener;
    final String contentURL;
    final Date birthday;
    /**
     * Left at 0 unless setGender is called; GENDER_MALE and GENDER_FEMALE are the named values.
     */
    final int gender;
    final Location location;
    final boolean childTreatment;
    final String adSize;
    MMAWorker mmaWorker;

    /**
     * Size strings to pass as adSize to the Builder.
     */
    public static final String MRE = "300x250";
    public static final String BANNER = "320x50";
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    private BannerManager(Builder builder) {
        this.context = builder.context;
        this.entity = builder.entity;
        this.category = builder.category;
        this.isLeaderBoard = builder.isLeaderBoard;
        this.adSize = builder.adSize;
        this.contentURL = builder.contentURL;
        this.birthday = builder.birthday;
        this.gender = builder.gender;
        this.location = builder.location;
        this.childTreatment = builder.childTreatment;
        this.listener = builder.listener;

        // Must run after every field is copied, since it reads them.
        mmaWorker();

    }

    /**
     * The extra Google params are stored in the shared provider before the worker is created.
     * Because the provider is shared, each new BannerManager replaces the values set by an earlier
     * one.
     */
    private void mmaWorker() {
        //setting extra values for GoogleAdview Request
        GoogleAdRequestProvider.sharedInstance().setGoogleExtraParamsBanner(contentURL,
                birthday, gender, location, childTreatment);
        // The worker is created inside the constructor, so build() starts the banner work
        // immediately.
        this.mmaWorker = new MMAWorker(context, adSize, entity, "banner", listener,
                AdCategory.generateProperAdCategories(category), isLeaderBoard);
    }

    /**
     * Destroys the ad of the underlying worker, if there is one.
     */
    public void destroyAd() {
        // Safe to call more than once as long as the worker tolerates repeated destroys.
        if (mmaWorker != null) {
            this.mmaWorker.destroyAd();
        }
    }

    /**
     * Context and adSize are required by the constructor. Every other setter is optional and
     * returns this for chaining.
     */
    public static final class Builder {
        private Context context;
        private String entity;
        private String adSize;
        private AdCategory.AdCategories category;
        private boolean isLeaderBoard;
        private BannerManagerListener listener;
        private String contentURL;
        private Date birthday;
        private int gender;
        private Location location;
        private boolean childTreatment;


        /**
         * To init Builder
         * @param context
         * @param adSize
         */
        public Builder(Context context, String adSize) {
            this.context = context;
            this.adSize = adSize;
        }

        /**
         * Required to obtain an ad
         * entity kullanıcının konum verisinin, sağlandığı uygulamada geçtiği üst
         * seviye menü adı.
         * @param entity
         * @return
         */
        public final Builder entity(String entity) {
            this.entity = entity;
            return this;
        }

        /**
         * Corresponding ad category
         * @param category
         * @return
         */
        public final Builder category(AdCategory.AdCategories category) {
            this.category = category;
            return this;
        }

        /**
         * OPTIONAL: whether the banner is a leaderboard
         * @param isLeaderBoard
         * @return
         */
        public final Builder isLeaderBoard(boolean isLeaderBoard) {
            this.isLeaderBoard = isLeaderBoard;
            return this;
        }

        /**
         * OPTIONAL: Use for listening processing results of BannerManager
         * @param listener
         * @return
         */
        public final Builder listener(BannerManagerListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * OPTION:The content URL sent with Google banner ad requests.
         *
         * @param url
         * @return
         */
        public final Builder setContentURL(String url) {
            contentURL = url;
            return this;
        }

        /**
         * OPTION:The user's birthday.
         *
         * @param birthday
         * @return
         */
        public final Builder setBirthday(Date birthday) {
            this.birthday = birthday;
            return this;
        }

        /**
         * OPTION:The user's gender.
         *
         * @param gender
         * @return
         */
        public final Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        /***
         * OPTION
         * Sets the location information which is used to deliver
         * targeted ads.
         *
         * @param location
         * @return
         */
        public final Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        /***
         * OPTION
         * Designates whether or not you want your app to be treated
         * as child-directed for purposes of the Children's Online Privacy
         * Protection Act (COPPA).
         *
         * @param childTreatment
         * @return
         */
        public final Builder setChildTreatmentEnabled(boolean childTreatment) {
            this.childTreatment = childTreatment;
            return this;
        }

        /**
         * Builds the manager, which creates its worker at once; no field is validated first.
         */
        public BannerManager build() {
            return new BannerManager(this);
        }
    }



}
