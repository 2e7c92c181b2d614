/*
 * Sets up an interstitial ad. The Builder collects the entity, category, listener and targeting
 * values. The constructor stores the targeting values on the shared GoogleAdRequestProvider, then
 * hands the context, entity, the placement name "interstitial", the listener, the expanded
 * categories and the current screen orientation to an InterstitialWorker. destroy forwards to that
 * worker.
 */
package com.fentavik.seamless;

import android.content.Context;
import android.location.Location;
import androidx.annotation.NonNull;

import com.fentavik.seamless.listener.InterstitialManagerListener;
import com.fentavik.seamless.util.AdCategory;
import com.fentavik.seamless.util.GoogleAdRequestProvider;

import java.util.Date;

public class InterstitialManager {

    private static final String TAG = InterstitialManager.class.getSimpleName();

    /**
     * Values for Builder.setGender; 0 is passed when setGender is never called.
     */
    public static final int GENDER_MALE = 1;
    public static final int GENDER_FEMALE = 2;

    final String entity;
    final AdCategory.AdCategories category;
    final InterstitialManagerListener listener;
    final Context context;

    final String contentURL;
    final Date birthday;
    final int gender;
    final Location location;
    final boolean childTreatment;

    /**
     * Created in the constructor, so it is non-null for any built instance.
     */
    InterstitialWorker interWorker;

    private InterstitialManager(@NonNull Builder builder) {
        this.context = builder.context;
        this.entity = builder.entity;
        this.category = builder.category;
        this.listener = builder.listener;
        this.contentURL = builder.contentURL;
        this.birthday = builder.birthday;
        this.gender = builder.gender;
        this.childTreatment = builder.childTreatment;
        this.location = builder.location;

        // Called last, so every field is set before the worker is created.
        interstitialWorker();
    }

    private void interstitialWorker() {
        // Targeting is stored on the shared provider before the worker is created.
        GoogleAdRequestProvider.sharedInstance().setGoogleExtraParamsInterstitial(contentURL, birthday, gender, location, childTreatment);
        // Read once at construction and passed on as an int.
        int oritentation = context.getResources().getConfiguration().orientation;
        interWorker = new InterstitialWorker(context, entity, "interstitial", listener, AdCategory.generateProperAdCategories(category), oritentation);
    }

    public void destroy() {
        if (interWorker != null) {
            interWorker.destroyAd();
        }
    }

    /**
     * InterstitialBuilder
     */
    public static final class Builder {

        /**
         * Fields left unset reach the manager as null, 0 or false, and build checks none of them.
         */
        private Context context;
        private InterstitialManagerListener listener;
        private String entity;
        private AdCategory.AdCategories category;

        private String contentURL;
        private Date birthday;
        private int gender;
        private Location location;
        private boolean childTreatment;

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

        public final Builder listener(@NonNull InterstitialManagerListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setContentURL(@NonNull String contentURL) {
            this.contentURL = contentURL;
            return this;
        }

        public Builder setBirthday(@NonNull Date birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder setGender(int gender) {
            this.gender = gender;
            return this;
        }

        public Builder setLocation(@NonNull Location location) {
            this.location = location;
            return this;
        }

        public final Builder setChildTreatmentEnabled(boolean childTreatment) {
            this.childTreatment = childTreatment;
            return this;
        }

        /**
         * Return constructed InterstitialManager
         *
         * @return constructed InterstitialManager
         */
        public InterstitialManager build() {
            // Building creates the worker at once.
            return new InterstitialManager(this);
        }
    }
}
