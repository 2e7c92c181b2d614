// Stand-in for Google Mobile Ads (play-services-ads, not served): AdRequest and its Builder (old and new API forms).
// It holds the targeting that the app sets; nothing is sent anywhere.
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    protected final Set<String> keywords;
    protected final String contentUrl;
    protected final Bundle customTargeting;
    protected final List<String> neighboringContentUrls;

    protected AdRequest(Builder b) {
        keywords = b.keywords;
        contentUrl = b.contentUrl;
        customTargeting = b.customTargeting;
        neighboringContentUrls = b.neighboringContentUrls;
    }

    public Set<String> getKeywords() { return keywords; }

    public String getContentUrl() { return contentUrl; }

    public Bundle getCustomTargeting() { return customTargeting; }

    public List<String> getNeighboringContentUrls() { return neighboringContentUrls; }

    public static class Builder {
        final Set<String> keywords = new LinkedHashSet<>();
        protected final Bundle customTargeting = new Bundle();
        final List<String> neighboringContentUrls = new ArrayList<>();
        String contentUrl;
        Date birthday;
        int gender;
        Location location;
        boolean childDirected;

        public Builder addKeyword(String keyword) { keywords.add(keyword); return this; }

        public Builder setContentUrl(String url) { contentUrl = url; return this; }

        public Builder setNeighboringContentUrls(List<String> urls) {
            neighboringContentUrls.clear();
            if (urls != null) neighboringContentUrls.addAll(urls);
            return this;
        }

        /**
         * Extras are dropped here; the SDK keeps them per adapter class for the mediation network.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) { return this; }

        public Builder setBirthday(Date date) { birthday = date; return this; }

        public Builder setGender(int g) { gender = g; return this; }

        public Builder setLocation(Location l) { location = l; return this; }

        public Builder tagForChildDirectedTreatment(boolean b) { childDirected = b; return this; }

        public AdRequest build() { return new AdRequest(this); }
    }
}
