/*
 * Shows a year's religious days in a scrolling list, filling it first from a JSON copy kept in
 * shared preferences and then refreshing it from the network. onCreateView wires the views and
 * adapter, shows any cached data and starts the footer ad. onViewCreated requests the current
 * year's data; a successful reply is formatted, written back to the cache and shown. After each
 * fill the list scrolls to the first upcoming day. The footer ad view is built in code and added
 * to its holder only once it has loaded; onDestroyView destroys it and clears the loaded flag.
 */
package com.lorneto.android.mynetapp.foryou.praytimes;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.helpers.SnapTopLinearLayoutManager;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ReligiousDayEntity;
import com.lorneto.android.mynetapp.onboarding.praytimes.OnboardingPrayTimesView;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrayTimesReligiousDaysFragment extends BaseFragment {

    RecyclerView recyclerView;
    FrameLayout bottomAdHolder;
    ConstraintLayout rootContainer;
    /**
     * Static, so every instance shares it; it is overwritten with the first upcoming day's index
     * whenever cached or fetched data is shown.
     */
    public static int scrollPosition;

    PrayTimesReligiousDaysAdapter adapter;

    /**
     * Guards loadAd against a second request; only onAdLoaded sets it, and both a load failure and
     * onDestroyView clear it.
     */
    boolean isAdLoaded = false;

    private AdManagerAdView footerAdView;

    /**
     * The file and key under which the whole formatted entity is stored as Gson JSON; onCreateView
     * reads it and onResponse writes it.
     */
    private static final String PRAY_TIMES_RELIGIOUS_DAYS_CACHE_PREF_NAME = "pray_times_cache";
    private static final String PRAY_TIMES_RELIGIOUS_DAYS_CACHE_PREF_KEY = "pray_times_religious_days_key";

    public static PrayTimesReligiousDaysFragment newInstance() {
        return new PrayTimesReligiousDaysFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pray_times_religious_days, container, false);
        recyclerView = view.findViewById(R.id.rcy_religious_days);
        bottomAdHolder = view.findViewById(R.id.fl_pray_time_ad_holder_religious_days);
        rootContainer = view.findViewById(R.id.cl_pray_times_religious_days_container);
        // Replaces the layout's background with a fixed colour while the card flag from
        // CommonUtilities is on.
        if(CommonUtilities.isRamazanCardEnabled(view.getContext())){
            rootContainer.setBackgroundColor(Color.parseColor("#001326"));
        }

        // Pops only the top back-stack entry, whereas the close event pops up to this fragment's
        // named entry.
        view.findViewById(R.id.txt_religious_days_close_btn).setOnClickListener(v -> {
            if(getFragmentManager()!=null)
                getFragmentManager().popBackStack();});

        adapter = new PrayTimesReligiousDaysAdapter();
        recyclerView.setLayoutManager(new SnapTopLinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(adapter);

        String religiousDaysCache = CommonUtilities.getStringFromSharedPrefs(view.getContext(), PRAY_TIMES_RELIGIOUS_DAYS_CACHE_PREF_NAME, PRAY_TIMES_RELIGIOUS_DAYS_CACHE_PREF_KEY);
        // With an empty or missing cache the list stays empty until the network reply arrives.
        if(!TextUtils.isEmpty(religiousDaysCache)){
            // The JSON was saved after formatData had already run on it, so the cached entity is
            // used as it is.
            ReligiousDayEntity entity = new Gson().fromJson(religiousDaysCache, new TypeToken<ReligiousDayEntity>(){}.getType());
            adapter.setData(entity.getReligiousDays());
            // The scroll is posted 400 ms after setData rather than run straight away; the same
            // delay is used after a network reply.
            new Handler().postDelayed(() -> {
                scrollPosition = entity.getFirstUpcomingNearReligiousDayIndex();
                recyclerView.smoothScrollToPosition(scrollPosition);
            }, 400);
        }

        // Consts.isAdActive is checked before loadAd, which then checks the remote ads config as
        // well.
        if (Consts.isAdActive) {
            loadAd();
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ConfigEntity mConfigEntity = ConfigStorage.getInstance().getConfigEntity();
        // Fallback endpoint, used when the config gives no URL; Locale.US keeps the year's digits
        // ASCII whatever the device locale.
        String religiousDaysEndPointUrl = String.format(Locale.US, "https://www.news-portal.example/yerel-haberler/api/religious-days?year=%d", Calendar.getInstance().get(Calendar.YEAR));

        // A configured URL wins, and the year is appended as a query parameter, so a URL that
        // already has parameters keeps them and gains year after them.
        if(mConfigEntity != null && !TextUtils.isEmpty(mConfigEntity.sections.for_you.prayer_times.religious_days_url)) {
            religiousDaysEndPointUrl = HttpUrl.parse(mConfigEntity.sections.for_you.prayer_times.religious_days_url)
                    .newBuilder()
                    .addQueryParameter("year", String.valueOf(Calendar.getInstance().get(Calendar.YEAR)))
                    .toString();
        }

        // Runs asynchronously; on Android, Retrofit delivers these callbacks on the main thread,
        // which the adapter and scroll calls rely on.
        RetrofitManager.getInstance()
                .getAPI(DataAPI.class)
                .getReligiousDaysOFYear(religiousDaysEndPointUrl)
                .enqueue(new Callback<ReligiousDayEntity>() {
                    @Override
                    public void onResponse(Call<ReligiousDayEntity> call, Response<ReligiousDayEntity> response) {
                        ReligiousDayEntity entity = response.body();
                        // A null body, as with a non-2xx response, leaves the cached list and the
                        // stored cache untouched.
                        if (entity == null) {
                            return;
                        }
                        // Formatting happens before the entity is serialized, so later reads from
                        // the cache need no formatting step.
                        entity.formatData();
                        CommonUtilities.saveStringToSharedPrefs(MynetHaberApp.getMynetApp(), PRAY_TIMES_RELIGIOUS_DAYS_CACHE_PREF_NAME, PRAY_TIMES_RELIGIOUS_DAYS_CACHE_PREF_KEY, new Gson().toJson(entity));

                        adapter.setData(response.body().getReligiousDays());
                        new Handler().postDelayed(() -> {
                            scrollPosition = entity.getFirstUpcomingNearReligiousDayIndex();
                            recyclerView.smoothScrollToPosition(scrollPosition);
                        }, 400);
                    }

                    @Override
                    public void onFailure(Call<ReligiousDayEntity> call, Throwable t) {
                        // Failure is only logged; whatever the cache supplied stays on screen.
                        t.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // The ad view lives only as long as this fragment's view, so it is destroyed here and the
        // field cleared.
        if (footerAdView != null) {
            footerAdView.destroy();
            footerAdView = null;
        }
        // Reset so that a recreated view can load an ad again.
        isAdLoaded = false;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        sendScreenTracking("Namaz Vakti : Dini Günler");
    }

    /**
     * Otto delivers the close event here; the inclusive pop removes the entry named
     * "PrayTimesReligiousDaysFragment" and everything above it, which only works if the fragment
     * was added under that name.
     */
    @Subscribe
    public void onCloseEventReceived(OnboardingPrayTimesView.ClosePrayTimesFragmentEvent event) {
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack("PrayTimesReligiousDaysFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /**
     * Does nothing while an ad is loaded; after a failure the flag is false, so a later call may
     * try again.
     */
    public void loadAd() {
        if(isAdLoaded){
            return;
        }
        // Targeting key-values sent with every footer request from this screen.
        ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> paramsKeyValuesList = new ArrayList<>();
        paramsKeyValuesList.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "widget_namazvakti"));
        paramsKeyValuesList.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("mynet_app", "widget_namazvakti"));
        AdManagerAdRequest.Builder publisherAdBuilder = AdManagerTools.getPublisherAdBuilder(getContext(), "", null, paramsKeyValuesList, "", "", "", new String[]{null});

        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity mAdsConfigEntity = ConfigStorage.getInstance().getAdsConfigEntity();

        // The request builder is built before this check, but nothing is loaded when the ads
        // config is absent or the footer slot is disabled.
        if (mAdsConfigEntity == null || !mAdsConfigEntity.other_ads.android.widget_footer.enabled) return;

        // create ad view object programmatically
        AdManagerAdView adView = new AdManagerAdView(getContext());
        // Kept in a field so onDestroyView can destroy it.
        footerAdView = adView;
        adView.setAdUnitId(mAdsConfigEntity.other_ads.android.widget_footer.code);
        // set ad size to view object
        adView.setAdSizes(AdSize.BANNER);

        // If the first load throws, the exception is logged and the load is attempted once more; a
        // second exception propagates to the caller.
        try {
            adView.loadAd(publisherAdBuilder.build());
        }catch (Exception e){
            Utils.logExceptionToCrashlytics(e);
            adView.loadAd(publisherAdBuilder.build());
        }

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load hides the holder, so no empty space is left below the list.
                bottomAdHolder.setVisibility(View.GONE);
                isAdLoaded = false;
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A view can have only one parent, so any earlier parent must give it up before
                // addView or that call throws IllegalStateException.
                if(adView.getParent() != null)
                    ((ViewGroup) adView.getParent()).removeView(adView);

                bottomAdHolder.addView(adView);
                bottomAdHolder.setVisibility(View.VISIBLE);
                isAdLoaded = true;
            }
        });
    }

}
