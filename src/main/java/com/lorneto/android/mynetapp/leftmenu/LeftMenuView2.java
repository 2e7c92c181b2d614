/*
 * Builds the left-drawer menu as a RecyclerView from the ConfigEntity held by ConfigStorage, and
 * routes taps. init inflates the layout, binds fields and calls createAdapter, which fills an
 * ordered, string-keyed map of row models: header, divider, profile, navigation entries (with
 * live-score and my-list rows spliced in), the KATEGORILER block, feedback rows, promoted apps and
 * settings. Taps go through onItemClicked to setPage. setPage either starts an activity and closes
 * the drawer, or stores the model in PrincipalActivity.pressedItemModel and goes back. Category
 * sub-rows are inserted under KATEGORILER by reCreateCategoryList, sized by isCollapsed, which the
 * show-all row toggles.
 */
package com.lorneto.android.mynetapp.leftmenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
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
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreActivity;
import com.lorneto.android.mynetapp.foryou.weather.WeatherForYouActivity;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity.AppsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity.CategoriesEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity.NavigationEntity;
import com.lorneto.android.mynetapp.subscriptions.SubsManager;
import com.lorneto.android.mynetapp.tools.ItemClickSupport;
import com.lorneto.android.mynetapp.tools.ShareContent;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;

import org.apache.commons.collections4.map.ListOrderedMap;

/**
 * Also serves as the adapter's UserProfileActionsListener, wired in createAdapter, so profile-row
 * login and settings actions arrive here.
 */
public class LeftMenuView2 extends FrameLayout implements ItemClickSupport.OnItemClickListener, LeftMenuRVA.UserProfileActionsListener {
    @BindView(R.id.rl_main_left)
    RelativeLayout relativeLayout;

    @BindView(R.id.rv_main_left)
    RecyclerView rvLeftMenu;

    @BindString(R.string.app_name)
    String appName;

    /**
     * Built once in init; rvLeftMenu holds the same instance, which other methods read back
     * through getAdapter().
     */
    LeftMenuRVA adapter;

    private Context context;
    private AppCompatActivity activity;

    /**
     * true caps the visible active categories at COLLAPSED_LIST_COUNT and false shows them all;
     * only clickShowAll flips it.
     */
    private boolean isCollapsed = true;
    /**
     * View of the most recently tapped row, kept so the SHOW_ALL branch can update that row's
     * label and arrow.
     */
    private View currentRecyclerviewItem;

    /**
     * Ids compared against ModelLeftMenuItem.id in setPage and leftModelById; KATEGORILER is also
     * the map key after which category sub-rows are inserted.
     */
    private static String ANA_SAYFA = "tab_anasayfa";
    private static String KATEGORILER = "tab_kategoriler";
    private static String AYARLAR = "tab_ayarlar";
    private static String VIDEOS = "tab_videos";
    private static String HAVA_DURUMU = "tab_havadurumu";
    private static String LIVE_SCORE = "live_score";
    private static String MY_LIST = "my_list";
    /**
     * Number of active categories shown while the list is collapsed.
     */
    private static int COLLAPSED_LIST_COUNT = 5;

    /**
     * Values of ModelLeftMenuItem.type that setPage dispatches on.
     */
    private static String TYPE_PAYLAS = "paylas";
    private static String TYPE_YORUM_YAP = "yorum_yap";
    private static String TYPE_GORUS_BILDIR = "gorus_bildir";
    private static String TYPE_DYNAMIC_APP = "dynamic_app";
    private static String TYPE_DYNAMIC_CATEGORY = "dynamic_category";

    private static String TYPE_SUB_CATEGORY = "sub_category";
    private static String TYPE_CATEGORY_EDIT = "category_edit";

    public LeftMenuView2(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public LeftMenuView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public LeftMenuView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public LeftMenuView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Precondition: context must be an AppCompatActivity, or the cast throws. The layout is
     * inflated without a parent and bound by ButterKnife, so rvLeftMenu exists before it is
     * configured; it is then added to this view. The menu reflects the config stored at
     * construction time, and no category sub-rows exist until refreshList or clickShowAll runs.
     */
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        this.activity = (AppCompatActivity) context;
        View view = inflate(context, R.layout.view_left_menu, null);
        ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLeftMenu.setLayoutManager(layoutManager);
        rvLeftMenu.setHasFixedSize(true);
        adapter = createAdapter(ConfigStorage.getInstance().getConfigEntity());
        rvLeftMenu.setAdapter(adapter);
        // Clicks reach onItemClicked through ItemClickSupport rather than through per-row
        // listeners.
        ItemClickSupport.addTo(rvLeftMenu).setOnItemClickListener(this);
        addView(view);
    }

    /**
     * Keys only need to be unique, and the map keeps insertion order; most keys are "a" plus a
     * running counter, so each put appends a row, while a repeated key would replace a row in
     * place. Example with three navigation entries and live score off: the entries take a4 and a5,
     * the my-list row takes a6 and the third entry a7, so index is 7. Then come divider a8,
     * KATEGORILER, show-all a9, divider a10, feedback rows a11–a13 and divider a14; index becomes
     * 14 and apps start at a15.
     */
    private LeftMenuRVA createAdapter(ConfigEntity configEntity) {
        LeftMenuRVA menuRVA = new LeftMenuRVA();
        ListOrderedMap<String, LeftMenuBaseModel> modelListOrderedMap = new ListOrderedMap<>();
        modelListOrderedMap.put("a" + 1, new ModelLeftMenuHeader());
        modelListOrderedMap.put("a" + 2, new ModelLeftMenuDivider());
        modelListOrderedMap.put("user_profile" + 3, new ModelLeftMenuUserProfile());

        // The counter continues after the three fixed rows above, so the next generated key is a4.
        int index = 3;

        for (int i = 0; i < configEntity.navigation.size(); i++) {
            try {
                // The remote-config JSON is parsed on every iteration. If the read or parse
                // throws, both insertions below are skipped for that iteration, but the navigation
                // entry itself is still added after the catch.
                boolean isLiveScoreEnabled = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("canliskor_config"), JsonObject.class).get("android").getAsJsonObject().get("sidemenu_enabled").getAsBoolean();
                int live_score_position = new Gson().fromJson(FirebaseRemoteConfig.getInstance().getString("canliskor_config"), JsonObject.class).get("android").getAsJsonObject().get("sidemenu_order").getAsInt();
                // sidemenu_order is a zero-based slot among the navigation entries; the live-score
                // row goes before entry i, so 0 puts it first, and a value at or past the entry
                // count never matches.
                if (isLiveScoreEnabled && i == live_score_position) {
                    NavigationEntity navigationEntity = new NavigationEntity();
                    navigationEntity.id = LIVE_SCORE;
                    navigationEntity.navigation_type = "custom";
                    navigationEntity.name = "Canlı Skor";
                    navigationEntity.urls = new NavigationEntity.UrlsEntity();
                    navigationEntity.theme = new NavigationEntity.ThemeEntity();
                    navigationEntity.theme.icon_url = "android.resource://com.lorneto.android.mynetapp/drawable/ic_for_you_live_score_dark";
                    ModelLeftMenuItem item = new ModelLeftMenuItem(TYPE_DYNAMIC_CATEGORY, false, false, navigationEntity);
                    modelListOrderedMap.put("a" + (index + 1), item);
                    index++;
                }
                // When the remote-config read succeeds, the my-list row goes before the third
                // navigation entry, after the live-score row if both share that slot. With two or
                // fewer entries it never appears.
                if (i == 2) {
                    NavigationEntity navigationEntity = new NavigationEntity();
                    navigationEntity.id = MY_LIST;
                    navigationEntity.navigation_type = "custom";
                    navigationEntity.name = "Listem";
                    navigationEntity.urls = new NavigationEntity.UrlsEntity();
                    navigationEntity.theme = new NavigationEntity.ThemeEntity();
                    navigationEntity.theme.icon_url = "android.resource://com.lorneto.android.mynetapp/drawable/ic_story_card_bookmark";
                    ModelLeftMenuItem item = new ModelLeftMenuItem(TYPE_DYNAMIC_CATEGORY, false, false, navigationEntity);
                    modelListOrderedMap.put("a" + (index + 1), item);
                    index++;
                }

            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }

            ModelLeftMenuItem item = new ModelLeftMenuItem(TYPE_DYNAMIC_CATEGORY, false, false, configEntity.navigation.get(i));
            modelListOrderedMap.put("a" + (index + 1), item);
            index++;
        }

        // KATEGORILER uses its constant as its key so that reCreateCategoryList can find its
        // position; the show-all row follows it, and category sub-rows are later spliced in
        // between the two.
        modelListOrderedMap.put("a" + (index + 1), new ModelLeftMenuDivider());
        modelListOrderedMap.put(KATEGORILER, new ModelLeftMenuItem("Kategoriler", KATEGORILER, TYPE_CATEGORY_EDIT, "", "", "", true, false));
        modelListOrderedMap.put("a" + (index + 2), new ModelLeftMenuShowAll());

        modelListOrderedMap.put("a" + (index + 3), new ModelLeftMenuDivider());
        modelListOrderedMap.put("a" + (index + 4), new ModelLeftMenuItem("Uygulamaya Yorum Yap", "", TYPE_YORUM_YAP, "", "", "", false, false));
        modelListOrderedMap.put("a" + (index + 5), new ModelLeftMenuItem("Uygulamayı Paylaş", "", TYPE_PAYLAS, "", "", "", false, false));
        modelListOrderedMap.put("a" + (index + 6), new ModelLeftMenuItem("Görüş Bildir", "", TYPE_GORUS_BILDIR, "", "", "", false, false));
        modelListOrderedMap.put("a" + (index + 7), new ModelLeftMenuDivider());

        // Skips past the seven keys just used, so the app rows continue the sequence.
        index = index + 7;
        // One row per promoted app; app_id is stored as id, which setPage later passes to
        // Utils.openGooglePlay.
        for (AppsEntity.AndroidAppsEntity appsEntity : configEntity.apps.android_apps) {
            modelListOrderedMap.put("a" + (index + 1), new ModelLeftMenuItem(appsEntity.display_name, appsEntity.app_id, TYPE_DYNAMIC_APP, "", "", "", false, false));
            index++;
        }
        modelListOrderedMap.put("a" + (index + 1), new ModelLeftMenuDivider());
        modelListOrderedMap.put("a" + (index + 2), new ModelLeftMenuItem("Ayarlar", AYARLAR, TYPE_DYNAMIC_CATEGORY, "", "", "", false, false));

        menuRVA.setList(modelListOrderedMap);
        // Profile-row actions come back to onLoginAction and onSettingsAction.
        menuRVA.userProfileActionsListener = this;
        return menuRVA;
    }


    /**
     * Linear scan of the ModelLeftMenuItem rows, skipping any with a null id and matching
     * case-insensitively; it returns the first match, or null when none matches.
     */
    private LeftMenuBaseModel leftModelById(String modelId) {
        LeftMenuRVA adapter = (LeftMenuRVA) rvLeftMenu.getAdapter();
        for (LeftMenuBaseModel menuBaseModel : adapter.getList().valueList()) {
            if (menuBaseModel instanceof ModelLeftMenuItem) {
                ModelLeftMenuItem leftMenuItem = (ModelLeftMenuItem) menuBaseModel;
                if (leftMenuItem.id != null) {
                    if (leftMenuItem.id.equalsIgnoreCase(modelId)) {
                        return leftMenuItem;
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the adapter's models and drops the activity and context references;
        // closeLeftMenu, setPage and the other methods that use them must not run after detach.
        adapter.destroyAllModels();
        super.onDetachedFromWindow();
        this.activity = null;
        this.context = null;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        // Stored before dispatch because clickShowAll needs the tapped row's view.
        this.currentRecyclerviewItem = v;

        LeftMenuRVA adapter = (LeftMenuRVA) recyclerView.getAdapter();
        LeftMenuBaseModel item = adapter.getItemByPosition(position);
        // Positions with no model are ignored.
        if (item == null) return;
        setPage(item);
    }

    private void openSettings(LeftMenuBaseModel leftMenuBaseModel) {
        // The model is handed over through the static field before the drawer closes and back is
        // pressed.
        PrincipalActivity.pressedItemModel = leftMenuBaseModel;
        closeLeftMenuAndActivity();
    }

    public void closeLeftMenu() {
        // Looks up the drawer by id in the hosting activity; does nothing when it is absent or
        // already closed.
        DrawerLayout leftDrawer = activity.findViewById(R.id.drawer_layout_detail);
        if (leftDrawer != null) {
            if (leftDrawer.isDrawerOpen(Gravity.START)) {
                leftDrawer.closeDrawer(Gravity.START);
            }
        }
    }

    /**
     * Only onDrawerOpened does any work: on each open, non-pro users trigger a subscription
     * impression and a menu_impression event. A null drawer is ignored.
     */
    public void setupDrawerListener(DrawerLayout leftDrawer) {
        if (leftDrawer == null) return;
        leftDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View view) {
                if (!SubsManager.isProUser()) {
                    TrackingHelper.getInstance().sendSubsImpressionEvent("Left Menu");
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("menu_impression", "Left Menu 2",
                            "Left Menu 2", "Sol Menü v2 - Görüntüleme");
                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
    }

    public void closeLeftMenuAndActivity() {
        DrawerLayout leftDrawer = activity.findViewById(R.id.drawer_layout_detail);
        if (leftDrawer != null) {
            if (leftDrawer.isDrawerOpen(Gravity.START)) {
                leftDrawer.closeDrawer(Gravity.START);
            }
        }
        // onBackPressed runs even when no drawer was found or it was already closed.
        activity.onBackPressed();
    }

    /**
     * Rebuilds the category sub-rows while keeping the current collapsed state.
     */
    public void refreshList() {
        reCreateCategoryList(isCollapsed);
    }

    /**
     * Removes every row keyed by a configured category id, active or not, then reinserts the
     * active ones right after KATEGORILER. i counts the rows placed and t walks the config list,
     * so inactive entries take no slot. Example, collapsed, with [inactive A, B, C, D, E, F, G]:
     * B–F land at positions KATEGORILER+1 to +5 and G is left out; expanded, all six active ones
     * appear. The show-all row therefore stays below the last category.
     */
    private void reCreateCategoryList(boolean isHide) {
        LeftMenuRVA adapter = (LeftMenuRVA) rvLeftMenu.getAdapter();
        ListOrderedMap<String, LeftMenuBaseModel> leftMenuItemList = adapter.getList();
        ArrayList<CategoriesEntity> configList = ConfigStorage.getInstance().getConfigEntity().categories;

        for (CategoriesEntity category : configList) {
            //Alt kategorilerin hepsini map'den siliyoruz.
            if (category != null) {
                // On the first build no category key is present yet, so nothing is removed.
                if (leftMenuItemList.containsKey(category.id)) {
                    leftMenuItemList.remove(category.id);
                }
            }
        }
        //Kategorilerden sonraki index numarası
        int index = leftMenuItemList.indexOf(KATEGORILER) + 1;

        //Daha fazla göster / daha az göster tuşuna basılınca jsondan gelen tüm kategoriler açılacak, daha az göster denildiğinde "COLLAPSED_LIST_COUNT" kadar kategori açılacak
        int forCount = isHide ? COLLAPSED_LIST_COUNT : configList.size();

        for (int i = 0, t = 0; i < forCount && t < configList.size(); t++) {
            CategoriesEntity category = configList.get(t);
            if (!category.active) {
                continue;
            }

            String imgUrl = "";
            if (category.theme != null) if (category.theme.icon_url != null)
                imgUrl = category.theme.icon_url;

            ModelLeftMenuItemSub leftMenuItem = new ModelLeftMenuItemSub(category.display_name, category.id,
                    TYPE_SUB_CATEGORY, imgUrl, false, true);

            // ListOrderedMap.put with an index inserts at that position and shifts the later rows
            // down.
            leftMenuItemList.put(index + i, category.id, leftMenuItem);
            i++;
        }
        // A full refresh, because rows were both removed and inserted.
        adapter.notifyDataSetChanged();
    }

    /**
     * Dispatches on row kind, then on item type. HEADER, SUB_ITEM and dynamic categories other
     * than weather and live score (this includes my-list and settings) are handed back through
     * pressedItemModel via closeLeftMenuAndActivity. The remaining types open something themselves
     * and only close the drawer. USER_PROFILE, SPONSORED, ADS_FREE and DIVIDER taps do nothing
     * here.
     */
    public void setPage(LeftMenuBaseModel itemModel) {
        if (itemModel.getModulType().equals(LeftMenuModuleType.HEADER)) {
            PrincipalActivity.pressedItemModel = itemModel;
            closeLeftMenuAndActivity();
        } else if (itemModel.getModulType().equals(LeftMenuModuleType.ITEM)) {
            ModelLeftMenuItem item = (ModelLeftMenuItem) itemModel;
            if (item.type.equals(TYPE_DYNAMIC_CATEGORY)) {
                if (item.id.equals(HAVA_DURUMU)) {
                    Intent intent = new Intent(context, WeatherForYouActivity.class);
                    context.startActivity(intent);
                    closeLeftMenu();
                } else if (item.id.equals(LIVE_SCORE)) {
                    Intent intent = new Intent(context, LiveScoreActivity.class);
                    context.startActivity(intent);
                    closeLeftMenu();
                } else {
                    PrincipalActivity.pressedItemModel = itemModel;
                    closeLeftMenuAndActivity();
                }
            } else if (item.type.equals(TYPE_CATEGORY_EDIT)) {
                Intent intent = new Intent(context, CategoryEditActivity.class);
                context.startActivity(intent);
                closeLeftMenu();
            } else if (item.type.equals(TYPE_YORUM_YAP)) {
                Utils.openGooglePlay(context, context.getPackageName());
                closeLeftMenu();
            } else if (item.type.equals(TYPE_PAYLAS)) {
                ShareContent.share(context, appName, "https://play.google.com/store/apps/details?id=com.lorneto.android.mynetapp");
                closeLeftMenu();
            } else if (item.type.equals(TYPE_GORUS_BILDIR)) {
                Utils.showComplaintEmail(context);
                closeLeftMenu();
            } else if (item.type.equals(TYPE_DYNAMIC_APP)) {
                // App rows ask for confirmation first; only the positive button closes the drawer
                // and opens the store page for item.id.
                new AlertDialog.Builder(getContext())
                        .setTitle("Mynet")
                        .setCancelable(true)
                        .setMessage(item.title + " uygulamasını indirmek üzere Google Play Store'a yönlendirileceksiniz.")
                        .setPositiveButton("Tamam", (dialog, which) -> {
                            closeLeftMenu();
                            Utils.openGooglePlay(context, item.id);
                            dialog.dismiss();
                        })
                        .setNegativeButton("Vazgeç", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create()
                        .show();
            }
        } else if (itemModel.getModulType().equals(LeftMenuModuleType.SUB_ITEM)) {
            PrincipalActivity.pressedItemModel = itemModel;
            closeLeftMenuAndActivity();
        } else if (itemModel.getModulType().equals(LeftMenuModuleType.SHOW_ALL)) {
            // Uses the row view saved in onItemClicked.
            clickShowAll(currentRecyclerviewItem);
        } else if (itemModel.getModulType().equals(LeftMenuModuleType.DIVIDER)) {

        }
    }

    /**
     * Toggles first, so the rebuilt list and the label agree: collapsed shows the "more" text with
     * a down arrow, expanded the "less" text with an up arrow. Missing child views are tolerated.
     */
    public void clickShowAll(View view) {
        this.isCollapsed = !this.isCollapsed;
        reCreateCategoryList(isCollapsed);

        MyTextView titleTextView = view.findViewById(R.id.tv_left_menu_show_all_title);
        ImageView iconImageVIew = view.findViewById(R.id.iv_left_menu_show_all_icon);

        if (titleTextView != null) {
            titleTextView.setText(this.isCollapsed ? "Daha Fazla Göster" : "Daha Az Göster");
        }
        if (iconImageVIew != null) {
            iconImageVIew.setImageResource(this.isCollapsed ? R.drawable.ic_keyboard_arrow_down_grey_500_24dp : R.drawable.ic_keyboard_arrow_up_grey_500_24dp);
        }
    }


    @Override
    public void onLoginAction() {
        // Starts login only when the context is an Activity; the result returns to the hosting
        // activity's onActivityResult under request code 991.
        if (context instanceof Activity) {
            Intent intent = new Intent(context, LoginRegisterActivity.class)
                    .putExtra("sender", "subs_restore");

            activity.startActivityForResult(intent, 991, null);
            closeLeftMenu();
        }
    }

    @Override
    public void onSettingsAction() {
        // Reuses the settings row built in createAdapter; if no row matches, null is passed on to
        // openSettings.
        openSettings(leftModelById(AYARLAR));
    }
}
