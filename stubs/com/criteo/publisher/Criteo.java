// Stand-in for the Criteo publisher SDK (not served). It registers the ad units it is built with; bidding needs
// Criteo's servers, which nothing here may reach, so loadBid answers "no bid" (null) on the main thread.
package com.criteo.publisher;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.criteo.publisher.model.AdUnit;

import java.util.ArrayList;
import java.util.List;

public final class Criteo {
    private static Criteo instance;

    private final List<AdUnit> adUnits;

    private Criteo(List<AdUnit> adUnits) {
        this.adUnits = adUnits;
    }

    /** The instance made by Builder.init, or null before that. */
    public static synchronized Criteo getInstance() {
        return instance;
    }

    public void loadBid(AdUnit adUnit, BidResponseListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(null));
    }

    public void enrichAdObjectWithBid(Object adObject, Bid bid) {}

    public static final class Builder {
        private final Application application;
        private final String publisherId;
        private final List<AdUnit> adUnits = new ArrayList<>();

        public Builder(Application application, String publisherId) {
            this.application = application;
            this.publisherId = publisherId;
        }

        public Builder adUnits(List<? extends AdUnit> units) {
            adUnits.clear();
            if (units != null) adUnits.addAll(units);
            return this;
        }

        public Criteo init() throws CriteoInitException {
            if (application == null || publisherId == null || publisherId.isEmpty()) {
                throw new CriteoInitException("Criteo needs an Application and a publisher id");
            }
            synchronized (Criteo.class) {
                instance = new Criteo(new ArrayList<>(adUnits));
                return instance;
            }
        }
    }
}
