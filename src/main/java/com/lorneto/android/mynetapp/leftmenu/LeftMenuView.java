/*
 * Builds the app's left navigation drawer and turns taps in it into page switches, activity
 * launches or dialogs. init builds a RecyclerView list from the stored config plus fixed entries,
 * clears the activity's existing fragments and seeds mFragments with the main page. A tap goes
 * from onItemClicked to setPage, which logs the tap through fireMenuClickEvent and then branches
 * on the row's module type, item type and id. In-app pages are created on first use, stored in
 * mFragments and added to content_frame under the same string as tag; setCurrentPage hides the
 * others and shows one. removeFragmentsExceptMain and the pop-to-root methods shrink the set back
 * to the main page, and reCreateCategoryList inserts category rows after the categories entry,
 * collapsed or expanded.
 */
package com.lorneto.android.mynetapp.leftmenu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.CategoryEditActivity;
import com.lorneto.android.mynetapp.LoginRegisterActivity;
import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.foryou.bankcampaigns.BankCampaignsActivity;
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreActivity;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastActivity;
import com.lorneto.android.mynetapp.foryou.weather.WeatherForYouActivity;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.fragments.FeedbackFragment;
import com.lorneto.android.mynetapp.fragments.TabAnasayfaFragment;
import com.lorneto.android.mynetapp.fragments.TabAyarlarFragment;
import com.lorneto.android.mynetapp.fragments.TabCollectionFragment;
import com.lorneto.android.mynetapp.fragments.TabKategorilerFragment;
import com.lorneto.android.mynetapp.fragments.TabMyListFragment;
import com.lorneto.android.mynetapp.fragments.TabSurveysFragment;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.noads.NoAdsActivity;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.OpenCategory;
import com.lorneto.android.mynetapp.otto.VideoStatusUpdate;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.subscriptions.SubsManager;
import com.lorneto.android.mynetapp.tools.ItemClickSupport;
import com.lorneto.android.mynetapp.tools.LogUtil;
import com.lorneto.android.mynetapp.tools.ShareContent;
import com.lorneto.android.mynetapp.tools.Utils;
import com.lorneto.android.mynetapp.videotab.VideoFeedActivity;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.map.ListOrderedMap;

/**
 * The context must be an AppCompatActivity, because init casts it. The view also listens for row
 * clicks and for the profile row's login and settings actions.
 */
public class LeftMenuView extends FrameLayout implements ItemClickSupport.OnItemClickListener, LeftMenuRVA.UserProfileActionsListener {

    private AppCompatActivity activity;
    private Context context;
    /**
     * Pages hosted in content_frame, keyed by the same string used as their fragment tag. setPage
     * and openSettings check this map before creating a page, so each page is added once.
     * removeFragmentsExceptMain keeps only the ANA_SAYFA entry.
     */
    public HashMap<String, BaseFragment> mFragments;
    /**
     * These page keys are also compared with item ids in setPage, including ids that come from the
     * config's navigation entries, so a changed value must still match those ids.
     */
    public static String ANA_SAYFA = "tab_anasayfa";
    private static String MY_LIST = "my_list";
    private static String HAVA_DURUMU = "tab_havadurumu";
    private static String MYNET_PODCAST = "mynet_podcast";
    private static String AYARLAR = "tab_ayarlar";
    private static String ADS_FREE = "ads_free";
    public static String KATEGORILER = "tab_kategoriler";
    private static String VIDEOS = "tab_videos";
    private static String SURVEY = "survey";
    private static String LIVE_SCORE = "live_score";
    //drawer
    public static String TYPE_DYNAMIC_CATEGORY = "dynamic_category";
    private static String TYPE_CATEGORY_EDIT = "category_edit";
    private static String TYPE_SUB_CATEGORY = "sub_category";
    private static String TYPE_YORUM_YAP = "yorum_yap";
    private static String TYPE_PAYLAS = "paylas";
    private static String TYPE_GORUS_BILDIR = "gorus_bildir";
    private static String TYPE_REKLAM_VER = "reklam_ver";
    private static String TYPE_DYNAMIC_APP = "dynamic_app";
    private static String BANK_CAMPAIGNS = "bank_campaigns";

    //-------------------------------------------------------------

    LeftMenuRVA adapter;
    /**
     * Row view of the last click, kept so the SHOW_ALL branch of setPage can update that row's
     * label and arrow.
     */
    private View currentRecyclerviewItem;

    @BindView(R.id.rv_main_left)
    RecyclerView rvLeftMenu;
    @BindView(R.id.rl_main_left)
    RelativeLayout relativeLayout;
    // region other
    @BindString(R.string.app_name)
    String appName;

    private View view;
    /**
     * Number of active categories that reCreateCategoryList inserts while the list is collapsed.
     */
    private static int COLLAPSED_LIST_COUNT = 5;
    /**
     * Starts collapsed. clickShowAll flips it, and refreshList reuses it so a rebuild keeps the
     * user's choice.
     */
    private boolean isCollapsed = true;
    //endregion

    //region prepare

    public LeftMenuView(@NonNull Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public LeftMenuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public LeftMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public LeftMenuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * All four constructors call this. Order matters: the layout is inflated and bound before the
     * RecyclerView is used, old fragments are removed before mFragments is created, and the main
     * page is only registered in the map here, not added to the fragment manager.
     */
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        activity = (AppCompatActivity) context;

        // Inflated without a parent and attached later with addView, so ButterKnife binds against
        // this tree before it is attached.
        view = inflate(context, R.layout.view_left_menu, null);
        ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvLeftMenu.setLayoutManager(layoutManager);
        // Declares that adapter changes do not alter the RecyclerView's own size, which skips
        // relayout of the list container on data changes.
        rvLeftMenu.setHasFixedSize(true);

        // The stored config must already be loaded, since createAdapter reads its navigation and
        // apps lists directly.
        ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();
        adapter = createAdapter(configEntity);
        rvLeftMenu.setAdapter(adapter);
        // register item click listener
        ItemClickSupport.addTo(rvLeftMenu).setOnItemClickListener(this);

        // Removes every fragment the activity's manager already holds, so the map built next and
        // the manager start out in step.
        removeOldFragments();

        mFragments = new HashMap<>();
        // Only the main page exists at start; every other page is created on its first tap.
        TabAnasayfaFragment tabAnasayfaFragment = new TabAnasayfaFragment();
        mFragments.put(ANA_SAYFA, tabAnasayfaFragment);
        addView(view);

        // Only dark mode gets a custom background here. Light mode keeps the layout's own colour
        // until a DarkModeChangedEvent arrives.
        if (CommonUtilities.isDarkModeEnabled(this.context)) {
            int bgColor = AppUIHelper.getCollectionViewDefaultBackgroundColor(context);
            relativeLayout.setBackgroundColor(bgColor);
            rvLeftMenu.setBackgroundColor(bgColor);
        }
    }

    /**
     * Otto delivers this only while the view is registered on the bus. The container and the list
     * get the same colour so no strip of a different colour shows between them.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        int bgColor;
        if (event.isDarkModeEnabled) {
            bgColor = Color.parseColor("#303030");
        } else {
            bgColor = Color.WHITE;
        }
        relativeLayout.setBackgroundColor(bgColor);
        rvLeftMenu.setBackgroundColor(bgColor);
    }

    /**
     * A null drawer is ignored. Only the opened callback does work: for non-subscribers every
     * opening sends one subscription impression and one menu impression, so repeated openings are
     * each counted.
     */
    public void setupDrawerListener(DrawerLayout drawer) {
        if (drawer == null) {
            return;
        }
        DrawerLayout.DrawerListener mDrawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {
            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                if (!SubsManager.isProUser()) {
                    TrackingHelper.getInstance().sendSubsImpressionEvent("Left Menu");
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("menu_impression", "Left Menu", "Left Menu", "Sol Menü - Görüntüleme");
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {

            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        };
        drawer.addDrawerListener(mDrawerListener);
    }

    /**
     * Releases the adapter's models and drops the activity and context. After this, any method
     * that reaches activity or context, such as closeLeftMenu or setPage, would throw, so none may
     * run on a detached view.
     */
    @Override
    protected void onDetachedFromWindow() {
        adapter.destroyAllModels();
        super.onDetachedFromWindow();
        activity = null;
        context = null;
    }

    /**
     * Builds the ordered menu. Most keys are "a" plus a running counter that is incremented before
     * each insert, so every key is unique. A repeated key in a ListOrderedMap would overwrite the
     * old row in place instead of adding one. The ads-free row is added only for non-subscribers.
     */
    private LeftMenuRVA createAdapter(ConfigEntity configEntity) {
        LeftMenuRVA adapter = new LeftMenuRVA();
        ListOrderedMap<String, LeftMenuBaseModel> modules = new ListOrderedMap<>();
        modules.put("a" + 1, new ModelLeftMenuHeader());
        int indis = 2;
        modules.put("a" + indis, new ModelLeftMenuDivider());
        indis++;
        modules.put("user_profile" + indis, new ModelLeftMenuUserProfile());
        indis++;
        modules.put("a" + indis, new ModelLeftMenuDivider());
        if (!SubsManager.isProUser()) {
            modules.put(ADS_FREE, new ModelLeftMenuAdsFree());
        }
        ConfigEntity.NavigationEntity navigationEntity;
        boolean isLiveScoreEnabled = true;
        int liveIndex = 2;
        // Extra entries are slotted in just before navigation item i. With navigation [N0, N1, N2,
        // N3] and live score enabled at order 2, the list becomes N0, N1, surveys, live score, N2,
        // podcast, my list, N3. With fewer than three entries surveys never appears, with fewer
        // than four podcast and my list never appear, and an order at or beyond the list size
        // drops live score.
        for (int i = 0; i < configEntity.navigation.size(); i++) {
            try {
                // The remote flag and order are reread on every pass. If parsing fails, the
                // previous values stay, and the starting values are enabled at order 2.
                isLiveScoreEnabled = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("canliskor_config"), JsonObject.class).get("android").getAsJsonObject().get("sidemenu_enabled").getAsBoolean();
                liveIndex = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("canliskor_config"), JsonObject.class).get("android").getAsJsonObject().get("sidemenu_order").getAsInt();
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            // Entries built here use the custom navigation type, empty urls and a bundled drawable
            // as icon, so setPage recognises them by id rather than as collections.
            if (i == 2) {
                navigationEntity = new ConfigEntity.NavigationEntity();
                navigationEntity.id = LeftMenuView.SURVEY;
                navigationEntity.navigation_type = "custom";
                navigationEntity.name = "Anketler";
                navigationEntity.urls = new ConfigEntity.NavigationEntity.UrlsEntity();
                navigationEntity.theme = new ConfigEntity.NavigationEntity.ThemeEntity();
                String iconUri = "android.resource://com.lorneto.android.mynetapp/drawable/ic_left_menu_surveys";
                navigationEntity.theme.icon_url = iconUri;
                ModelLeftMenuItem item = new ModelLeftMenuItem(TYPE_DYNAMIC_CATEGORY, false, false, navigationEntity);
                indis++;
                modules.put("a" + indis, item);
            }
            if (isLiveScoreEnabled && i == liveIndex) {
                navigationEntity = new ConfigEntity.NavigationEntity();
                navigationEntity.id = LIVE_SCORE;
                navigationEntity.navigation_type = "custom";
                navigationEntity.name = "Canlı Skor";
                navigationEntity.urls = new ConfigEntity.NavigationEntity.UrlsEntity();
                navigationEntity.theme = new ConfigEntity.NavigationEntity.ThemeEntity();
                String iconUri = "android.resource://com.lorneto.android.mynetapp/drawable/ic_for_you_live_score_dark";
                navigationEntity.theme.icon_url = iconUri;
                ModelLeftMenuItem item = new ModelLeftMenuItem(TYPE_DYNAMIC_CATEGORY, false, false, navigationEntity);
                indis++;
                modules.put("a" + indis, item);
            }
            if (i == 3) {
                navigationEntity = new ConfigEntity.NavigationEntity();
                navigationEntity.id = MYNET_PODCAST;
                navigationEntity.navigation_type = "custom";
                navigationEntity.name = "Mynet'in Sesi";
                navigationEntity.urls = new ConfigEntity.NavigationEntity.UrlsEntity();
                navigationEntity.theme = new ConfigEntity.NavigationEntity.ThemeEntity();
                String iconUri = "android.resource://com.lorneto.android.mynetapp/drawable/podcast_left_menu";
                navigationEntity.theme.icon_url = iconUri;
                ModelLeftMenuItem item = new ModelLeftMenuItem(TYPE_DYNAMIC_CATEGORY, false, false, navigationEntity);
                indis++;
                modules.put("a" + indis, item);
            }
            if (i == 3) {
                navigationEntity = new ConfigEntity.NavigationEntity();
                navigationEntity.id = MY_LIST;
                navigationEntity.navigation_type = "custom";
                navigationEntity.name = "Listem";
                navigationEntity.urls = new ConfigEntity.NavigationEntity.UrlsEntity();
                navigationEntity.theme = new ConfigEntity.NavigationEntity.ThemeEntity();
                String iconUri = "android.resource://com.lorneto.android.mynetapp/drawable/ic_story_card_bookmark";
                navigationEntity.theme.icon_url = iconUri;
                ModelLeftMenuItem item = new ModelLeftMenuItem(TYPE_DYNAMIC_CATEGORY, false, false, navigationEntity);
                indis++;
                modules.put("a" + indis, item);
            }

            // Each config navigation entry follows whatever extras were inserted for its index.
            ModelLeftMenuItem item = new ModelLeftMenuItem(TYPE_DYNAMIC_CATEGORY, false, false, configEntity.navigation.get(i));
            indis++;
            modules.put("a" + indis, item);
        }
        indis++;
        modules.put("a" + indis, new ModelLeftMenuDivider());
        indis++;
        modules.put("a" + indis, new ModelLeftMenuSponsored());
        indis++;
        modules.put("a" + indis, new ModelLeftMenuDivider());
        // Stored under the KATEGORILER key so reCreateCategoryList can find it, and typed
        // TYPE_CATEGORY_EDIT, so tapping it opens CategoryEditActivity. Category rows are not
        // added here; they are inserted right after this key later.
        modules.put(KATEGORILER, new ModelLeftMenuItem("Kategoriler", KATEGORILER, TYPE_CATEGORY_EDIT, "", "", "", true, false));
        indis++;
        modules.put("a" + indis, new ModelLeftMenuShowAll());
        indis++;
        modules.put("a" + indis, new ModelLeftMenuDivider());
        indis++;
        modules.put("a" + indis, new ModelLeftMenuItem("Uygulamaya Yorum Yap", "", TYPE_YORUM_YAP, "", "", "", false, false));
        indis++;
        modules.put("a" + indis, new ModelLeftMenuItem("Uygulamayı Paylaş", "", TYPE_PAYLAS, "", "", "", false, false));
        indis++;
        modules.put("a" + indis, new ModelLeftMenuItem("Görüş Bildir", "", TYPE_GORUS_BILDIR, "", "", "", false, false));
        indis++;
        modules.put("a" + indis, new ModelLeftMenuItem("Reklam Ver", "", TYPE_REKLAM_VER, "", "", "", false, false));
        indis++;
        modules.put("a" + indis, new ModelLeftMenuDivider());
        // One row per configured app. The app_id becomes the item id that the TYPE_DYNAMIC_APP
        // branch of setPage passes to Google Play.
        for (ConfigEntity.AppsEntity.AndroidAppsEntity item : configEntity.apps.android_apps) {
            indis++;
            modules.put("a" + indis, new ModelLeftMenuItem(item.display_name, item.app_id, TYPE_DYNAMIC_APP, "", "", "", false, false));
        }
        indis++;
        modules.put("a" + indis, new ModelLeftMenuDivider());
        indis++;
        modules.put("a" + indis, new ModelLeftMenuItem("Ayarlar", AYARLAR, TYPE_DYNAMIC_CATEGORY, "", "", "", false, false));
        // reCreateCategoryList later edits the map returned by getList and then notifies the
        // adapter.
        adapter.setList(modules);
        adapter.userProfileActionsListener = this;
        return adapter;
    }
    //endregion

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        // Stored before dispatch because the SHOW_ALL branch needs the tapped row. Positions with
        // no model are ignored.
        currentRecyclerviewItem = v;
        LeftMenuRVA adapter = (LeftMenuRVA) recyclerView.getAdapter();
        LeftMenuBaseModel clickedModel = adapter.getItemByPosition(position);
        if (clickedModel != null) {
            setPage(clickedModel);
        }
    }

    //region page change
    public void addFragment(BaseFragment fragment, String name) {
        // The fragment is added to content_frame tagged with name, the same string callers use as
        // its mFragments key, so setCurrentPage can find it either way. The commit is asynchronous
        // and tolerates saved state, so the add may land after this returns; a later
        // setCurrentPage transaction queues behind it.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content_frame, fragment, name);
        transaction.commitAllowingStateLoss();
        // Callers put the new fragment into mFragments before calling, so this count already
        // includes it.
        if ((activity instanceof PrincipalActivity) && (mFragments.size() < 2)) {
            ((PrincipalActivity)activity).setBottomBarSelectedItem(0);
        }
        // Adding any page shows the collection back button in the activity's layout.
        activity.findViewById(R.id.iv_collection_back).setVisibility(View.VISIBLE);
    }

    /**
     * Shows the main page and drops all other pages, without the video, category and
     * screen-tracking steps that setAnaSayfa performs.
     */
    public void setDefaultPage() {
        setCurrentPage(ANA_SAYFA);
        removeFragmentsExceptMain();
    }

    public void setAnaSayfa() {
        // The category index is read before the switch. A screen hit is sent only when the
        // activity was not already on the main page and that index is 0.
        int previousMainPageTab = getMainPageCurrentPageIndex();
        // Tells listeners which main-page id is current, then reopens the remembered tab through
        // OpenCategory.
        BusProvider.getInstance().post(new VideoStatusUpdate(TabAnasayfaFragment.currentPageId));
        setCurrentPage(ANA_SAYFA);
        TabAnasayfaFragment.isSelected = true;
        BusProvider.getInstance().post(new OpenCategory(TabAnasayfaFragment.selectedTab));

        if (context instanceof PrincipalActivity) {
            PrincipalActivity pr = ((PrincipalActivity) context);
            boolean isMain = pr.isMainPage();
            pr.setCurrentPageNameAsMainPage();
            if (!isMain) {
                if (previousMainPageTab == 0) {
                    pr.sendScreenTracking(null);
                }
            }
        }
        // Returning to the main page always discards the other pages, so they are rebuilt on their
        // next tap.
        removeFragmentsExceptMain();
    }

    public void setCurrentPage(String pageName) {
        // A null or empty name does nothing.
        if (pageName == null || pageName.isEmpty()) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // A page known in mFragments is shown after hiding every mapped fragment. Otherwise the
        // manager is searched by tag and, if the page is found, every fragment it holds is hidden
        // first. If neither lookup finds the page, an empty transaction is committed and nothing
        // changes on screen.
        if (mFragments.get(pageName) != null) {
            for (BaseFragment f : mFragments.values()) {
                if (f != null) {
                    transaction.hide(f);
                }
            }
            transaction.show(mFragments.get(pageName));
        } else {
            Fragment fragmentNew = fm.findFragmentByTag(pageName);
            if (fragmentNew != null) {
                List<Fragment> fragments = fm.getFragments();
                for (Fragment f : fragments) {
                    if (f != null) {
                        transaction.hide(f);
                    }
                }

                transaction.show(fragmentNew);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    public void closeLeftMenu() {
        // Does nothing when the activity has no drawer_layout or the start drawer is already
        // closed.
        DrawerLayout d = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        if (d != null) {
            if (d.isDrawerOpen(GravityCompat.START)) {
                d.closeDrawer(GravityCompat.START);
            }
        }
    }

    public void openLeftMenu() {
        // Does nothing when there is no drawer_layout or the start drawer is already open.
        DrawerLayout d = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        if (d != null) {
            if (!d.isDrawerOpen(GravityCompat.START)) {
                d.openDrawer(GravityCompat.START);
            }
        }
    }
    //endregion

    //region show hide menu category list
    public void refreshList() {
        // Rebuilds the category rows from the stored config, keeping the current collapsed state.
        reCreateCategoryList(isCollapsed);
    }

    public void clickShowAll(View v) {
        // Toggles the state and rebuilds the rows, then updates the tapped row's label, arrow and
        // content description to offer the opposite action. v must be the show-all row; a missing
        // child view is skipped.
        isCollapsed = !isCollapsed;
        reCreateCategoryList(isCollapsed);
        MyTextView textView = v.findViewById(R.id.tv_left_menu_show_all_title);
        ImageView imageView = v.findViewById(R.id.iv_left_menu_show_all_icon);
        if (textView != null) {
            textView.setText(isCollapsed ? "Daha Fazla Göster" : "Daha Az Göster");
        }

        if (imageView != null) {
            imageView.setImageResource(isCollapsed ? R.drawable.ic_keyboard_arrow_down_grey_500_24dp : R.drawable.ic_keyboard_arrow_up_grey_500_24dp);
            imageView.setContentDescription(isCollapsed ? imageView.getContext().getResources().getString(R.string.content_description_show_all) : imageView.getContext().getResources().getString(R.string.content_description_show_less));
        }
    }

    private void reCreateCategoryList(boolean collapsed) {
        // Removes every row whose key is a current category id, then reinserts rows for active
        // categories right after the categories entry. It adds up to COLLAPSED_LIST_COUNT rows
        // when collapsed, or up to the full list size when expanded.
        LeftMenuRVA adapter = (LeftMenuRVA) rvLeftMenu.getAdapter();
        ListOrderedMap<String, LeftMenuBaseModel> modules = adapter.getList();
        ArrayList<ConfigEntity.CategoriesEntity> xCategories = ConfigStorage.getInstance().getConfigEntity().categories;
        for (ConfigEntity.CategoriesEntity item : xCategories) {
            if (item != null && modules.containsKey(item.id)) {
                modules.remove(item.id);
            }
        }
        // Rows go between the categories entry and the show-all row built in createAdapter. If the
        // key were absent, indexOf would give -1 and the rows would start at the top.
        int startIndex = modules.indexOf("tab_kategoriler") + 1;
        int endIndex = collapsed ? COLLAPSED_LIST_COUNT : xCategories.size();

        // Example, collapsed, with categories [A, B inactive, C, D, E, F]: A, C, D, E and F land
        // at offsets 0 to 4, B takes no slot, and the loop stops when the counter reaches 5.
        int i = 0;
        int counter = 0;
        // inactive categories do not take a slot; null entries do
        while (counter < endIndex && i < xCategories.size()) {
            ConfigEntity.CategoriesEntity item = xCategories.get(i++);
            if (item != null) {
                if (item.active) {
                    String icon = "";
                    if (item.theme != null) {
                        icon = item.theme.icon_url != null ? item.theme.icon_url : "";
                    }
                    // A missing theme or icon becomes an empty icon string.
                    ModelLeftMenuItemSub model = new ModelLeftMenuItemSub(item.display_name, item.id, TYPE_SUB_CATEGORY, icon, false, true);
                    modules.put(startIndex + counter, item.id, model);
                } else {
                    counter--;
                }
            }
            counter++;
        }
        // A full refresh is used because rows were removed and inserted at arbitrary positions.
        adapter.notifyDataSetChanged();
    }
    // endregion

    //region log page change
    public void setPageLog(String pageName) {
        // Sends a screen hit only when the page name changes, so tapping the page already shown
        // logs nothing. Outside PrincipalActivity it does nothing.
        if (context instanceof PrincipalActivity) {
            PrincipalActivity pr = ((PrincipalActivity) context);
            if (!pr.isCurrentPageNameEquals(pageName)) {
                pr.setCurrentPageName(pageName);
                pr.sendScreenTracking(null);
            }
        }
    }
    //endregion

    public void openSettings() {
        //AYARLAR page
        if (!mFragments.containsKey(AYARLAR)) {
            // The settings page is created once and reused until removeFragmentsExceptMain drops
            // it.
            TabAyarlarFragment tabAyarlarFragment = new TabAyarlarFragment();
            mFragments.put(AYARLAR, tabAyarlarFragment);
            addFragment(tabAyarlarFragment, AYARLAR);
        }
        // The video status is posted before the switch, naming the settings key as the new page.
        BusProvider.getInstance().post(new VideoStatusUpdate(AYARLAR));
        setCurrentPage(AYARLAR);

        setPageLog("Ayarlar");
    }

    //region set drawer page
    public void setPage(LeftMenuBaseModel item) {
        // The click event is sent first for every row. The module type then picks the branch, and
        // for plain items the type and then the id pick the action. Divider rows end up doing
        // nothing.
        fireMenuClickEvent(item);
        if (item.getModulType().equals(LeftMenuModuleType.HEADER)) {
            setAnaSayfa();
        } else if (item.getModulType().equals(LeftMenuModuleType.ITEM)) {
            ModelLeftMenuItem itemm = (ModelLeftMenuItem) item;
            // Fixed ids are tested before the collection fallback, so a config entry that reuses
            // one of these ids gets the fixed behaviour. An id that matches nothing and passes
            // neither the collection type nor the title check only closes the drawer.
            if (itemm.type.equals(TYPE_DYNAMIC_CATEGORY)) {

                if (itemm.id.equals(ANA_SAYFA)) {
                    setAnaSayfa();
                } else if (itemm.id.equals(HAVA_DURUMU)) {
                    Intent intent = new Intent(context, WeatherForYouActivity.class);
                    context.startActivity(intent);
                } else if (itemm.id.equals(LIVE_SCORE)) {
                    Intent intent = new Intent(context, LiveScoreActivity.class);
                    context.startActivity(intent);
                } else if (itemm.id.equals(MY_LIST)) {
                    // Show List Fragment
                    if (!mFragments.containsKey(itemm.id)) {
                        TabMyListFragment tabMyListFragment = TabMyListFragment.newInstance();
                        mFragments.put(itemm.id, tabMyListFragment);
                        addFragment(tabMyListFragment, itemm.id);
                    }
                    // In-app pages follow one pattern: create the page once and register it under
                    // the item id, post the video status for that id, show it, then log the item's
                    // title as the screen name.
                    BusProvider.getInstance().post(new VideoStatusUpdate(itemm.id));
                    setCurrentPage(itemm.id);
                    setPageLog(itemm.title);
                } else if (itemm.id.equals(MYNET_PODCAST)) {
                    Intent intent = new Intent(context, MynetPodcastActivity.class);
                    context.startActivity(intent);
                } else if (itemm.id.equals(SURVEY)) {
                    if (!mFragments.containsKey(itemm.id)) {
                        TabSurveysFragment tabSurveysFragment = TabSurveysFragment.newInstance();
                        mFragments.put(itemm.id, tabSurveysFragment);
                        addFragment(tabSurveysFragment, itemm.id);
                    }
                    BusProvider.getInstance().post(new VideoStatusUpdate(itemm.id));
                    setCurrentPage(itemm.id);
                    setPageLog(itemm.title);
                } else if (itemm.id.equalsIgnoreCase(BANK_CAMPAIGNS)) {
                    Intent intent = new Intent(context, BankCampaignsActivity.class);
                    context.startActivity(intent);
                } else if (itemm.id.equals(KATEGORILER)) {
                    // Show Category Fragment
                    if (!mFragments.containsKey(itemm.id)) {
                        // This branch runs only for a dynamic-category item with this id. The
                        // KATEGORILER row built in createAdapter is typed for category edit, so it
                        // reaches that branch instead. No video status or page log is sent here.
                        TabKategorilerFragment tabKategorilerFragment = new TabKategorilerFragment();
                        mFragments.put(itemm.id, tabKategorilerFragment);
                        addFragment(tabKategorilerFragment, KATEGORILER);
                    }
                    setCurrentPage(itemm.id);
                } else if (itemm.id.equals(AYARLAR)) {
                    //AYARLAR page
                    openSettings();
                } else if (itemm.id.equalsIgnoreCase(VIDEOS)) {
                    VideoFeedActivity.start(context, new ArrayList<>());
                } else if (itemm.navigationType.equals("collection") || itemm.title.equalsIgnoreCase("Bildirimler")) {
                    if (!mFragments.containsKey(itemm.id)) {
                        TabCollectionFragment collectionFragment;
                        // Items built from plain fields, without a navigation entity, create the
                        // page from id, title and server url instead.
                        if (itemm.getNavigationEntity() == null) {
                            collectionFragment = TabCollectionFragment.newInstance(itemm.id, itemm.title, itemm.serverUrl);
                        } else {
                            collectionFragment = TabCollectionFragment.newInstance(itemm.getNavigationEntity());
                        }
                        mFragments.put(itemm.id, collectionFragment);
                        addFragment(collectionFragment, itemm.id);
                    }
                    BusProvider.getInstance().post(new VideoStatusUpdate(itemm.id));
                    setCurrentPage(itemm.id);
                    setPageLog(itemm.title);
                }

                // Every dynamic-category tap closes the drawer, including ids that matched no
                // branch.
                closeLeftMenu();
            } else if (itemm.type.equals(TYPE_CATEGORY_EDIT)) {
                Intent intent = new Intent(context, CategoryEditActivity.class);
                context.startActivity(intent);
                closeLeftMenu();
            } else if (itemm.type.equals(TYPE_YORUM_YAP)) {
                Utils.openGooglePlay(context, context.getPackageName());
                closeLeftMenu();
            } else if (itemm.type.equals(TYPE_PAYLAS)) {
                ShareContent.share(context, appName, "https://play.google.com/store/apps/details?id=com.lorneto.android.mynetapp");
                closeLeftMenu();
            } else if (itemm.type.equals(TYPE_GORUS_BILDIR)) {
                Intent intent = new Intent(context, FeedbackFragment.class);
                context.startActivity(intent);
                closeLeftMenu();
            } else if (itemm.type.equals(TYPE_REKLAM_VER)) {
                Utils.openUrlInBrowser(context, "https://www.newsportal.example/iletisim/reklam");
                closeLeftMenu();
            } else if (itemm.type.equals(TYPE_DYNAMIC_APP)) {
                // The item id holds the package from the config's app list. The drawer closes at
                // once while the confirmation dialog stays up, and only the positive button opens
                // the store.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Mynet")
                        .setCancelable(true)
                        .setMessage(itemm.title + " uygulamasını indirmek üzere Google Play Store'a yönlendirileceksiniz.")
                        .setPositiveButton("Tamam", (dialog, id) -> {
                            Utils.openGooglePlay(this.context, itemm.id);
                            dialog.dismiss();
                        })
                        .setNegativeButton("Vazgeç", (dialog, id) -> {
                            dialog.dismiss();
                        });
                AlertDialog alert = builder.create();
                alert.show();
                closeLeftMenu();
            }
        } else if (item.getModulType().equals(LeftMenuModuleType.SUB_ITEM)) {
            // Read before OpenCategory changes the selection, for the tracking check below.
            int beforeSelectedMainPageTab = getMainPageCurrentPageIndex();

            ModelLeftMenuItemSub itemm = (ModelLeftMenuItemSub) item;
            int targetIndex = -1;
            if (itemm.type.equals(TYPE_SUB_CATEGORY)) {
                TabAnasayfaFragment.isSelected = true;
                ConfigEntity config = ConfigStorage.getInstance().getConfigEntity();
                int selectedIndex = 0;
                // The index counts only active categories before the match, which is the order
                // reCreateCategoryList builds rows in. For [X active, Y inactive, Z active], a tap
                // on Z gives 1. If no active category matches, the result equals the number of
                // active categories.
                for (int i = 0; i < config.categories.size(); i++) {
                    if (config.categories.get(i).active) {
                        if (itemm.id.equalsIgnoreCase(config.categories.get(i).id)) {
                            break;
                        }
                        selectedIndex++;
                    }
                }
                targetIndex = selectedIndex;
                BusProvider.getInstance().post(new OpenCategory(selectedIndex));
            }
            closeLeftMenu();
            if (context instanceof PrincipalActivity) {
                PrincipalActivity pr = ((PrincipalActivity) context);
                boolean isMain = pr.isMainPage();
                pr.setCurrentPageNameAsMainPage();
                if (!isMain) {
                    // A screen hit is sent only when coming from another page to the category that
                    // was already selected on the main page.
                    if (targetIndex>=0 && beforeSelectedMainPageTab == targetIndex) {
                        pr.sendScreenTracking(null);
                    }
                }
            }
        } else if (item.getModulType().equals(LeftMenuModuleType.SHOW_ALL)) {
            // Uses the row saved in onItemClicked so its label and arrow can be updated.
            clickShowAll(currentRecyclerviewItem);
        } else if (item.getModulType().equals(LeftMenuModuleType.DIVIDER)) {
            //divider
        } else if (item.getModulType().equals(LeftMenuModuleType.ADS_FREE)) {
            // This row exists only for non-subscribers, as built in createAdapter.
            context.startActivity(new Intent(context, NoAdsActivity.class));
            closeLeftMenu();
        }
    }
    //endregion

    public TabAnasayfaFragment getMainPageFragment() {
        // Returns null before the map exists, when the main-page entry is gone, or when that entry
        // holds another fragment type.
        if (mFragments == null) {
            return null;
        }
        BaseFragment fragment = mFragments.get(LeftMenuView.ANA_SAYFA);
        if (fragment != null && (fragment instanceof TabAnasayfaFragment)) {
            return (TabAnasayfaFragment) fragment;
        }
        return null;
    }

    public int getMainPageCurrentPageIndex() {
        // Defaults to 0 outside PrincipalActivity or when the activity call throws. setAnaSayfa
        // and popToRootFragment use 0 as a tracking condition, so a failure here can lead to a
        // screen hit.
        int selectedIndex = 0;
        try {
            if (context instanceof PrincipalActivity) {
                selectedIndex = ((PrincipalActivity)context).getCurrentCategoryIndex();
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        return selectedIndex;
    }

    private Fragment getVisibleFragment() {
        // Returns the first visible fragment in the manager's list order, or null when none is
        // visible or the lookup throws.
        try {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment != null && fragment.isVisible()) {
                        return fragment;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        return null;
    }

    private boolean isInRootFragment() {
        try {
            // Counts as root when the visible fragment is the main page, or when the manager holds
            // exactly one non-null fragment of any type. Any exception yields false, which makes
            // popToRootFragmentIfNeeds navigate.
            Fragment f = getVisibleFragment();

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();
            int fCount = 0;
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    if (fragment != null) {
                        fCount++;
                    }
                }
            }

            if (f != null && f instanceof TabAnasayfaFragment) {
                return true;
            }
            return fCount == 1;
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        return false;
    }

    public void popToRootFragment() {
        try {
            // Unlike setAnaSayfa, this stores the current category index as the main page's
            // selected tab instead of posting OpenCategory. It then shows the main page, applies
            // the same tracking rule and drops the other pages. An exception is logged and can
            // leave these steps partly done.
            int previousMainPageTab = getMainPageCurrentPageIndex();
            TabAnasayfaFragment.isSelected = true;
            TabAnasayfaFragment.selectedTab = previousMainPageTab;
            BusProvider.getInstance().post(new VideoStatusUpdate(TabAnasayfaFragment.currentPageId));
            setCurrentPage(ANA_SAYFA);

            if (context instanceof PrincipalActivity) {
                PrincipalActivity pr = ((PrincipalActivity) context);
                boolean isMain = pr.isMainPage();
                pr.setCurrentPageNameAsMainPage();
                if (!isMain) {
                    if (previousMainPageTab == 0) {
                        pr.sendScreenTracking(null);
                    }
                }
            }
            removeFragmentsExceptMain();
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    public boolean popToRootFragmentIfNeeds() {
        try {
            // Returns true only when it actually navigated, so the caller can tell whether
            // anything changed.
            if (!isInRootFragment()) {
                popToRootFragment();
                return true;
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        return false;
    }

    public void removeFragmentsExceptMain() {
        try {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            Set<String> set = mFragments.keySet();
            // Keys are copied first because entries are removed from mFragments inside the loop,
            // which would break iteration over the live key set.
            ArrayList<String> arrayList = new ArrayList<>(set);
            for (String s : arrayList) {
                if (!s.contentEquals(ANA_SAYFA)) {
                    transaction.remove(mFragments.get(s));
                    mFragments.remove(s);
                }
            }
            // Committed synchronously, so the pages are gone from the manager when this returns,
            // unlike the asynchronous commits elsewhere in this class.
            transaction.commitNowAllowingStateLoss();
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    private void removeOldFragments() {
        try {
            // Called from init before mFragments exists. It removes every fragment already in the
            // activity's manager, whoever added it, and the commit is asynchronous.
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            List<Fragment> fragmentList = fm.getFragments();
            if (fragmentList != null) {
                for (Fragment fragment : fragmentList) {
                    if (fragment != null) {
                        transaction.remove(fragment);
                    }
                }
            }

            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    //region user profile actions
    @Override
    public void onLoginAction() {
        // The click event is sent even outside PrincipalActivity, where nothing else happens and
        // the drawer stays open.
        TrackingHelper.getInstance().sendFirebaseCustomEvent("menu_click", "Hamburger Menu", "Profile", "Sol Menü - Profil/Giriş");
        if (context instanceof PrincipalActivity) {
            // Login starts with a sender extra and a fixed request code, so the result comes back
            // to PrincipalActivity's result handling.
            Intent intent = new Intent(context, LoginRegisterActivity.class).putExtra("sender", "subs_restore");
            ((PrincipalActivity) context).startActivityForResult(intent, 991, null);
            closeLeftMenu();
        }
    }

    @Override
    public void onSettingsAction() {
        // Opens the same settings page as the menu row, then closes the drawer, which openSettings
        // itself does not do.
        openSettings();
        closeLeftMenu();
    }
    //endregion

    private void fireMenuClickEvent(LeftMenuBaseModel item) {
        // Maps a row to a tracking key. An empty or null key sends nothing, which covers the
        // sponsored category id, items without a title and rows of none of the three matched
        // classes.
        String key = "";
        if (item instanceof ModelLeftMenuItem) {
            ModelLeftMenuItem itemm = (ModelLeftMenuItem) item;
            // A switch on a String throws if the value is null, so every ModelLeftMenuItem needs a
            // type. The case labels repeat the TYPE_ constant values.
            switch (itemm.type) {
                case "dynamic_category":
                    if(itemm.id != null && itemm.id.equals(AYARLAR)) {
                        key = "settings";
                    } else if (itemm.id != null && itemm.id.equals("sponsored_category")) {
                        // sponsored item sends no click event
                    } else {
                        // Other dynamic categories report their own title, so renaming an entry
                        // changes its tracking key.
                        key = itemm.title;
                    }
                    break;
                case "dynamic_app":
                    key = "other apps";
                    break;
                case "yorum_yap":
                    key = "like";
                    break;
                case "paylas":
                    key = "share";
                    break;
                case "gorus_bildir":
                    key = "contact";
                    break;
                case "reklam_ver":
                    key = "ads contact";
                    break;
                default:
                    key = itemm.title;
                    break;
            }
        } else if (item instanceof ModelLeftMenuItemSub) {
            ModelLeftMenuItemSub itemm = (ModelLeftMenuItemSub) item;
            key = itemm.title;
        } else if (item instanceof ModelLeftMenuAdsFree) {
            key = "Reklamsız Mynet";
        }

        if (null != key && !key.isEmpty()) {
            TrackingHelper.getInstance().sendFirebaseCustomEvent("menu_click", "Hamburger Menu", key, "Sol Menü - Menü Öğesi");
        }
    }

}
