/*
 * Shows a news timeline screen that can switch between a vertical list and a stacked card (shorts)
 * view of the same fetched items. TimelineViewModel fetches or filters the data and posts it as
 * LiveData. The observer in onCreate then rebuilds both item lists, adds a filter row and, when
 * ads are active, ad rows to the list only, and replaces both adapters. The floating button keeps
 * currentViewMode and the ViewFlipper's displayed child in step, and the back icon and detail
 * events read that mode. Otto events close the page, open a detail from the visible view, or apply
 * a category filter through the view model.
 */
package com.lorneto.android.mynetapp.timeline;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.helpers.ExoPlayerViewManager;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.CategoryEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.TimelineData;
import com.lorneto.android.mynetapp.httpconnections.entities.TimelineFilter;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.AdModel;
import com.lorneto.android.mynetapp.modules.models.TimelineFilterItemModel;
import com.lorneto.android.mynetapp.modules.models.TimelineItemModel;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.ExpressGoToDetailEvent;
import com.lorneto.android.mynetapp.otto.TimelineFilterEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.stacklayoutmanager.StackLayoutManager;
import com.lorneto.android.mynetapp.timeline.adapter.ExpressShortsRecyclerViewAdapter;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.ItemClickListenerCategory;
import com.squareup.otto.Subscribe;
import com.yuyakaido.android.cardstackview.CardStackView;

import java.util.ArrayList;

public class TimelineActivity extends BaseActivity {
	ModulesRVA timelineAdapter = new ModulesRVA();
	/**
	 * itemModels feeds the list adapter and holds the filter row, the items and any ads.
	 * itemModelsForShortsView holds only the timeline items for the card stack. Both lists are
	 * replaced with new instances, not cleared, on each data emission.
	 */
	ArrayList<BaseModel> itemModels = new ArrayList<>();
	ArrayList<BaseModel> itemModelsForShortsView = new ArrayList<>();

	Toolbar toolbar;
	ImageView toolbarMiniLogoImageView;
	SwipeRefreshLayout swipeRefreshLayout;
	RecyclerView rcyTimeline;

	RecyclerView rcyTimelineShorts;
	CardStackView cardStackView;
	StackLayoutManager manager;

	FloatingActionButton expressSwitchViewButton;
	ViewFlipper viewFlipper;

	ImageView ivTimelineLogo;
	ImageView ivTimelineMail;
	ImageView ivTimelineBack;
	ImageView ivTimelineMenu;

	TimelineViewModel viewModel;
	boolean isFilterEvent;
	ItemClickListenerCategory itemClickListenerCategory;

	/**
	 * Also serves as the index of the ViewFlipper child on screen, since VIEW_MODE_LIST (0) and
	 * VIEW_MODE_SHORTS (1) are passed straight to setDisplayedChild.
	 */
	int currentViewMode = VIEW_MODE_LIST;
	public static final int VIEW_MODE_LIST = 0;
	public static final int VIEW_MODE_SHORTS = 1;
	SwitchMaterial darkModeSwitch;
	FrameLayout bottomAdHolder;
	boolean isAdLoaded = false;
	boolean isAdRequestPending = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timeline);
		viewModel = new ViewModelProvider(this).get(TimelineViewModel.class);
		initializeComponents();
		// The stack manager is created once and reused; the observer attaches this same instance
		// to the shorts RecyclerView on every emission.
		manager = new StackLayoutManager(StackLayoutManager.ScrollOrientation.BOTTOM_TO_TOP);
		manager.setItemChangedListener(new StackLayoutManager.ItemChangedListener() {
			@Override
			public void onItemChanged(int position) {
				// Sends a tracking screen event each time the current card in the stack changes.
				sendScreenTracking("Detay: Shorts Cards");
			}
		});
		// The spinner is turned off only when the observer receives non-null data.
		swipeRefreshLayout.setRefreshing(true);
		viewModel.fetchTimeline();

		expressSwitchViewButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles between the two modes; after each switch the button icon shows the mode
				// the next tap will switch to.
				if (currentViewMode == VIEW_MODE_LIST) {
					viewFlipper.setDisplayedChild(VIEW_MODE_SHORTS);
					currentViewMode = VIEW_MODE_SHORTS;

					if (CommonUtilities.isDarkModeEnabled(TimelineActivity.this)) {
						// Eğer güncel olan dark mode ise, bu dark mode'da iken yapacak aksiyonu koydum
						expressSwitchViewButton.setImageResource(R.drawable.ic_express_list_view);
					} else { // Eğer güncel olan light mode ise, bu light mode'da iken yapacak aksiyonu koydum
						expressSwitchViewButton.setImageResource(R.drawable.ic_express_list_view_dark);
					}

					// Only the switch into shorts mode asks for the bottom banner; loadAd itself
					// skips repeat requests.
					if (Consts.isAdActive) {
						loadAd();
					}

					ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) expressSwitchViewButton.getLayoutParams();
					// Lifts the button to 80dp in shorts mode; the list branch below sets it back
					// to 16dp.
					marginParams.bottomMargin = (int) DeviceUtils.dpToPx(80);

					return;
				}

				viewFlipper.setDisplayedChild(VIEW_MODE_LIST);
				currentViewMode = VIEW_MODE_LIST;

				if (CommonUtilities.isDarkModeEnabled(TimelineActivity.this)) {
					// Eğer güncel olan dark mode ise, bu dark mode'da iken yapacak aksiyonu koydum
					expressSwitchViewButton.setImageResource(R.drawable.ic_express_shorts_view);
				} else { // Eğer güncel olan light mode ise, bu light mode'da iken yapacak aksiyonu koydum
					expressSwitchViewButton.setImageResource(R.drawable.ic_express_shorts_view_dark);
				}

				ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) expressSwitchViewButton.getLayoutParams();
				marginParams.bottomMargin = (int) DeviceUtils.dpToPx(16);
			}
		});

		viewModel.timelineDataMutableLiveData.observe(this, new Observer<TimelineData>() {
			@Override
			public void onChanged(TimelineData data) {
				// The LiveData starts out holding null, and a response without a body also posts
				// null. Both are ignored, so the current lists and the refresh spinner stay as
				// they are.
				if (data != null) {
					Log.e("timeline data", data.getItems().toString());
					itemModels = new ArrayList<>();
					itemModelsForShortsView = new ArrayList<>();
					TimelineFilterItemModel filterItemModel = null;
					TimelineItemModel timelineItemModel = null;
					ArrayList<TimelineFilter> filterArrayList = data.getFilters();
					rcyTimelineShorts.setLayoutManager(manager);

					// Prepends a selected no_filter chip labelled Akış unless the first filter
					// already is one, so the filter row offers a way back to all items. get(0)
					// requires at least one filter in the data.
					if (!TextUtils.equals(filterArrayList.get(0).timelineCategory, "no_filter")) {
						TimelineFilter timelineFilter = new TimelineFilter();
						timelineFilter.timelineCategory = "no_filter";
						timelineFilter.timelineCategoryName = "Akış";
						timelineFilter.color = "#000000";
						timelineFilter.colorDark = "#FFFFFF";
						timelineFilter.iconUrl = "";
						timelineFilter.setSelected(true);
						filterArrayList.add(0, timelineFilter);
					}

					filterItemModel = new TimelineFilterItemModel(filterArrayList);
					itemModels.add(filterItemModel);

					// Pairs each item with the first filter whose category matches, or with null
					// when none matches. The same model object goes into both lists.
					for (int i = 0; i < data.getItems().size(); i++) {
						ItemsEntity itemsEntity = data.getItems().get(i);
						TimelineFilter filter = null;

						for (int j = 0; j < data.getFilters().size(); j++) {
							if (data.getFilters().get(j).timelineCategory.equals(itemsEntity.timelineCategory)) {
								filter = data.getFilters().get(j);
								break;
							}
						}

						timelineItemModel = new TimelineItemModel(itemsEntity, filter);
						itemModels.add(timelineItemModel);
						itemModelsForShortsView.add(timelineItemModel);
					}

					// The click listener receives only the raw items, without the filter row or
					// ads.
					CategoryEntity categoryEntity = new CategoryEntity();
					categoryEntity.items = new ArrayList<>(data.getItems());

					itemClickListenerCategory.setData(categoryEntity);

					// Ads go only into the list data and are inserted after the filter row is in
					// place, so ad positions count that row; the shorts list never gets ads.
					if (Consts.isAdActive) {
						insertAds(itemModels);
					}

					timelineAdapter.setList(itemModels);
					rcyTimeline.setAdapter(timelineAdapter);

					// The shorts adapter is recreated on every emission, so it always holds the
					// current list.
					rcyTimelineShorts.setAdapter(new ExpressShortsRecyclerViewAdapter(itemModelsForShortsView));

					// Shows three cards in the stack at once.
					manager.setVisibleItemCount(3);
					manager.requestLayout();

					swipeRefreshLayout.setRefreshing(false);
				}
			}
		});

		// Created after the observer is registered, but before any data can arrive, because
		// LiveData delivers values only once the activity is started.
		itemClickListenerCategory = new ItemClickListenerCategory(this, "timeline", "Keşfet");

		setSupportActionBar(toolbar);

		// Dark colors are applied once here. setChecked runs before the change listener is
		// attached, so it does not trigger a restart.
		if (CommonUtilities.isDarkModeEnabled(this)) {
			findViewById(R.id.cl_timeline).setBackgroundColor(Color.BLACK);
			ivTimelineBack.setImageResource(R.drawable.back_icon_white);
			ivTimelineLogo.setImageResource(R.drawable.express_logo_dark);
			toolbar.setBackgroundColor(Color.BLACK);
			toolbarMiniLogoImageView.setImageTintList(ColorStateList.valueOf(Color.WHITE));
			darkModeSwitch.setChecked(true);
		} else {
			darkModeSwitch.setChecked(false);
		}

		darkModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isDark) {
				// Saves the choice, tells other subscribers, then restarts this screen so the new
				// instance's onCreate applies the theme and fetches the timeline again.
				CommonUtilities.setDarkModeEnabled(TimelineActivity.this, isDark);
				BusProvider.getInstance().post(new DarkModeChangedEvent(isDark));
				startActivity(new Intent(TimelineActivity.this, TimelineActivity.class));
				TimelineActivity.this.finish();
			}
		});

		ivTimelineBack.setOnClickListener((View v) -> {
			// In shorts mode, back returns to the list by reusing the toggle's click handler
			// instead of leaving the screen.
			if (currentViewMode == VIEW_MODE_SHORTS) {
				expressSwitchViewButton.performClick();
			} else {
				onBackPressed();
			}
		});
		ivTimelineMenu.setOnClickListener((View v) -> {

		});
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				swipeRefreshLayout.setRefreshing(true);
				viewModel.fetchTimeline();
			}
		});

		rcyTimeline.setLayoutManager(new LinearLayoutManager(this));

		// Both logos close the screen.
		ivTimelineLogo.setOnClickListener(v->finish());
		toolbarMiniLogoImageView.setOnClickListener(v->finish());
	}

	@Override
	protected void onResume() {
		super.onResume();
		sendScreenTracking("Kategori : Express/Shorts");
	}

	private void initializeComponents() {
		toolbar = findViewById(R.id.toolbar_timeline);
		ivTimelineMail = findViewById(R.id.iv_timeline_mail);
		ivTimelineBack = findViewById(R.id.iv_timeline_back);
		ivTimelineMenu = findViewById(R.id.iv_timeline_menu);
		ivTimelineLogo = findViewById(R.id.iv_timeline_logo);
		swipeRefreshLayout = findViewById(R.id.swipe_refresh_timeline);
		rcyTimeline = findViewById(R.id.rcy_timeline);

		rcyTimelineShorts = findViewById(R.id.rcy_timeline_shorts);

		viewFlipper = findViewById(R.id.view_flipper_express);

		cardStackView = findViewById(R.id.card_stack_view);
		expressSwitchViewButton = findViewById(R.id.fab_switch_view_mode);

		toolbarMiniLogoImageView = findViewById(R.id.img_express_toolbar_mini_logo);
		darkModeSwitch = findViewById(R.id.switch_detail_dark_mode);

		bottomAdHolder = findViewById(R.id.fl_ad_holder);
	}

	/**
	 * Inserts ads in place into the given list. The masthead goes to index 0, above the filter
	 * row. Body ads begin at index start and step by repeat in the already grown list, so each
	 * step counts earlier inserted ads. For example, with 10 rows, start 3 and repeat 5, ads land
	 * at 3 and 8, and the loop stops at 13, beyond the 12 rows. Between two body ads there are
	 * repeat minus one rows, and an ad is appended when start equals the size.
	 */
	private void insertAds(ArrayList<BaseModel> items) {
		// items list'ine reklam eklemesi yapılacaksa burada yapılmalıdır
		ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.OtherAdsEntity.AndroidEntity.OtherAdEntity firstAd = ConfigStorage.getInstance().getAdsConfigEntity().other_ads.android.express_masthead;
		ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.OtherAdsEntity.AndroidEntity.OtherAdEntity adBelowFeaturedTopics = ConfigStorage.getInstance().getAdsConfigEntity().other_ads.android.express_body;

		if (firstAd.enabled) {

			AdModel firstAdModel = new AdModel();
			firstAdModel.setAdSize(AdSize.LARGE_BANNER);
			firstAdModel.setAdUnitId(firstAd.code);
			firstAdModel.setService("express");
			firstAdModel.setQueueStructureEnabled(false);
			firstAdModel.setAdLinesEnabled(View.GONE);
			firstAdModel.setCategoryId("express");
			firstAdModel.setKeywords(firstAd.targeting.keywords.toArray(new String[0]));
			items.add(0, firstAdModel);

		}


		if (adBelowFeaturedTopics.enabled) {

			int start = adBelowFeaturedTopics.start;

			while (start <= items.size()) {
				AdModel adBelowFeaturedTopicsAdModel = new AdModel();
				adBelowFeaturedTopicsAdModel.setAdSize(AdSize.MEDIUM_RECTANGLE);
				adBelowFeaturedTopicsAdModel.setAdUnitId(adBelowFeaturedTopics.code);
				adBelowFeaturedTopicsAdModel.setService("express");
				adBelowFeaturedTopicsAdModel.setQueueStructureEnabled(false);
				adBelowFeaturedTopicsAdModel.setAdLinesEnabled(View.VISIBLE);
				adBelowFeaturedTopicsAdModel.setCategoryId("express");
				adBelowFeaturedTopicsAdModel.setKeywords(adBelowFeaturedTopics.targeting.keywords.toArray(new String[0]));
				items.add(start, adBelowFeaturedTopicsAdModel);
				start += adBelowFeaturedTopics.repeat;

			}

		}
	}

	/**
	 * Requests one banner for the bottom holder, using the masthead ad unit and its first
	 * targeting keyword as the Keywords parameter.
	 */
	public void loadAd() {
		// isAdLoaded becomes true only in onAdLoaded; isAdRequestPending stops a second request
		// while one is pending. A failure resets both, so the next switch into shorts retries.
		if (isAdLoaded || isAdRequestPending) return;

		ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.OtherAdsEntity.AndroidEntity.OtherAdEntity expressMastheadDE = ConfigStorage.getInstance().getAdsConfigEntity().other_ads.android.express_masthead;

		ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> paramsEntityAL = new ArrayList<>();
		// get(0) requires the masthead targeting to hold at least one keyword.
		paramsEntityAL.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", expressMastheadDE.targeting.keywords.get(0)));

		AdManagerAdRequest.Builder builder = AdManagerTools.getPublisherAdBuilder(this, "", null,
				paramsEntityAL, "", "", "", new String[]{null});

		// Returning here leaves both flags false, so the next switch into shorts checks the config
		// again.
		if (ConfigStorage.getInstance().getAdsConfigEntity() == null || !expressMastheadDE.enabled) {
			return;
		}

		AdManagerAdView adView = new AdManagerAdView(this);
		adView.setAdUnitId(expressMastheadDE.code);
		adView.setAdSize(AdSize.BANNER);
		isAdRequestPending = true;
		adView.loadAd(builder.build());
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				super.onAdFailedToLoad(loadAdError);
				// INVISIBLE hides the holder but keeps its layout space, unlike GONE.
				bottomAdHolder.setVisibility(View.INVISIBLE);
				isAdLoaded = false;
				isAdRequestPending = false;
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// Detaches the view from any earlier parent before adding it, since an Android
				// view can have only one parent.
				if (adView.getParent() != null) {
					((ViewGroup) adView.getParent()).removeView(adView);
				}

				bottomAdHolder.addView(adView);
				bottomAdHolder.setVisibility(View.VISIBLE);
				isAdLoaded = true;
				isAdRequestPending = false;
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the players tracked by ExoPlayerViewManager when this screen is destroyed.
		ExoPlayerViewManager.releaseAllPlayers();
	}

	@Subscribe
	public void messageReceived(CloseAllPages closeAllPages) {
		// Sets a static flag on TabAnasayfaFragment before closing; the isFinishing check keeps
		// finish from being called again on a screen already closing.
		TabAnasayfaFragment.isSelected = true;
		if (!isFinishing()) finish();
	}

	@Subscribe
	public void messageReceived(ExpressGoToDetailEvent event) {
		// The event position is passed together with the RecyclerView now shown, so it is read
		// against whichever view mode is active.
		if (currentViewMode == VIEW_MODE_LIST) {
			itemClickListenerCategory.onItemClicked(rcyTimeline, event.position, null);
		} else {
			itemClickListenerCategory.onItemClicked(rcyTimelineShorts, event.position, null);
		}
	}

	@Subscribe
	public void messageReceived(TimelineFilterEvent event) {
		// The view model posts a filtered copy of the data, which the observer in onCreate turns
		// into rebuilt lists and adapters. The chosen category name is also logged as a Firebase
		// event.
		isFilterEvent = true;
		viewModel.updateSelectedFilters(event.filter);
		TrackingHelper.getInstance().sendFirebaseCustomEvent(
				"kesfet_tab_click",
				"Kategori : Express/Shorts",
				event.filter.timelineCategoryName,
				"Keşfet - Kategori Filtresi"
		);
	}
}
