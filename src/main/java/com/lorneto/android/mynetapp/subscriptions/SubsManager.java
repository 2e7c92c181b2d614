/*
 * Holds two independent answers and ORs them: proEntitlementActive, set from the RevenueCat
 * restore, and subsUser, set from the server fetch through saveSubsUser. Both are restored from
 * private SharedPreferences when the singleton is first created, so the application returned by
 * MynetHaberApp.getMynetApp must exist before getInstance. saveSubsUser also records the save
 * time, which checkAndFetchSubsUserByLastUpdatedTime uses to limit server fetches, and posts a bus
 * event for the screens.
 */
package com.lorneto.android.mynetapp.subscriptions;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.SubsUser;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.SubsUserUpdatedEvent;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The ad-free subscription state: the RevenueCat "pro" entitlement of the store purchase and the
 * products of the subscription user on the server. Ads stay on unless one of them says the user
 * has an active ad-free subscription.
 */
public class SubsManager {

    private static final String PREFS_NAME = "subs_manager_prefs";
    private static final String KEY_SUBS_USER = "subs_user";
    private static final String KEY_SUBS_USER_UPDATED_AT = "subs_user_updated_at";
    private static final String KEY_PRO_ENTITLEMENT = "pro_entitlement_active";
    private static final String PRO_ENTITLEMENT = "pro";
    /**
     * One hour: 60 × 60 × 1000 = 3,600,000 ms.
     */
    private static final long SUBS_USER_REFRESH_INTERVAL_MS = 60 * 60 * 1000L;

    private static SubsManager instance;

    private SubsUser subsUser;
    private boolean proEntitlementActive;

    private SubsManager() {
        SharedPreferences prefs = prefs();
        // Gson returns null for a null string, so a missing key leaves subsUser null.
        subsUser = new Gson().fromJson(prefs.getString(KEY_SUBS_USER, null), SubsUser.class);
        // The last stored answer counts until RevenueCat replies again, so an earlier subscriber
        // keeps ads off while offline.
        proEntitlementActive = prefs.getBoolean(KEY_PRO_ENTITLEMENT, false);
    }

    /**
     * Synchronized so concurrent first calls create a single instance.
     */
    public static synchronized SubsManager getInstance() {
        if (instance == null) {
            instance = new SubsManager();
        }
        return instance;
    }

    private static SharedPreferences prefs() {
        return MynetHaberApp.getMynetApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isProUser() {
        return getInstance().hasAdsFreeSubscription();
    }

    public boolean hasAdsFreeSubscription() {
        // Either source is enough: a false entitlement with a kept user holding an ad-free product
        // still returns true.
        return proEntitlementActive || (subsUser != null && subsUser.hasAnyAdsFreeSubscription());
    }

    public boolean isAdsEnabled() {
        return !hasAdsFreeSubscription();
    }

    public String getSubsManagementUrl() {
        // Null when no user is kept.
        return subsUser == null ? null : subsUser.firstValidSubsManagementUrl();
    }

    /**
     * Syncs the store purchases with RevenueCat, asks whether the "pro" entitlement is active and
     * keeps the answer; the callback, when given, hears the answer too.
     */
    public void fetchSubscriptionStatusRevenueCat(final ReceiveCustomerInfoCallback callback) {
        Purchases.getSharedInstance().restorePurchases(new ReceiveCustomerInfoCallback() {
            @Override
            public void onReceived(@NonNull CustomerInfo customerInfo) {
                // A missing entitlement counts as inactive, and each successful reply overwrites
                // the stored value, so an expired entitlement turns ads back on.
                EntitlementInfo entitlement = customerInfo.getEntitlements().get(PRO_ENTITLEMENT);
                proEntitlementActive = entitlement != null && entitlement.isActive();
                prefs().edit().putBoolean(KEY_PRO_ENTITLEMENT, proEntitlementActive).apply();
                if (callback != null) {
                    callback.onReceived(customerInfo);
                }
            }

            @Override
            public void onError(@NonNull PurchasesError error) {
                // An error keeps the previous stored value.
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * Fetches the subscription user's products from the subscription server and keeps them.
     */
    public void fetchSubsUser(String username, final SubsUserResponseListener listener) {
        Map<String, String> body = new HashMap<>();
        body.put("username", username);
        RetrofitManager.getInstance().getAPI(DataAPI.class, DataAPI.SUBS_API_URL).fetchSubsUser(body)
                .enqueue(new Callback<SubsUser>() {
                    @Override
                    public void onResponse(Call<SubsUser> call, Response<SubsUser> response) {
                        SubsUser user = response.body();
                        // A non-successful status or a user rejected by SubsUtility.isValidUser
                        // both report failure and keep the previous user.
                        if (response.isSuccessful() && SubsUtility.isValidUser(user)) {
                            saveSubsUser(user);
                            if (listener != null) {
                                listener.onSubsUserSucceed(user);
                            }
                        } else if (listener != null) {
                            listener.onSubsUserFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<SubsUser> call, Throwable t) {
                        // Network failures also leave the kept user and its timestamp as they
                        // were.
                        if (listener != null) {
                            listener.onSubsUserFailed();
                        }
                    }
                });
    }

    /**
     * Fetches the subscription user again only when the kept one is older than an hour.
     */
    public void checkAndFetchSubsUserByLastUpdatedTime(String username, SubsUserResponseListener listener) {
        long updatedAt = prefs().getLong(KEY_SUBS_USER_UPDATED_AT, 0);
        // The timestamp is 0 when nothing was saved or after saveSubsUser(null), so a fetch
        // follows; saved at 10:00, a call at 10:59 skips and one at 11:01 fetches. A skip tells
        // the listener nothing.
        if (System.currentTimeMillis() - updatedAt > SUBS_USER_REFRESH_INTERVAL_MS) {
            fetchSubsUser(username, listener);
        }
    }

    /**
     * Keeps the subscription user (null forgets it, as at logout) and tells the screens.
     */
    public void saveSubsUser(SubsUser user) {
        // Read before the assignment so the event carries the previous state for comparison.
        boolean hadAdsFreeSubscription = hasAdsFreeSubscription();
        subsUser = user;
        // A null string removes the key; apply writes in the background, while the field above is
        // already updated.
        prefs().edit()
                .putString(KEY_SUBS_USER, user == null ? null : new Gson().toJson(user))
                .putLong(KEY_SUBS_USER_UPDATED_AT, user == null ? 0 : System.currentTimeMillis())
                .apply();
        // Posted on every save, even when nothing changed.
        BusProvider.getInstance().post(new SubsUserUpdatedEvent(hadAdsFreeSubscription));
    }
}
