/*
 * Shows a two-column grid of newspapers, fetched from a configurable URL, with the user's pinned
 * papers first and, once onboarding has been seen, ads spanning full rows. The network callback,
 * onResume and removeOnboarding all rebuild the grid through populateNewspapersList. That method
 * keeps two lists in step: newsPaperModels holds papers only, and modelsWithAds is what the
 * adapter shows. Tapping a paper opens a detail fragment with the paper-only list and that paper's
 * index. A one-shot onboarding overlay is scheduled on the shared handler, which onDestroy clears.
 * A pin-state event is posted on destroy only if the header toggle changed.
 */
package com.lorneto.android.mynetapp.foryou.newspapers;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.admanagers.AdManagerCategory;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.customviews.MyAdView;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.AdModel;
import com.lorneto.android.mynetapp.modules.models.NewsPaperModel;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;
import com.lorneto.android.mynetapp.onboarding.newspapers.OnboardingNewspapersView;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.otto.DetailShareEvent;
import com.lorneto.android.mynetapp.otto.ForYouItemPinStateChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.ItemClickSupport;
import com.lorneto.android.mynetapp.tools.ShareContent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsPapersActivity extends BaseActivity {
    ModulesRVA adapter;
    /**
     * Adapter-facing list of papers mixed with AdModel items; it may be replaced by the list
     * AdManagerCategory returns, so read the field rather than caching it.
     */
    ArrayList<BaseModel> modelsWithAds;
    /**
     * Papers only, in display order, with no ads; each model's position indexes this list.
     */
    ArrayList<NewsPaperModel> newsPaperModels;
    /**
     * True once the onboarding overlay has been shown; it also gates ad insertion.
     */
    boolean newsPaperOnboarding;
    OnboardingNewspapersView onboardingView;
    boolean isPinned;
    GridLayoutManager gridLayoutManager;
    /**
     * Runs the delayed onboarding steps; onDestroy clears it so no overlay is added after the
     * activity is gone.
     */
    private final Handler handler = new Handler();

    @BindView(R.id.rcy_newspapers)
    RecyclerView newsPapersRecyclerView;

    @BindView(R.id.txt_newspapers_date)
    TextView newspapersDate;

    @BindView(R.id.toolbar_activity_newspapers)
    MyToolbarIconic toolbar;

    @BindView(R.id.left_menu_newspapers)
    LeftMenuView2 leftMenu;

    @BindView(R.id.drawer_layout_detail)
    DrawerLayout drawerLayout;

    @BindView(R.id.fyth_newspapers_header)
    ForYouTitleHeader forYouTitleHeader;

    @BindView(R.id.rl_newspapers_title_container)
    RelativeLayout titleContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_newspapers);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        toolbar.setDrawerLayout(drawerLayout);
        toolbar.getIvTextSize().setVisibility(View.GONE);
        toolbar.setShareVisibility(View.VISIBLE);
        toolbar.setDarkModeSwitchVisibility(View.GONE);
        if (leftMenu != null)
            leftMenu.setupDrawerListener(drawerLayout);

        toolbar.setup(NewsPapersActivity.this, "", "");

        if (getIntent() != null) {
            // Pin state at launch, compared in onDestroy to decide whether to announce a change.
            isPinned = getIntent().getBooleanExtra("isPinned", false);
            forYouTitleHeader.setPinChecked(isPinned);
        }

        if (CommonUtilities.isDarkModeEnabled(NewsPapersActivity.this)) {
            int collectionViewBackgroundColor = AppUIHelper.getCollectionViewDefaultBackgroundColor(this);
            newsPapersRecyclerView.setBackgroundColor(collectionViewBackgroundColor);
            titleContainer.setBackgroundColor(collectionViewBackgroundColor);
            newspapersDate.setTextColor(Color.WHITE);
        }

        newsPaperOnboarding = OnboardingDataStorage.getNewspaper(this);

        modelsWithAds = new ArrayList<>();
        newsPaperModels = new ArrayList<>();

        adapter = new ModulesRVA();

        gridLayoutManager = new GridLayoutManager(this, 2);
        // Ads fill both columns and papers take one each; the lookup reads modelsWithAds at call
        // time, so it follows the list after ads are inserted.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (modelsWithAds.get(position) instanceof AdModel)
                    return 2;
                else
                    return 1;
            }
        });

        newsPapersRecyclerView.setLayoutManager(gridLayoutManager);
        newsPapersRecyclerView.setAdapter(adapter);
        newsPapersRecyclerView.setHasFixedSize(false);

        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();
        // Default endpoint, used when the config is missing or its newspapers URL is empty.
        String newspapersUrl = "https://www.newsportal.example/haber/api/newspaper/latest";
        if (configEntity != null && !TextUtils.isEmpty(configEntity.sections.for_you.newspapers.url))
            newspapersUrl = configEntity.sections.for_you.newspapers.url;

        DataAPI api = RetrofitManager.getInstance().getAPI(DataAPI.class);
        api.getNewsPapers(newspapersUrl).enqueue(new Callback<List<NewsPaperModel>>() {
            @Override
            public void onResponse(Call<List<NewsPaperModel>> call, Response<List<NewsPaperModel>> response) {
                try {
                    List<NewsPaperModel> models = response.body();

                    // A null body, for example from an error response, becomes an empty list so
                    // the grid is simply cleared.
                    if (models == null)
                        models = new ArrayList<>();

                    populateNewspapersList(models);

                    if (!newsPaperOnboarding) {
                        // The first-time overlay waits one second after the grid fills, and
                        // showOnboardingView adds a further 150 ms.
                        handler.postDelayed(() -> showOnboardingView(), 1000);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onFailure(Call<List<NewsPaperModel>> call, Throwable t) {
            }
        });

        ItemClickSupport.addTo(newsPapersRecyclerView)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        try {
                            // Ad cells are ignored; the adapter position counts ads, so the
                            // paper's own position is passed to index newsPaperModels instead.
                            if (modelsWithAds.get(position) instanceof NewsPaperModel) {
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction ft =  fragmentManager.beginTransaction();

                                ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right,
                                        R.anim.slide_in_right,
                                        R.anim.slide_out_right);

                                ft.addToBackStack("NewsPaperDetailsFragment");

                                ft.add(R.id.fl_news_papers_detail_fragment_holder,
                                        NewsPaperDetailsFragment.newInstance(newsPaperModels, ((NewsPaperModel)modelsWithAds.get(position)).getPosition()));

                                ft.commit();
                            }
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                });
    }

    public void populateNewspapersList(List<NewsPaperModel> newsPapers) {
        // Copy first: onResume and removeOnboarding pass newsPaperModels itself, which is cleared
        // just below and would otherwise empty the input.
        List<NewsPaperModel> tmpList = new ArrayList<>(newsPapers);

        newsPaperModels.clear();
        modelsWithAds.clear();

        // Tells the adapter the lists are now empty before the rebuild below.
        adapter.notifyDataSetChanged();

        ArrayList<NewsPaperModel> pinnedNewsPapers = ForYouDataStorage.getInstance().getPinnedNewsPapers();

        // For each pinned paper, drop the first fetched paper with the same name, ignoring case,
        // so it is not shown twice. Example: fetched [A, B, C] with pinned [c] leaves [A, B].
        for (NewsPaperModel pinnedNewsPaper : pinnedNewsPapers) {
            Iterator<NewsPaperModel> newsPaperIterator = tmpList.iterator();
            while (newsPaperIterator.hasNext()) {
                NewsPaperModel newsPaperModel = newsPaperIterator.next();
                if (pinnedNewsPaper.getName().equalsIgnoreCase(newsPaperModel.getName())) {
                    newsPaperIterator.remove();
                    break;
                }
            }
        }

        // Pinned papers go in front; continuing the example, the list becomes [c, A, B].
        tmpList.addAll(0, pinnedNewsPapers);

        // Positions are renumbered 0..n-1 in final order, and the first pinnedNewsPapers.size()
        // entries are flagged pinned (c gets 0 and is pinned, A gets 1, B gets 2). Entries beyond
        // that are not set to unpinned here.
        for (int i = 0; i<tmpList.size(); i++) {
            tmpList.get(i).setPosition(i);
            if (i < pinnedNewsPapers.size())
                tmpList.get(i).setPinned(true);
        }

        modelsWithAds.addAll(tmpList);
        newsPaperModels.addAll(tmpList);

        if (!modelsWithAds.isEmpty()) {
            // The first paper's date is split on dashes and its three parts are shown in reverse
            // order joined by slashes; with fewer than three parts the text is left unchanged.
            String dateSts[] = tmpList.get(0).getDate().split("-");
            if (dateSts.length > 2)
                newspapersDate.setText(dateSts[2] + "/" + dateSts[1] + "/" + dateSts[0]);
        }

        // Ads are left out until onboarding has been seen, so the overlay lines up with plain
        // paper cells.
        if (Consts.isAdActive && newsPaperOnboarding) {
            modelsWithAds = AdManagerCategory.insertAdsToList(this, "anasayfa", modelsWithAds, 2, 4, false);
        }

        // Only the first ad gets a listener; when it loads while the overlay is up, the grid
        // scrolls back to the top so the overlay still matches the content.
        for (BaseModel baseModel : modelsWithAds) {
            if (baseModel instanceof AdModel) {
                ((AdModel) baseModel).setAdListener(new MyAdView.MyAdListener() {
                    @Override
                    public void adLoaded() {
                        if (onboardingView != null && newsPapersRecyclerView != null)
                            ((GridLayoutManager)newsPapersRecyclerView.getLayoutManager()).scrollToPosition(0);
                    }

                    @Override
                    public void adFailed() {

                    }
                });
                break;
            }
        }

        // The list is handed over again because insertAdsToList may have returned a new list
        // object.
        adapter.setList(modelsWithAds);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // When opened from a deeplink there may be no main screen beneath, so back starts
        // PrincipalActivity and then closes this one.
        if (getIntent() != null && "deeplink".equalsIgnoreCase(getIntent().getStringExtra("source"))) {
            startActivity(new Intent(NewsPapersActivity.this, PrincipalActivity.class));
            finish();
        } else
            super.onBackPressed();
    }

    @Subscribe
    public void messageReceived(CloseAllPages allPages) {
        // Sets the shared static flag on TabAnasayfaFragment before closing, for when the app
        // returns to its screens.
        TabAnasayfaFragment.isSelected = true;
        if (!isFinishing())
            finish();
    }

    @Subscribe
    public void messageReceived(DetailShareEvent event) {
        try {
            String text = "Bu özelliği Portal uygulamasında siz de deneyimleyin. " + "\n" + "https://www.newsportal.example/applink/size-ozel/gazeteler";
            ShareContent.share(NewsPapersActivity.this, "", text);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        sendScreenTracking("Sana Özel : Gazeteler");

        // Rebuilds from the current papers so pins changed elsewhere, re-read from
        // ForYouDataStorage, take effect; on first resume the list is still empty and the network
        // callback fills it.
        if (newsPaperModels != null  && !newsPaperModels.isEmpty())
            populateNewspapersList(newsPaperModels);

        if (adapter != null)
            adapter.resumeAds();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null)
            adapter.pauseAds();
    }

    @Override
    protected void onDestroy() {
        // Announces the pin toggle only when it differs from the state passed in at launch.
        if (isPinned != forYouTitleHeader.isPinChecked())
            BusProvider.getInstance().post(new ForYouItemPinStateChangedEvent("newspapers", forYouTitleHeader.isPinChecked()));

        // Drops pending onboarding runnables so they cannot touch views after destroy.
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();

        if (adapter != null)
            adapter.destroyAds(false);
    }

    @Subscribe
    public void onShowOnboardingEventReceived(ForYouTitleHeader.ForYouOnBoardingStartEvent event) {
        showOnboardingView();
    }

    public void showOnboardingView() {
        // Scrolls to the top first so the overlay lines up with the first cells.
        if (newsPapersRecyclerView != null)
            ((GridLayoutManager)newsPapersRecyclerView.getLayoutManager()).scrollToPosition(0);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onboardingView = new OnboardingNewspapersView(NewsPapersActivity.this);
                onboardingView.setFitsSystemWindows(true);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
                drawerLayout.addView(onboardingView, layoutParams);
                // Saving the flag here means the overlay appears once, even if the user leaves
                // before closing it.
                OnboardingDataStorage.setNewspaper(NewsPapersActivity.this, true);
                newsPaperOnboarding = true;
            }
        }, 150);
    }

    /**
     * Expects onboardingView to be present. The rebuild now runs with newsPaperOnboarding true, so
     * ads are inserted, and popBackStack closes any open detail fragment.
     */
    public void removeOnboarding() {
        onboardingView.setVisibility(View.GONE);
        drawerLayout.removeView(onboardingView);
        onboardingView = null;
        populateNewspapersList(newsPaperModels);
        getSupportFragmentManager().popBackStack();
    }
}
