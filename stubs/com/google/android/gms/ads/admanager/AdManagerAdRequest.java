// Stand-in for Google Mobile Ads (play-services-ads, not served): AdManagerAdRequest, with custom targeting.
package com.google.android.gms.ads.admanager;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

import java.util.Date;
import java.util.List;

/**
 * Builder that keeps custom targeting as strings, storing a list as one comma-joined value, so a
 * null list stores null.
 */
public class AdManagerAdRequest extends AdRequest {
    protected AdManagerAdRequest(Builder b) {
        super(b);
    }

    public static class Builder extends AdRequest.Builder {
        public Builder addCustomTargeting(String key, String value) {
            customTargeting.putString(key, value);
            return this;
        }

        public Builder addCustomTargeting(String key, List<String> values) {
            customTargeting.putString(key, values == null ? null : String.join(",", values));
            return this;
        }

        @Override public Builder addKeyword(String keyword) { super.addKeyword(keyword); return this; }

        @Override public Builder setContentUrl(String url) { super.setContentUrl(url); return this; }

        @Override public Builder setNeighboringContentUrls(List<String> urls) { super.setNeighboringContentUrls(urls); return this; }

        @Override public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) { super.addNetworkExtrasBundle(adapterClass, extras); return this; }

        @Override public Builder setBirthday(Date date) { super.setBirthday(date); return this; }

        @Override public Builder setGender(int g) { super.setGender(g); return this; }

        @Override public Builder setLocation(Location l) { super.setLocation(l); return this; }

        @Override public Builder tagForChildDirectedTreatment(boolean b) { super.tagForChildDirectedTreatment(b); return this; }

        @Override public AdManagerAdRequest build() { return new AdManagerAdRequest(this); }
    }
}
