/*
 * Decides whether to show a marketing pop-up for the ad-free subscription, and builds it.
 * showIfNeeded reads a daily show count and a last-show time from ForYouDataStorage, restarting
 * the count once 24 hours have passed. It then parses the subscription_config JSON from Firebase
 * Remote Config and returns at the first rule that fails. When every rule passes it schedules the
 * dialog for two seconds later, stores the new count and time, and logs a view event. The dialog
 * picks its layout by whether a free trial is enabled; tapping it opens NoAdsActivity, while the
 * close icon only dismisses it.
 */
package com.lorneto.android.mynetapp.noads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerInterstitialDFP;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.subscriptions.SubsManager;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class NoAdsDialogFragment extends DialogFragment {

    private TextView adsFreeTextView;

    /**
     * Any exception, such as a missing key or malformed config JSON, is caught and logged, and
     * nothing is shown.
     */
    public static void showIfNeeded(final Context context) {
        try {

            int showCount = ForYouDataStorage.getInstance().getForYouNoAdsCampaignDialogShowCount();
            long showTimestamp = ForYouDataStorage.getInstance().getForYouNoAdsCampaignDialogShowTimestamp();

            // Example: a last show 25 hours ago is over the 24-hour window, so the count restarts
            // at 0 before the daily limit check. A stored timestamp of 0 (never shown) also passes
            // this test.
            if((System.currentTimeMillis() - showTimestamp) > TimeUnit.HOURS.toMillis(24L)) {
                ForYouDataStorage.getInstance().setForYouNoAdsCampaignDialogShowCount(0);
                showCount = 0;
            }

            String remoteConfigSubsConfig = FirebaseRemoteConfig.getInstance().getString("subscription_config");

            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson( remoteConfigSubsConfig, JsonObject.class);
            // Expected shape: an "android" object holding "marketing_popup" with enabled,
            // hour_limit, action_count and daily_shown_limit. A missing key throws here and ends
            // in the catch.
            JsonObject remoteConfigSubsConfigObj = jsonObject.get("android").getAsJsonObject();
            JsonObject richMessage = remoteConfigSubsConfigObj.get("marketing_popup").getAsJsonObject();

            boolean enabled = richMessage.get("enabled").getAsBoolean();
            int hourLimit = richMessage.get("hour_limit").getAsInt();
            int actionCount = richMessage.get("action_count").getAsInt();
            int dailyShownLimit = richMessage.get("daily_shown_limit").getAsInt();


            /// If its remotely disabled, Don't show the dialog
            if(enabled == false) {
                Log.e("Ads_Free","Not showing dialog coz its disabled");
                return;
            }

            /// If user already has a subscription, Don't show the dialog
            if(SubsManager.getInstance().hasAdsFreeSubscription()) {
                Log.e("Ads_Free","Not showing dialog coz user has ads free sub");
                return;
            }

            /// If showCount exceeds the daily limit, Don't show the dialog
            if(showCount >= dailyShownLimit) {
                Log.e("Ads_Free","Not showing dialog coz daily shown limit reached ( showCount: "+showCount+" - dailyLimit: "+dailyShownLimit);
                return;
            }

            /// If appOpenCount is less than 3, don't show the dialog
            if( CommonUtilities.getLocalAppStaticsAppOpenCountForLastVersion(context) < 3) {
                Log.e("Ads_Free","Not showing dialog coz app open count is less then 3");
                return;
            }


            /// If last show timestamp is not passed yet, don't show the dialog
            if ( (showTimestamp != 0)  ) {

                long timePassed = new Date().getTime() - showTimestamp;
                long maxTimeInterval = TimeUnit.HOURS.toMillis(hourLimit); // hours to millisecond conversion

                if (timePassed < maxTimeInterval) {
                    Log.e("Ads_Free","Not showing dialog coz time interval is not passed : timePassed: "+timePassed+"maxTimeInterval: "+maxTimeInterval);
                    return;
                }
            }

            /// If there is an action count, if its still not reached, don't show the dialog
            if( actionCount != 0 && AdManagerInterstitialDFP.getInstance().pageTransitionCounter < actionCount ) {
                Log.e("Ads_Free","Not showing dialog coz action count is not reached ( pageTransitionCounter: "+AdManagerInterstitialDFP.getInstance().pageTransitionCounter+" - actionCountLimit: "+actionCount);
                return;
            }

            // Show dialog after 2 seconds
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (context instanceof AppCompatActivity) {
                            newInstance().show(((AppCompatActivity) context).getSupportFragmentManager(), "NoAdsDialogFragment");
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 2*1000);


            // The count and timestamp are saved as soon as the show is scheduled, before the
            // delayed runnable executes, and the view event is sent at the same point.
            ForYouDataStorage.getInstance().setForYouNoAdsCampaignDialogShowCount( ForYouDataStorage.getInstance().getForYouNoAdsCampaignDialogShowCount() + 1 );
            ForYouDataStorage.getInstance().setForYouNoAdsCampaignDialogShowTimestamp( new Date().getTime() );

            TrackingHelper.getInstance().sendFirebaseCustomEvent("pop_up_view","","marketing_popup","Reklamsız Mynet - Pazarlama Popup'ı - Görüntüleme");





        }catch (Exception e) {
            Log.e("Ads_Free","Exception: "+e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * The arguments bundle is empty; the dialog reads no parameters.
     */
    public static NoAdsDialogFragment newInstance() {

        Bundle args = new Bundle();

        NoAdsDialogFragment fragment = new NoAdsDialogFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The transparent window background lets the inflated layout's own shape show, and the
        // title feature is requested before any content is set.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        if (dialog.getWindow() != null)
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // The trial layout fills textView6 with the trial length from freeTrialDays; the plain
        // layout has no text to set.
        if (AdsFreeRevenueCatManager.getInstance().isFreeTrialEnabled()) {
            view = View.inflate(getContext(), R.layout.dialog_no_ads_trial, null);
            adsFreeTextView = (TextView) view.findViewById(R.id.textView6);
            adsFreeTextView.setText("Şimdi " + AdsFreeRevenueCatManager.getInstance().freeTrialDays + " Gün Ücretsiz");
        }else {
            view = View.inflate(getContext(), R.layout.dialog_no_ads, null);
        }

        ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);
        imgClose.setOnClickListener(clickedView -> {
            if (getDialog() != null ){
                getDialog().dismiss();

                TrackingHelper.getInstance().sendFirebaseCustomEvent("pop_up_closed","","marketing_popup","Reklamsız Mynet - Pazarlama Popup'ı - Kapatma");
            }
        });

        // A tap anywhere on the root view opens the subscription screen and closes the pop-up;
        // taps on the close icon go to its own listener instead.
        view.setOnClickListener(clickedView-> {
            TrackingHelper.getInstance().sendFirebaseCustomEvent("pop_up_click","","marketing_popup","Reklamsız Mynet - Pazarlama Popup'ı - Tıklama");

            Intent intent = new Intent(getContext(), NoAdsActivity.class);
            startActivity(intent);
            dismiss();
        });

        return view;
    }


}
