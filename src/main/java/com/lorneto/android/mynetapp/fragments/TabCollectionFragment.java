/*
 * Shows one news collection tab through the MyCategory view. Its id, name and server URL come
 * either from a NavigationEntity or from separate strings, both passed in fragment arguments.
 * onCreateView builds a category from them and chooses a strategy by category id: country news or
 * regular. It hands the fragment to that strategy, then starts loading data. The lifecycle methods
 * pause, resume or destroy ads and pause videos on MyCategory. The Otto event handlers refresh
 * videos or remove ads. selectedCityCode must be set before onCreateView for it to reach
 * MyCategory.
 */
package com.lorneto.android.mynetapp.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerInterstitial;
import com.lorneto.android.mynetapp.customviews.MyCategory;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.otto.RewardedAdsFreeEvent;
import com.lorneto.android.mynetapp.otto.VideoStatusUpdate;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.strategies.CollectionFragmentStrategy;
import com.lorneto.android.mynetapp.strategies.CountryNewsStrategy;
import com.lorneto.android.mynetapp.strategies.RegularCollectionStrategy;
import com.lorneto.android.mynetapp.tools.Consts;
import com.squareup.otto.Subscribe;

public class TabCollectionFragment extends BaseFragment {

    private static final String TAG = "TabCollectionFragment";
    /**
     * Compared case-insensitively with the category id in onCreateView to choose
     * CountryNewsStrategy.
     */
    public static final String COUNTRY_NEWS_TAB_ID = "tab_yurthaber";

    @BindView(R.id.my_category_collection)
    MyCategory myCategory;

    /**
     * These public getters give code holding the fragment access to the bound header, spinner and
     * toolbar views.
     */
    public MyCategory getMyCategory() {
        return myCategory;
    }

    @BindView(R.id.rl_collection_tab_header)
    RelativeLayout rlCollectionTabHeader;

    @BindView(R.id.rl_country_news_tab_header)
    RelativeLayout rlCountryNewsHeader;

    @BindView(R.id.tv_collection_tab_header)
    TextView tvCollectionTabHeader;

    @BindView(R.id.tv_country_news_header)
    TextView tvCountryNewsHeader;

    public RelativeLayout getRlCountryNewsHeader() {
        return rlCountryNewsHeader;
    }

    public RelativeLayout getRlCollectionTabHeader() {return rlCollectionTabHeader;}

    public TextView getTvCollectionTabHeader() {
        return tvCollectionTabHeader;
    }

    public TextView getTvCountryNewsHeader() {
        return tvCountryNewsHeader;
    }

    @BindView(R.id.sp_cities_country_news)
    Spinner spinnerCountry;

    public Spinner getSpinnerCountry() {return spinnerCountry;}

    @BindView(R.id.frame_ly_toolbar)
    FrameLayout frame_ly_toolbar;

    public FrameLayout getFrame_ly_toolbar() {
        return frame_ly_toolbar;
    }

    @BindView(R.id.cl_collection)
    CoordinatorLayout coordinatorLayout;


    /**
     * The inflated root is kept so that onResume can bind the fields to it again.
     */
    private View myView;

    private String mId;
    private String mName;
    private String mServerUrl;
    /**
     * Filled only by setSelectedCityCode and passed to MyCategory in onCreateView. It stays null
     * if the setter is never called.
     */
    private String selectedCityCode;
    private DrawerLayout drawerLayout;
    private CollectionFragmentStrategy strategy;

    public void setStrategy(CollectionFragmentStrategy strategy) {
        this.strategy = strategy;
    }

    public void setMServerUrl(String mServerUrl) {
        this.mServerUrl = mServerUrl;
    }

    public String getMServerUrl() {
        return mServerUrl;
    }

    ConfigEntity.NavigationEntity navigationEntity;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment TabCollectionFragment.
     */
    public static TabCollectionFragment newInstance(final String categoryId, final String name,
                                                    final String serverUrl) {
        // Arguments are stored under "id", "name" and "serverUrl", and onCreate reads them back
        // under the same keys.
        TabCollectionFragment fragment = new TabCollectionFragment();
        Bundle args = new Bundle();
        args.putString("id", categoryId);
        args.putString("name", name);
        args.putString("serverUrl", serverUrl);
        fragment.setArguments(args);

        return fragment;
    }

    public static TabCollectionFragment newInstance(final ConfigEntity.NavigationEntity navigationEntity) {
        TabCollectionFragment fragment = new TabCollectionFragment();
        Bundle args = new Bundle();
        // When this entity is present, onCreateView uses its values and overwrites mId, mName and
        // mServerUrl.
        args.putSerializable("navigationEntity", navigationEntity);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the fragment (e.g. upon
     * screen orientation changes).
     */
    public TabCollectionFragment() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each factory sets only its own keys, so the keys from the other factory read back as
        // null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mId = bundle.getString("id");
            mName = bundle.getString("name");
            mServerUrl = bundle.getString("serverUrl");
            navigationEntity = (ConfigEntity.NavigationEntity) bundle.getSerializable("navigationEntity");
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {



        myView = inflater.inflate(R.layout.fragment_tab_collection, container, false);
        unbinder = ButterKnife.bind(this, myView);

        drawerLayout = getActivity().findViewById(R.id.drawer_layout);

        myCategory.isCollection(true);
        // With an entity, its values replace the fields, so later page tracking uses the entity's
        // name. Only the other branch also calls setServerUrl.
        if (navigationEntity != null) {
            ConfigEntity.CategoriesEntity category = new ConfigEntity.CategoriesEntity();
            category.id = navigationEntity.id;
            category.display_name = navigationEntity.name;
            category.server_url = navigationEntity.server_url;

            mId = navigationEntity.id;
            mName = navigationEntity.name;
            mServerUrl = navigationEntity.server_url;

            myCategory.setAppCategory(category);
        }else{
            ConfigEntity.CategoriesEntity category = new ConfigEntity.CategoriesEntity();
            category.id = mId;
            category.display_name = mName;
            category.server_url = mServerUrl;
            myCategory.setAppCategory(category);
            myCategory.setServerUrl(mServerUrl);
        }


        // Reads the category id from the category set just above, so the strategy matches
        // whichever source won.
        if (myCategory.getCategoryId().equalsIgnoreCase(COUNTRY_NEWS_TAB_ID)) {
            setStrategy(new CountryNewsStrategy());
        } else {
            setStrategy(new RegularCollectionStrategy());
        }

        // The strategy gets this fragment after the category is set and before data is loaded.
        strategy.execute(this);


        myCategory.setSelectedCityCode(selectedCityCode);
        myCategory.loadDataIfNeeded(mServerUrl);

        // A page view is logged only when the refresh callback reports false.
        myCategory.setRefreshListener(refreshed -> {
            if (refreshed==false) {
                //TAB COLLECTION FRAGMENT
                TrackingHelper.getInstance().logPageViewWithScreenName(mName, getActivity());
            }
        });

        if (CommonUtilities.isDarkModeEnabled(getContext())) {
            myCategory.setBackgroundColor(Color.BLACK);
            frame_ly_toolbar.setBackgroundColor(AppUIHelper.getDefaultHomePageHeaderTabBgColor(getContext()));

        }

        return myView;
    }

    @Override
    public void onResume() {

        // A null coordinatorLayout is taken to mean the bindings were cleared. They are bound
        // again to the kept myView before super.onResume and the ad resume use them.
        if (coordinatorLayout == null) {
            unbinder = ButterKnife.bind(this, myView);
        }
        super.onResume();
        resumeAllAds();

        //TAB COLLECTION FRAGMENT
        TrackingHelper.getInstance().logCategoryPage(mName, false, getActivity());

        // Reports a screen change to the interstitial manager, with an empty string as the second
        // argument.
        AdManagerInterstitial.getInstance().handleUserScreenTransition(getActivity(),"");
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseAllAds();
        pauseAllVideos();

    }

    /**
     * Ads are destroyed and videos paused before super.onDestroyView runs.
     */
    @Override
    public void onDestroyView() {
        // Stop everything else
        destroyAllAds();
        pauseAllVideos();
        super.onDestroyView();
    }

    /**
     * Callback that's triggered by OTTO event bus for video status.
     */
    @Subscribe
    public void messageReceived(final VideoStatusUpdate videoStatusUpdate) {
        // Events can arrive when no MyCategory is bound, so the update is skipped in that case.
        if(myCategory != null) {
            myCategory.updateVideos(videoStatusUpdate.categoryId);
        }
    }

    @Subscribe
    public void messageReceived(RewardedAdsFreeEvent event) {
        // Ads are removed only when Consts.isAdActive is false at the time the event arrives.
        if(!Consts.isAdActive)
        {
            if(myCategory != null)
                myCategory.removeAllAds();
        }
    }

    /**
     * Each ad and video helper does nothing while myCategory is null.
     */
    public void resumeAllAds() {

        if(myCategory != null)
            myCategory.resumeAds();
    }

    public void pauseAllAds()
    {
        if(myCategory != null)
            myCategory.pauseAds();
    }

    private void destroyAllAds()
    {
        if(myCategory != null)
            myCategory.destroyAds();
    }

    public void pauseAllVideos()
    {
        if(myCategory != null)
            myCategory.pauseVideos();
    }




    public void setSelectedCityCode(String selectedCityCode) {
        this.selectedCityCode = selectedCityCode;
    }
}
