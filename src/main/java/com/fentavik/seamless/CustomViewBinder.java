package com.fentavik.seamless;

/**
 * Immutable set of view IDs used to bind a custom native ad into the layout given by layoutID.
 */
public class CustomViewBinder {

    public final int layoutID;
    public final int titleID;
    public final int textID;
    public final int iconImageID;
    public final int mainImageID;
    public final int callToActionID;
    public final int ratingID;
    public final int sponsorID;
    public final int socialContextID;

    /**
     * IDs that were never set on the Builder stay at 0.
     */
    private CustomViewBinder(Builder builder) {
        layoutID = builder.layoutID;
        titleID = builder.titleID;
        textID = builder.textID;
        callToActionID = builder.callToActionID;
        mainImageID = builder.mainImageID;
        iconImageID = builder.iconImageID;
        socialContextID = builder.socialContextID;
        ratingID = builder.ratingID;
        sponsorID = builder.sponsorID;
    }

    /**
     * Builder class.
     */
    public static final class Builder {
        /**
         * Final because the layout is the only value the constructor requires.
         */
        private final int layoutID;
        private int titleID;
        private int textID;
        private int callToActionID;
        private int mainImageID;
        private int iconImageID;
        private int socialContextID;
        private int ratingID;
        private int sponsorID;

        /**
         *
         * @param layoutResId : The view layout that is going to be used for custom native ad
         */
        public Builder(int layoutResId) {
            layoutID = layoutResId;
        }

        /**
         *
         * @param id : Title view id.
         * @return
         */
        public final Builder titleID(int id) {
            titleID = id;
            return this;
        }

        /**
         *
         * @param id : Text view id.
         * @return
         */
        public final Builder textID(int id) {
            textID = id;
            return this;
        }

        /**
         *
         * @param id : Call to action view id.
         * @return
         */
        public final Builder callToActionID(int id) {
            callToActionID = id;
            return this;
        }

        /**
         *
         * @param id : Cover Image view id.
         * @return
         */
        public final Builder mainImageID(int id) {
            mainImageID = id;
            return this;
        }

        /**
         *
         * @param id : Icon Image view id.
         * @return
         */
        public final Builder iconImageID(int id) {
            iconImageID = id;
            return this;
        }

        /**
         *
         * @param id : Social context view id.
         * @return
         */
        public final Builder socialContextID(int id) {
            socialContextID = id;
            return this;
        }

        /**
         * Rating view id.
         * @param id
         * @return
         */
        public final Builder ratingID(int id) {
            ratingID = id;
            return this;
        }

        /**
         * Sponsor view id.
         * @param id
         * @return
         */
        public final Builder sponsorID(int id) {
            sponsorID = id;
            return this;
        }

        /**
         * Returns an instance of CustomViewBinder.
         * @return
         */
        public final CustomViewBinder build() {
            // Each call builds a new binder holding the IDs set so far. When a list of binders is
            // passed to AdInjection, only the first is used.
            return new CustomViewBinder(this);
        }
    }
}
