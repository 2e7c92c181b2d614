/*
 * Runs the home screen's swipeable category pages: the active categories from stored config feed a
 * pager adapter, a tab strip mirrors the pager, and each page change updates the shared position,
 * page id and selected tab fields before pausing or resuming ads and videos in the adapter's child
 * CategoryFragments. A foreground listener registered in onCreateView rebuilds the pages after
 * more than two minutes in the background, retries login and posts app state events on the bus.
 * Bus subscriptions handle dark mode switches, open-category requests and foreground notices. The
 * static isUpdated, isSelected and selectedTab fields let other code request a rebuild or a tab
 * jump, which onResume and onHiddenChanged apply later.
 */
package com.lorneto.android.mynetapp.fragments;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.TabAnasayfaVPA;
import com.lorneto.android.mynetapp.admanagers.AdManagerInterstitial;
import com.lorneto.android.mynetapp.customviews.MyTabLayout;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.LoginDataStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity.CategoriesEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UserLoginEntity;
import com.lorneto.android.mynetapp.otto.AppStatus;
import com.lorneto.android.mynetapp.otto.ApplicationStateEvent;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.OpenCategory;
import com.lorneto.android.mynetapp.otto.ScrollUpAllCategories;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.push.PushHelper;
import com.lorneto.android.mynetapp.subscriptions.SubsManager;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.Foreground;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class TabAnasayfaFragment extends BaseFragment {

	/**
	 * Index of the page last set by MyPageListener.setPage; the child fragment at this index is
	 * the one whose ads and videos keep running.
	 */
	private int currentPosition = 0;
	/**
	 * Active categories shown as pages; null when config or its category list is missing or empty,
	 * in which case no adapter is created.
	 */
	private ArrayList<CategoriesEntity> userCategories;

	@BindView(R.id.vp_fragment_anasayfa) ViewPager viewPager;
	@BindView(R.id.tablayout_fragment_anasayfa) MyTabLayout tabLayout;
	@BindView(R.id.appbar_fragment_anasayfa) AppBarLayout appbarFragmentAnasayfa;
	@BindView(R.id.cl_fragment_anasayfa) CoordinatorLayout coordinatorLayout;
	@BindString(R.string.haberler_alinamadi) String haberler_alinamadi;

	private TabAnasayfaVPA vpAdapter;
	private View myView;
	private MyPageListener pageListener;
	private TabLayout.OnTabSelectedListener tabSelectedListener;

	/**
	 * Set from outside to ask for a rebuild of the pages on the next resume or unhide; cleared
	 * once applied.
	 */
	public static boolean isUpdated = false;

	/**
	 * When true, the next unhide jumps the pager to selectedTab through refreshTabLayout, then
	 * this is cleared.
	 */
	public static boolean isSelected = true;
	/**
	 * Written on every page and tab selection and by OpenCategory, and reset to 0 once
	 * refreshTabLayout has applied it, so a requested jump happens once.
	 */
	public static int selectedTab = 0;

	Foreground foreground;
	Foreground.Listener listener;

	/**
	 * Id of the category on screen; keeps this initial value until setPage reaches a position
	 * inside the category list.
	 */
	public static String currentPageId = "anasayfa";
	/**
	 * Time of the last move to background; it starts at 0, so a foreground event before any
	 * background event always passes the two-minute check.
	 */
	long lastAppBackgroundTime = 0;
	public DrawerLayout drawerLayout;

	/**
	 * Tab drawn bold and white by updateSelectedTabView.
	 */
	private int selectedTabIndex = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		myView = inflater.inflate(R.layout.fragment_tab_anasayfa, container, false);
		// Binding must come before setupViewPager, which reads viewPager and tabLayout.
		unbinder = ButterKnife.bind(this, myView);
		drawerLayout = getActivity().findViewById(R.id.drawer_layout);

		setupViewPager();

		foreground = Foreground.init(getActivity().getApplication());
		listener = new Foreground.Listener() {
			@Override
			public void onBecameForeground() {

				// 120000 ms is two minutes: background at t=0 and return at t=150000 gives 150000
				// > 120000, so the pages are rebuilt; a return at t=60000 keeps them.
				if (System.currentTimeMillis() - lastAppBackgroundTime > 120000) {
					refreshView();
				}

				startAutoLoginIfNeeded();
				AdManagerInterstitial.getInstance().onAppBecameForeground();

				SubsManager.getInstance().fetchSubscriptionStatusRevenueCat(null);

				// Subscription user data is fetched only for pro users who have a stored
				// subscription username.
				if (SubsManager.isProUser() && LoginDataStorage.hasUsernameForSubs()) {
					String username = LoginDataStorage.getInstance().getUsernameForSubs();
					SubsManager.getInstance().checkAndFetchSubsUserByLastUpdatedTime(username, null);
				}

				PushHelper.subscribeToFirebaseTopics();
				BusProvider.getInstance().post(new ApplicationStateEvent(true));
			}

			@Override
			public void onBecameBackground() {
				lastAppBackgroundTime = System.currentTimeMillis();
				AdManagerInterstitial.getInstance().onAppBecameBackground();
				BusProvider.getInstance().post(new ApplicationStateEvent(false));
			}
		};
		// Removed again in onDestroyView, so each created view keeps exactly one listener
		// registered.
		foreground.addListener(listener);

		// Only dark mode is recolored here; in light mode the layout's own colors stay.
		if(CommonUtilities.isDarkModeEnabled(getContext())) {
			tabLayout.setBackgroundColor(AppUIHelper.getDefaultHomePageHeaderTabBgColor(getContext()));
			viewPager.setBackgroundColor(Color.BLACK);
			myView.setBackgroundColor(Color.BLACK);
		}

		return myView;
	}

	/**
	 * Recolors the tab strip, pager and root view and swaps the page margin drawable between black
	 * and the app background whenever dark mode is toggled.
	 */
	@Subscribe
	public void messageReceived(DarkModeChangedEvent darkModeChangedEvent) {
		tabLayout.setBackgroundColor(AppUIHelper.getDefaultHomePageHeaderTabBgColor(getContext()));

		viewPager.setBackgroundColor(darkModeChangedEvent.isDarkModeEnabled ? Color.BLACK : Color.parseColor("#FAFAFA"));
		myView.setBackgroundColor(!darkModeChangedEvent.isDarkModeEnabled ? Color.parseColor("#FAFAFA") : Color.BLACK);

		viewPager.setPageMarginDrawable(darkModeChangedEvent.isDarkModeEnabled ? R.color.black : R.color.appBackground);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregisters the listener added in onCreateView so foreground changes stop reaching this
		// destroyed view.
		foreground.removeListener(listener);
	}

	@Override
	public void onResume() {

		// A pending update request rebuilds the pages and sets isSelected, so a later unhide also
		// restores selectedTab.
		if (isUpdated) {
			refreshView();
			isUpdated = false;
			isSelected = true;
		}

		super.onResume();

		// Resumes videos on the current page and pauses them on every other created page.
		resumeCurrentCategoryVideos(currentPosition);

		if(userCategories != null && userCategories.size() > currentPosition) {
			CategoriesEntity cat = userCategories.get(currentPosition);
			String category = cat.id;
		}

		AdManagerInterstitial.getInstance().handleUserScreenTransition(getActivity(), "");
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);

		// Runs only when the fragment becomes visible; unlike onResume this path keeps the
		// existing adapter and only swaps its list.
		if (!hidden) {

			if (isUpdated) {
				userCategories = getCurrentUserList();
				vpAdapter.setCategoryList(userCategories);
				vpAdapter.notifyDataSetChanged();
				isUpdated = false;
				isSelected = true;
			}

			if (isSelected) {
				refreshTabLayout();
				isSelected = false;
			}
		}
	}

	public void setupViewPager() {

		// Rebuilt on every call, including through refreshView, so a config change shows up as new
		// pages.
		userCategories = getCurrentUserList();
		if (userCategories != null) {

			vpAdapter = new TabAnasayfaVPA(getChildFragmentManager());
			vpAdapter.setCategoryList(userCategories);

			viewPager.setAdapter(vpAdapter);
			// Keeps two pages on each side of the current one alive, so their fragments stay in
			// the adapter's fragment map.
			viewPager.setOffscreenPageLimit(2);
			// Leaves a 5 dp gap between pages.
			viewPager.setPageMargin((int) DeviceUtils.dpToPx(5));
			viewPager.setPageMarginDrawable(CommonUtilities.isDarkModeEnabled(getContext()) ? R.color.black : R.color.appBackground);
			// Previous listeners are removed first so repeated calls do not stack duplicates.
			if (pageListener != null)
				viewPager.removeOnPageChangeListener(pageListener);
			pageListener = new MyPageListener();
			viewPager.addOnPageChangeListener(pageListener);

			// Creates the tabs from the adapter, so the custom tab views below must be set after
			// this call.
			tabLayout.setupWithViewPager(viewPager);

			if (tabSelectedListener != null)
				tabLayout.removeOnTabSelectedListener(tabSelectedListener);
			tabLayout.addOnTabSelectedListener(tabSelectedListener = new TabLayout.OnTabSelectedListener() {

				@Override
				public void onTabSelected(TabLayout.Tab tab) {
					selectedTabIndex = tab.getPosition();

					selectedTab = selectedTabIndex;
					if (vpAdapter != null) {
						if (vpAdapter.getFragments() != null) {
							CategoryFragment cf = fragmentByPosition(tab.getPosition());
							// Ads of the newly selected category refresh only when the stored
							// config enables content ad refresh.
							if(cf != null && ConfigStorage.getInstance().getConfigEntity().config.ads_config.content_ads.refresh) {
								cf.refreshAllAds();
							}
						}
					}

					updateSelectedTabView();
				}

				@Override
				public void onTabUnselected(TabLayout.Tab tab) {
					updateSelectedTabView();
				}

				@Override
				public void onTabReselected(TabLayout.Tab tab) {
					updateSelectedTabView();
				}
			});

			try {
				// Tab i and category i match because the tabs come from the adapter built on
				// userCategories.
				for (int i=0; i<tabLayout.getTabCount(); i++) {
					CategoriesEntity ce = userCategories.get(i);
					TabLayout.Tab tab = tabLayout.getTabAt(i);
					tab.setCustomView(R.layout.header_tab_item_view);
					TextView tabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);

					// The icon shows only when the expected name sits at that fixed index: a star
					// at index 1, a puzzle at index 3.
					if (i == 1 && "Size Özel".equalsIgnoreCase(ce.display_name)) {
						((ImageView)tab.getCustomView().findViewById(R.id.img_tab_icon)).setImageResource(R.drawable.ic_star);
						tab.getCustomView().findViewById(R.id.img_tab_icon).setVisibility(View.VISIBLE);
					}
					if (i == 3 && "Oyun".equalsIgnoreCase(ce.display_name)) {
						((ImageView)tab.getCustomView().findViewById(R.id.img_tab_icon)).setImageResource(R.drawable.ic_puzzle);
						tab.getCustomView().findViewById(R.id.img_tab_icon).setVisibility(View.VISIBLE);
					}

					tabTitle.setText(ce.display_name);
					tabTitle.setTag(i);
				}
				// Applies the bold highlight to the tab at selectedTabIndex.
				updateSelectedTabView();
			} catch (Exception ex) {

			}
		} else {
			// Reached only when config or its category list is missing or empty; when every
			// category is inactive an empty pager is built instead.
			Toast.makeText(mContext, haberler_alinamadi, Toast.LENGTH_LONG).show();
		}
	}

	private void updateSelectedTabView() {
		// Compares each tab's position with selectedTabIndex: the match gets bold white text and a
		// white icon tint, the others get normal text in the tab text color, and their icon tint
		// is left as it was.
		try {
			for (int i=0; i<tabLayout.getTabCount(); i++) {
				TabLayout.Tab tab = tabLayout.getTabAt(i);
				if (tab != null && tab.getCustomView() != null) {
					TextView tabTitle = tab.getCustomView().findViewById(R.id.tv_tab_title);
					ImageView tabIcon = tab.getCustomView().findViewById(R.id.img_tab_icon);
					if (tab.getPosition() == selectedTabIndex) {
						tabTitle.setTypeface(null, Typeface.BOLD);
						tabTitle.setTextColor(Color.WHITE);
						ImageViewCompat.setImageTintList(tabIcon, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));

					} else {
						tabTitle.setTypeface(null, Typeface.NORMAL);
						tabTitle.setTextColor(getResources().getColor(R.color.tabLayoutText));

					}
				}
			}
		} catch (Exception ex) {}
	}

	/**
	 * Forwards pager events to the fragment: a selection pauses ads on other pages, updates shared
	 * state and notifies the new page, and the settle that follows asks every category to scroll
	 * up.
	 */
	class MyPageListener implements ViewPager.OnPageChangeListener {

		// set on page selection, consumed once scrolling settles
		boolean isFirst = false;

		/**
		 * Calls setPage(0) so the position, page id and activity info describe the first page as
		 * soon as setupViewPager creates the listener.
		 */
		public MyPageListener() {
			setPage(0);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// Arms a single ScrollUpAllCategories post for when this selection's scroll settles.
			isFirst = true;
			// Runs before setPage, so currentPosition still holds the old page here.
			pauseAllCategoryAds(position, currentPosition);
			setPage(position);

			Log.d("CategoryFragment", "onPageSelected :" + position);

			CategoryFragment currentFragment = fragmentByPosition(position);
			if (currentFragment != null) {
				currentFragment.onFragmentSelected();
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (state == ViewPager.SCROLL_STATE_IDLE && isFirst) {
				BusProvider.getInstance().post(new ScrollUpAllCategories(true));
				isFirst = false;
			}
		}

		public void setPage(int position) {

			// Rebinds the views when they have been cleared by unbind, since the code below reads
			// viewPager.
			if (coordinatorLayout == null)
				unbinder = ButterKnife.bind(TabAnasayfaFragment.this, myView);

			currentPosition = position;
			selectedTab = position;

			// Out of range: position and selectedTab are still updated, but the page id and
			// activity info are not.
			if (((TabAnasayfaVPA) viewPager.getAdapter()).getCategoryList().size() <= position)
				return;
			ConfigEntity.CategoriesEntity categoryEntity = ((TabAnasayfaVPA) viewPager.getAdapter()).getCategoryList().get(position);
			currentPageId = categoryEntity.id;

			// Category name, page URL and screen tracking reach the host only when it is
			// PrincipalActivity.
			if (mContext instanceof PrincipalActivity) {
				PrincipalActivity p = (PrincipalActivity) mContext;
				p.setCurrentCategoryName(categoryEntity.display_name);
				if(categoryEntity.urls != null) {
					p.setCurrentPageUrl(categoryEntity.urls.web_url);
				}

				// send screens tracking
				p.sendScreenTracking(categoryEntity.display_name);
			}

			resumeCurrentCategoryVideos(currentPosition);
		}
	}

	///////////////////// common methods

	public void refreshView() {
		// Builds a new adapter and tab set, then lets the custom tab strip refresh itself.
		setupViewPager();

		tabLayout.refreshTabLayout();
	}

	public void refreshTabLayout() {
		if (viewPager != null) {
			// Jumps without animation; a following selection event runs setPage and the tab
			// listener as usual.
			viewPager.setCurrentItem(selectedTab, false);
			selectedTab = 0;
		}
	}

	@Subscribe
	public void messageReceived(OpenCategory openCategory) {
		// Stored as well as applied, so a later refreshTabLayout jumps to the same index.
		selectedTab = openCategory.index;
		viewPager.setCurrentItem(openCategory.index);
	}

	@Subscribe
	public void messageReceived(AppStatus appStatus) {
		// The current page gets true and every other created page gets false; when the current
		// page's fragment has not been created yet, no page is notified.
		if (appStatus.isAppForeground && vpAdapter != null) {
			CategoryFragment currentFragment = fragmentByPosition(currentPosition);
			ArrayList<CategoryFragment> list = vpAdapter.getFragmentsAsList();
			for (int i = 0; i < list.size(); i++) {
				CategoryFragment categoryFragment = list.get(i);
				if (categoryFragment != null && currentFragment != null && !categoryFragment.equals(currentFragment)) {
					categoryFragment.onAppEnterForeground(false);
				}
			}

			if (currentFragment != null)
				currentFragment.onAppEnterForeground(true);
		}
	}

	//////////////////////// for ads ////////////////////

	void pauseAllCategoryAds(int currentPosition, int oldPosition) {
		// Each created CategoryFragment gets true when its own index differs from currentPosition
		// and false when it is the current page.
		try {
			SparseArray<Fragment> fragmentsList = this.vpAdapter.getFragments();
			if (fragmentsList != null) {
				for (int i = 0; i < fragmentsList.size(); i++) {
					if (fragmentsList.valueAt(i) != null && fragmentsList.valueAt(i) instanceof CategoryFragment) {
						CategoryFragment cf = (CategoryFragment) fragmentsList.valueAt(i);
						cf.toggleAllAdsStates(cf.getFragmentIndex() != currentPosition);
					}
				}
			}
		} catch (Exception ex) {
		}
	}

	//////////////////////// for videos ////////////////////

	void resumeCurrentCategoryVideos(int currentPosition) {
		// Same pass as the ads one: videos in pages other than currentPosition are toggled off and
		// the current page's are toggled on.
		try {
			SparseArray<Fragment> fragmentsList = this.vpAdapter.getFragments();
			if (fragmentsList != null) {
				for (int i = 0; i < fragmentsList.size(); i++) {
					if (fragmentsList.valueAt(i) != null && fragmentsList.valueAt(i) instanceof CategoryFragment) {
						CategoryFragment cf = (CategoryFragment) fragmentsList.valueAt(i);
						cf.toggleAllVideoStates(cf.getFragmentIndex() != currentPosition);
					}
				}
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Pauses videos in every created CategoryFragment, the current page included.
	 */
	void pauseAllCategoryVideos() {
		try {
			SparseArray<Fragment> fragmentsList = this.vpAdapter.getFragments();
			if (fragmentsList != null) {
				for (int i = 0; i < fragmentsList.size(); i++) {
					if (fragmentsList.valueAt(i) != null && fragmentsList.valueAt(i) instanceof CategoryFragment) {
						CategoryFragment cf = (CategoryFragment) fragmentsList.valueAt(i);
						cf.pauseAllVideos();
					}
				}
			}
		} catch (Exception ex) {
		}
	}

	private CategoryFragment fragmentByPosition(int position) {
		// Returns null when the adapter has no fragment map, when no fragment is stored at that
		// position, or when the one stored is not a CategoryFragment.
		SparseArray<Fragment> fragmentsList = this.vpAdapter.getFragments();
		if (fragmentsList == null) return null;

		Fragment fragment = fragmentsList.get(position);

		if (fragment instanceof CategoryFragment) {
			return (CategoryFragment) fragment;
		}
		return null;
	}

	public int getCurrentPageIndex() {
		return currentPosition;
	}

	private ArrayList<CategoriesEntity> getCurrentUserList() {

		ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();

		if (configEntity == null) {
			return null;
		}

		ArrayList<CategoriesEntity> categoriesEntityList = configEntity.categories;
		if (categoriesEntityList == null || categoriesEntityList.size() == 0) {
			return null;
		}

		// Keeps config order, skipping null and inactive entries; when all are inactive the result
		// is empty rather than null.
		ArrayList<CategoriesEntity> savedList = new ArrayList<>();

		for (int i = 0; i < categoriesEntityList.size(); i++) {
			CategoriesEntity ce = categoriesEntityList.get(i);
			if (ce != null && ce.active) {
				savedList.add(ce);
			}
		}
		return savedList;
	}

	////////////// auto login //////////////////////

	private void startAutoLoginIfNeeded() {

		// Logs in again with the stored credentials; only a valid UserLoginEntity is saved, and
		// failures are ignored.
		if (LoginDataStorage.getInstance().isAutoLoginRequired()) {

			String username = LoginDataStorage.getInstance().getUsername();
			String password = LoginDataStorage.getInstance().getPassword();

			RetrofitManager.getInstance().login(username, password, new RetrofitManager.DataLoadInterface() {
				@Override
				public void onSuccess(Object data) {
					if (data != null && data instanceof UserLoginEntity) {
						UserLoginEntity userLoginEntity = (UserLoginEntity) data;
						if (userLoginEntity.isValid()) {
							LoginDataStorage.getInstance().updateAndSave(userLoginEntity, MynetHaberApp.getMynetApp().getApplicationContext());
						}
					}
				}

				@Override
				public void onFailure() {
				}
			});
		}
	}

}
