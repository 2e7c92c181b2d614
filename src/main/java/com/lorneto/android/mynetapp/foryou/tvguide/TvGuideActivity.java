/*
 * Shows a TV guide that downloads today's schedule for each channel and lists every channel with
 * its current and next program, under a strip of half-hour time-slot tabs. It also has a search
 * box that filters the rows and a channel detail fragment that opens when a row is tapped.
 * populateGuidesList requests the guide asynchronously and rebuilds the tabs. Its response is
 * stored in tvGuideEntities, which the tab listener reuses to rebuild the rows for the chosen slot
 * without another request. Both paths move favorited channels to the top and, when ads are active,
 * mix in ad rows and call loadAd for a footer banner. A handler reloads the guide on each full and
 * half hour, and onDestroy stops it, destroys the banner and posts any pin change on the bus.
 */
package com.lorneto.android.mynetapp.foryou.tvguide;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.admanagers.AdManagerCategory;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.TvChannelGuideEntity;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.TvGuideItemModel;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;
import com.lorneto.android.mynetapp.onboarding.tvguide.OnboardingTvGuideView;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.otto.ForYouItemPinStateChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.ItemClickSupport;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TvGuideActivity extends BaseActivity {

    @BindView(R.id. rcy_tv_guide)
    RecyclerView recyclerView;

    @BindView(R.id.tab_layout_tv_guide)
    TabLayout tabLayout;

    @BindView(R.id.swipe_refresh_tv_guide)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rl_newspapers_title_container)
    EditText searchEditText;

    @BindView(R.id.fl_tv_guide_ad_holder)
    FrameLayout bottomAdHolder;

    @BindView(R.id.fyth_tv_guide_header)
    ForYouTitleHeader forYouTitleHeader;

    @BindView(R.id.ll_top_container)
    LinearLayout topContainer;

    @BindView(R.id.toolbar_activity_tv_guide)
    MyToolbarIconic toolbar;

    @BindView(R.id.drawer_layout_detail)
    DrawerLayout drawerLayout;

    @BindView(R.id.left_menu_tv_guide)
    LeftMenuView2 leftMenu;

    /**
     * Channel list from the last successful guide response. It stays null until the first response
     * arrives, and until then the tab listener builds no rows.
     */
    List<TvChannelGuideEntity> tvGuideEntities;

    /**
     * Guards loadAd so that only one footer request is in flight. It is set before the request is
     * made and cleared on failure, so a later tab change or reload can try again.
     */
    boolean isAdLoaded;

    /**
     * The banner this activity owns. The previous one is destroyed when loadAd replaces it, and
     * the current one is destroyed in onDestroy.
     */
    AdManagerAdView footerAdView;

    ModulesRVA adapter;

    Handler handler;

    /**
     * Pin state received in the intent, kept so that onDestroy can tell whether the user changed
     * it in the header.
     */
    boolean isPinned;

    OnboardingTvGuideView onboardingView;

    boolean isShowingOnboarding = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tv_guide);

        ButterKnife.bind(this);

        adapter = new ModulesRVA();

        recyclerView.setAdapter(adapter);

        setSupportActionBar(toolbar);

        toolbar.setDrawerLayout(drawerLayout);
        toolbar.getIvTextSize().setVisibility(View.GONE);
        toolbar.setShareVisibility(View.VISIBLE);
        toolbar.setDarkModeSwitchVisibility(View.GONE);
        toolbar.setShareVisibility(View.GONE);
        toolbar.setup(this, "", "");

        if (leftMenu != null) { leftMenu.setupDrawerListener(drawerLayout); }

        // The spinner is turned on before the first request. The success callback, the empty-body
        // case and the failure callback each turn it off again.
        swipeRefreshLayout.setRefreshing(true);

        populateGuidesList();

        // Dark mode only recolors the views bound here; the tab backgrounds are recolored one by
        // one in populateGuidesList, each time the tabs are rebuilt.
        if(CommonUtilities.isDarkModeEnabled(this)) {

            topContainer.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(this));
            tabLayout.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(this));
            tabLayout.setTabTextColors(Color.parseColor("#908F93"), getResources().getColor(R.color.black));
            searchEditText.setBackground(getResources().getDrawable(R.drawable.tv_guide_edit_text_bg_dark_mode));
            searchEditText.setHintTextColor(Color.parseColor("#908F93"));
            recyclerView.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(this));
            bottomAdHolder.setBackgroundColor(AppUIHelper.getDefaultFeedCardBgColor(this));
            searchEditText.setTextColor(Color.WHITE);
        }

        // Without an intent, isPinned stays false and the header keeps its default pin state.
        if (getIntent() != null) {
            isPinned = getIntent().getBooleanExtra("isPinned", false);
            forYouTitleHeader.setPinChecked(isPinned);
        }

        // A pull reloads the guide and also rebuilds the tab strip, so the selection returns to
        // the first tab, "Şimdi".
        swipeRefreshLayout.setOnRefreshListener(() -> {
            populateGuidesList();
        });

        // The listener is attached after the first populateGuidesList call, so building the tabs
        // the first time does not reach it. On later reloads, adding the first tab to the emptied
        // strip selects it and runs this listener with the previous tvGuideEntities, and then the
        // new response replaces those rows.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tab labels are "HH:mm" and the tag holds the full "yyyy-MM-dd HH:mm". The tag is
                // used for every tab but "Şimdi", so a tab after midnight is matched against the
                // next day's guide.
                String timeString = tab.getText().toString();

                // Before any guide has loaded there is nothing to rebuild, and the current rows
                // stay as they are.
                if (tvGuideEntities == null) {
                    return;
                }

                // The "Şimdi" label is not a time, so the current clock time is used in its place.
                if(tab.getPosition() == 0) {
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                    timeString = df.format(Calendar.getInstance().getTime());
                }

                ArrayList<BaseModel> modelList = new ArrayList<>();

                for(TvChannelGuideEntity channelGuideEntity : tvGuideEntities) {

                    TvGuideItemModel itemModel = new TvGuideItemModel(channelGuideEntity.channel_id, channelGuideEntity.channel_name, channelGuideEntity.channel_logo);

                    // For "Şimdi", adding ":00" gives the "HH:mm:ss" form passed to
                    // getWhatsPlayingAtTime, for example "21:30" becomes "21:30:00".
                    TvChannelGuideEntity.Program currentProgram = tab.getPosition() == 0 ? channelGuideEntity.getWhatsPlayingAtTime(timeString + ":00") : channelGuideEntity.getWhatsPlayingAtDateTime((String) tab.getTag());
                    TvChannelGuideEntity.Program upcomingProgram = channelGuideEntity.getUpnextProgram();

                    // Unlike the first load, a channel is listed here only when both a program for
                    // the slot and an up-next program are found; other channels are left out of
                    // this tab's rows.
                    if(null != currentProgram && null != upcomingProgram) {

                        itemModel.setCurrentProgramName(currentProgram.name);
                        itemModel.setCurrentProgramTime(currentProgram.start);

                        itemModel.setUpcomingProgramName(upcomingProgram.name);
                        itemModel.setUpcomingProgramTime(upcomingProgram.start);

                        // Tabs at position 7 and later get a progress of 0. "Şimdi" and positions
                        // 1 to 6 show the elapsed percentage of the program found for the slot.
                        if(tab.getPosition() > 6) {
                            itemModel.setProgress(0);
                        } else {
                            itemModel.setProgress(currentProgram.getElapsedPercentage());
                        }

                        itemModel.setGuide(channelGuideEntity.guide);

                        // Check if favorited
                        List<String> favoritedChannels = ForYouDataStorage.getInstance().getFavoritedChannelIds();

                        boolean isFavorited = false;

                        // Ids are compared without regard to case. A match is inserted at index 0,
                        // so favorites come before all other channels but in reverse response
                        // order: for a response A, B, C with A and C favorited, the list becomes
                        // C, A, B.
                        for(int i = 0; i < favoritedChannels.size(); i++) {

                            if(favoritedChannels.get(i).equalsIgnoreCase(channelGuideEntity.channel_id)) {

                                itemModel.setFavorited(true);
                                modelList.add(0, itemModel);
                                isFavorited = true;
                                break;
                            }
                        }

                        if(!isFavorited) {
                            modelList.add(itemModel);
                        }
                    }
                }

                // The ad rows are inserted into the list before it reaches the adapter. loadAd
                // makes no new request while isAdLoaded is true.
                if (Consts.isAdActive) {
                    modelList = AdManagerCategory.insertAdsToList(TvGuideActivity.this, "anasayfa", modelList, 2, 5, false);
                    loadAd();
                }

                adapter.setList(modelList);
                adapter.notifyDataSetChanged();
                // Each new slot starts from the top of the list.
                recyclerView.getLayoutManager().scrollToPosition(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each keystroke passes the whole current text to the adapter's filter, not just
                // the changed characters.
                adapter.filterByChannelIds(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ItemClickSupport itemClickSupport = ItemClickSupport.addTo(recyclerView);

        itemClickSupport.setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                try {

                    // Only channel rows react to a tap; ad rows and any other models are ignored.
                    if (((ModulesRVA) recyclerView.getAdapter()).getList().get(position) instanceof TvGuideItemModel) {

                        TvGuideItemModel itemModel = (TvGuideItemModel) ((ModulesRVA) recyclerView.getAdapter()).getList().get(position);

                        // A channel with no current program has nothing to show in detail, so the
                        // tap is ignored.
                        if(!android.text.TextUtils.isEmpty(itemModel.getCurrentProgramName())) {

                            if (swipeRefreshLayout != null) {

                                // Pull-to-refresh is disabled while the detail fragment is shown;
                                // onBackPressed enables it again after popping the fragment.
                                swipeRefreshLayout.setEnabled(false);
                            }

                            View containerView = findViewById(R.id.fl_news_papers_detail_fragment_holder);

                            containerView.setVisibility(View.VISIBLE);

                            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);

                            // Because the fragment is on the back stack, the back button removes
                            // it before it closes the activity.
                            ft.addToBackStack("TvGuideChannelDetailFragment");

                            ft.add(R.id.fl_news_papers_detail_fragment_holder, TvGuideChannelDetailFragment.newInstance(itemModel));

                            ft.commit();
                        }
                    }
                } catch (Exception e) {

                    // Any failure while opening the detail is sent to Crashlytics and the tap is
                    // dropped, so the activity stays open.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

        handler = new Handler();

        // A check runs once a minute, the first time 60 s after onCreate, and reloads only when
        // the clock minute is 0 or 30. A tick at 21:30 reloads and one at 21:31 does not, so the
        // rows and slot tabs advance with the half-hour grid.
        handler.postDelayed(new Runnable() {


            public void run() {

                Calendar c = Calendar.getInstance();

                int minute = c.get(Calendar.MINUTE);

                if (minute == 0 || minute == 30) { populateGuidesList(); }

                // The runnable posts itself again, so the check repeats until onDestroy removes
                // all callbacks from the handler.
                handler.postDelayed(this, 60000);
            }
        }, 60000);
    }

    /**
     * Starts an asynchronous download of the guide and then rebuilds the tab strip right away, so
     * the tabs change before the rows do.
     */
    public void populateGuidesList() {

        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();

        String tvGuidesUrl = DataAPI.TV_GUIDE_URL;

        // When the config gives a streaming URL, today's date in yyyy-MM-dd form is appended to
        // it. Without one, DataAPI.TV_GUIDE_URL is used unchanged.
        if(configEntity != null && !TextUtils.isEmpty(configEntity.sections.for_you.tv_streaming.url)) {

            tvGuidesUrl = configEntity.sections.for_you.tv_streaming.url + new SimpleDateFormat("yyyy-MM-dd", new Locale("TR", "tr")).format(Calendar.getInstance().getTime());
        }

        DataAPI dataAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);

        Call<List<TvChannelGuideEntity>> guidemodel = dataAPI.getTvGuides(tvGuidesUrl);

        // Retrofit on Android delivers these callbacks on the main thread, so they can update the
        // views directly.
        guidemodel.enqueue(new Callback<List<TvChannelGuideEntity>>() {
            @Override
            public void onResponse(Call<List<TvChannelGuideEntity>> call, Response<List<TvChannelGuideEntity>> response) {

                // An empty body keeps the previous rows and tvGuideEntities and only stops the
                // spinner.
                if (response.body() == null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }

                tvGuideEntities = response.body();

                ArrayList<BaseModel> modelList = new ArrayList<>();

                for(TvChannelGuideEntity channelGuideEntity : tvGuideEntities) {

                    TvGuideItemModel itemModel = new TvGuideItemModel( channelGuideEntity.channel_id, channelGuideEntity.channel_name, channelGuideEntity.channel_logo);

                    TvChannelGuideEntity.Program currentProgram = channelGuideEntity.getWhatsNowPlaying();
                    TvChannelGuideEntity.Program upcomingProgram = channelGuideEntity.getUpnextProgram();

                    // On this path a channel is listed even without a current or upcoming program;
                    // the missing fields are simply left unset.
                    if(null != currentProgram) {

                        itemModel.setCurrentProgramName(currentProgram.name);
                        itemModel.setCurrentProgramTime(currentProgram.start);
                        itemModel.setProgress(currentProgram.getElapsedPercentage());
                    }

                    if(null != upcomingProgram) {

                        itemModel.setUpcomingProgramName(upcomingProgram.name);
                        itemModel.setUpcomingProgramTime(upcomingProgram.start);
                    }

                    itemModel.setGuide(channelGuideEntity.guide);

                    // Check if favorited
                    List<String> favoritedChannels = ForYouDataStorage.getInstance().getFavoritedChannelIds();

                    boolean isFavorited = false;

                    // Favorites are ordered the same way as in the tab listener, each match being
                    // inserted at index 0.
                    for(int i = 0; i < favoritedChannels.size(); i++) {

                        if(favoritedChannels.get(i).equalsIgnoreCase(channelGuideEntity.channel_id)) {

                            itemModel.setFavorited(true);
                            modelList.add(0, itemModel);
                            isFavorited = true;
                            break;
                        }
                    }

                    if(!isFavorited) {

                        modelList.add(itemModel);
                    }
                }

                if (Consts.isAdActive) {
                    modelList = AdManagerCategory.insertAdsToList(TvGuideActivity.this, "anasayfa", modelList, 2, 5, false);
                    loadAd();
                }

                adapter.setList(modelList, true);
                adapter.notifyDataSetChanged();
                recyclerView.getLayoutManager().scrollToPosition(0);
                swipeRefreshLayout.setRefreshing(false);

                // The onboarding overlay is shown only while its stored flag is false, and
                // showOnboardingView sets that flag, so it appears after the first successful load
                // only.
                if (!OnboardingDataStorage.getTvGuide(TvGuideActivity.this)) {

                    // After a 250 ms delay the footer is hidden, not removed, so the overlay is
                    // not drawn over the banner.
                    new Handler().postDelayed(() -> {

                        if (bottomAdHolder != null) {
                            bottomAdHolder.setVisibility(View.INVISIBLE);
                        }

                        showOnboardingView();
                    }, 250);

                }
            }

            @Override
            public void onFailure(Call<List<TvChannelGuideEntity>> call, Throwable t) {
                // A failed request leaves the previous rows and tvGuideEntities in place.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // Tab tags are "Şimdi" followed by 31 slot times. At 14:10 the first slot is 14:30; at
        // 14:45 the hour is advanced and the minute set to 0, giving 15:00. The loop then adds 30
        // slots of 30 minutes each, so the last tab is 15 hours after the first, crossing midnight
        // when needed.
        ArrayList<String> dateArray = new ArrayList<>();

        dateArray.add("Şimdi");

        Calendar c = Calendar.getInstance();

        Calendar c2 = Calendar.getInstance();

        if (c2.get(Calendar.MINUTE) < 30) {

            c.set(Calendar.MINUTE, 30);
        }
        else {

            c.add(Calendar.HOUR_OF_DAY, 1);

            c.set(Calendar.MINUTE, 0);
        }

        dateArray.add(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(c.getTime()));

        for(int i = 0; i < 30; i++) {

            c.add(Calendar.MINUTE, 30);
            dateArray.add(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(c.getTime()));
        }

        // The old tabs are removed first so that a reload does not append a second set.
        tabLayout.removeAllTabs();

        for (String tab : dateArray) {

            TabLayout.Tab newTab = tabLayout.newTab();

            newTab.setTag(tab);

            // Set tab label as HH:mm format of it's tag
            if(tab.split(" ").length > 1) {

                newTab.setText(tab.split(" ")[1]);
            }
            else {

                newTab.setText(tab);
            }

            tabLayout.addTab(newTab);
        }

        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            // The code takes the TabLayout's first child as the container of the tab views, so
            // index i reaches the view of tab i, which gets a 16 dp right margin.
            View tab = ((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(0, 0, (int) DeviceUtils.dpToPx(16), 0);

            if(CommonUtilities.isDarkModeEnabled(this)) {

                tab.setBackground(getResources().getDrawable(R.drawable.tv_guide_tab_bg_dark_mode));
            }

            tab.requestLayout();
        }

        // The strip scrolls back to the start so the first tab is visible after a rebuild.
        tabLayout.scrollTo(0, 0);
    }

    @Override
    public void onBackPressed() {

        try {

            // popBackStackImmediate returns true only when a detail fragment was removed; in that
            // case only the fragment closes and the activity stays open.
            if(getSupportFragmentManager().popBackStackImmediate()) {

                if (swipeRefreshLayout != null) {

                    swipeRefreshLayout.setEnabled(true);
                }

                return;
            }
            else {

                // When the activity was opened from a notification, back starts PrincipalActivity
                // and finishes this one instead of the default back step.
                if(android.text.TextUtils.equals(getIntent().getStringExtra("source"), "notification")) {

                    // If come from notification go to PrincipalActivity
                    startActivity(new Intent(TvGuideActivity.this, PrincipalActivity.class));
                    finish();
                    return;
                }
            }

        } catch (Exception exception) {

        }

        // Reached when no fragment was popped and the activity was not opened from a notification,
        // and also after any exception in the block above.
        super.onBackPressed();
    }

    /**
     * Requests the footer banner only when none is loaded or pending. The banner is added to
     * bottomAdHolder only after it loads, and the holder is hidden if loading fails.
     */
    public void loadAd() {

        if (!isAdLoaded) {

            ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> paramsEntityList = new ArrayList<>();

            paramsEntityList.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "widget_tv_rehberi"));
            paramsEntityList.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("mynet_app", "widget_tv_rehberi"));

            // Both targeting pairs carry the same value, which marks requests made from this
            // screen.
            AdManagerAdRequest.Builder adRequestBuilder = AdManagerTools.getPublisherAdBuilder(this, "", null, paramsEntityList, "", "", "", new String[]{null});

            ConfigEntity.ConfigSettingsEntity.AdsConfigEntity adsConfigEntity = ConfigStorage.getInstance().getAdsConfigEntity();

            // If the ads config is missing or the footer is disabled, nothing is requested and
            // isAdLoaded stays false.
            if (adsConfigEntity != null && adsConfigEntity.other_ads.android.widget_footer.enabled) {

                final AdManagerAdView adView = new AdManagerAdView(this);

                // The previous banner is destroyed before it is replaced, so one banner at most is
                // held at a time.
                if (footerAdView != null) {
                    footerAdView.destroy();
                }
                footerAdView = adView;
                isAdLoaded = true;

                adView.setAdUnitId(adsConfigEntity.other_ads.android.widget_footer.code);

                ArrayList<AdSize> sizeList = new ArrayList<>();

                // Each configured size is a "WxH" string: "320x50" is split on "x" into
                // AdSize(320, 50).
                for (String adSize : adsConfigEntity.other_ads.android.widget_footer.sizes) {

                    String[] sizeValues = adSize.split("x");

                    AdSize size = new AdSize(Integer.parseInt(sizeValues[0]), Integer.parseInt(sizeValues[1]));
                    sizeList.add(size);
                }

                AdSize[] sizeArray = sizeList.toArray(new AdSize[0]);

                adView.setAdSizes(sizeArray);

                try {

                    adView.loadAd(adRequestBuilder.build());

                } catch (Exception exception) {

                    Utils.logExceptionToCrashlytics(exception);
                    adView.loadAd(adRequestBuilder.build());
                }

                adView.setAdListener(new AdListener() {

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                        super.onAdFailedToLoad(loadAdError);

                        // On failure the holder is hidden and the guard is cleared so the next
                        // call can try again.
                        bottomAdHolder.setVisibility(View.GONE);
                        isAdLoaded = false;
                    }

                    @Override
                    public void onAdLoaded() {

                        super.onAdLoaded();

                        // The view is detached from any parent first, because a view that still
                        // has a parent cannot be added to the holder.
                        if (adView.getParent() != null) {

                            ViewGroup parent = (ViewGroup) adView.getParent();

                            parent.removeView(adView);
                        }

                        bottomAdHolder.addView(adView);
                        bottomAdHolder.setVisibility(View.VISIBLE);
                        isAdLoaded = true;
                    }
                });
            }
        }
    }

    /**
     * Shows the onboarding overlay when the header posts its start event on the bus.
     */
    @Subscribe
    public void onShowOnboardingEventReceived(ForYouTitleHeader.ForYouOnBoardingStartEvent event) {

        showOnboardingView();
    }

    /**
     * Overlays a full-size onboarding view on the drawer layout and stores the flag that stops
     * populateGuidesList from showing it again automatically.
     */
    public void showOnboardingView() {

        isShowingOnboarding = true;

        onboardingView = new OnboardingTvGuideView(this);
        onboardingView.setFitsSystemWindows(true);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);

        drawerLayout.addView(onboardingView, params);

        OnboardingDataStorage.setTvGuide(this, true);
    }

    /**
     * Must only follow showOnboardingView, since it uses onboardingView without a null check and
     * clears it afterwards.
     */
    public void removeOnboarding() {

        isShowingOnboarding = false;

        onboardingView.setVisibility(View.GONE);
        drawerLayout.removeView(onboardingView);
        onboardingView = null;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Sends the screen-tracking name each time the activity starts, including when it returns
        // from the background.
        sendScreenTracking("Sana Özel : Tv Rehberi");
    }

    @Override
    protected void onDestroy() {

        // The pin event is posted only when the header's state differs from the value received in
        // the intent, so leaving without a change sends nothing.
        if (forYouTitleHeader.isPinChecked() != isPinned) {

            ForYouItemPinStateChangedEvent pinStateChangedEvent = new ForYouItemPinStateChangedEvent("tvguide", forYouTitleHeader.isPinChecked());

            BusProvider.getInstance().post(pinStateChangedEvent);
        }

        if(handler != null) {

            // Removing every pending callback stops the once-a-minute reload loop before the views
            // are destroyed.
            handler.removeCallbacksAndMessages(null);
        }

        if (footerAdView != null) {
            footerAdView.destroy();
        }

        super.onDestroy();
    }

    @Subscribe
    public void messageReceived(CloseAllPages closeAllPages) {

        // Sets the static flag on TabAnasayfaFragment and then finishes the activity, unless it is
        // already finishing.
        TabAnasayfaFragment.isSelected=true;
        if(!isFinishing()) {
            this.finish();
        }
    }
}
