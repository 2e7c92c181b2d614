/*
 * Fetches the current RevenueCat offering for the ad-free purchase and caches its packages and any
 * free-trial package in one shared instance. getAvailableProducts asks the Purchases shared
 * instance for offerings, passes the outcome to the caller's callback, and then updates packages,
 * freeTrialPackage and freeTrialDays. isFreeTrialEnabled reads that cached state. The fields fill
 * only once the asynchronous reply arrives, so readers before then see an empty list and zero.
 */
package com.lorneto.android.mynetapp.noads;

import android.util.Log;

import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.util.ArrayList;
import java.util.List;

public class AdsFreeRevenueCatManager {
    public List<com.revenuecat.purchases.Package> packages = new ArrayList<>();
    com.revenuecat.purchases.Package freeTrialPackage;

    public int freeTrialDays = 0;

    private AdsFreeRevenueCatManager() {
    }

    /**
     * INSTANCE is created when getInstance first touches Loader, which gives one lazily built
     * instance without locking.
     */
    private static class Loader {
        static volatile AdsFreeRevenueCatManager INSTANCE = new AdsFreeRevenueCatManager();
    }

    public static AdsFreeRevenueCatManager getInstance() {
        return Loader.INSTANCE;
    }

    public void getAvailableProducts(ReceiveOfferingsCallback receiveOfferingsCallback) {
        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(Offerings offerings) {
                // The caller is told before the cache below changes, so reading packages or
                // freeTrialDays inside its own onReceived still gives the previous values.
                if (receiveOfferingsCallback != null) {
                    receiveOfferingsCallback.onReceived(offerings);
                }
                if (offerings.getCurrent() != null) {
                    AdsFreeRevenueCatManager.this.packages = offerings.getCurrent().getAvailablePackages();
                    Log.d("RevenueCat", "Packages:" + packages.toString());
                    try {
                        // Each package with a free phase overwrites the previous match, so the
                        // last such package wins. Values from an earlier call stay when this reply
                        // has no trial.
                        for (com.revenuecat.purchases.Package p: AdsFreeRevenueCatManager.this.packages){
                            if(p.getProduct().getSubscriptionOptions() != null &&
                                    p.getProduct().getSubscriptionOptions().getFreeTrial() != null &&
                                    p.getProduct().getSubscriptionOptions().getFreeTrial().getFreePhase() != null){
                                // Only the billing period's number is stored, not its unit.
                                AdsFreeRevenueCatManager.this.freeTrialDays = p.getProduct().getSubscriptionOptions().getFreeTrial().getFreePhase().getBillingPeriod().getValue();
                                AdsFreeRevenueCatManager.this.freeTrialPackage = p;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            public void onError(PurchasesError error) {
                if (receiveOfferingsCallback != null) {
                    receiveOfferingsCallback.onError(error);
                }
                Log.d("RevenueCat", "Error:" + error.toString());
            }
        });
    }

    public boolean isFreeTrialEnabled(){
        return freeTrialDays > 0;
    }

}
