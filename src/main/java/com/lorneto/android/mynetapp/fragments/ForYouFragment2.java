/*
 * Builds the personalised tools grid and games strip from stored config, and shows a footer banner
 * ad when asked. onCreateView inflates and binds the views, applies dark colors and fills the
 * games adapter. It then calls prepareAdapterList to turn the stored ordered names into
 * ForYouItemModel rows, and that list must exist before the items adapter is created from it. A
 * pin-change event persists the new pin state, rebuilds the same forYouItems list through
 * prepareAdapterList and notifies the adapter. loadAd runs from a pager event and keeps one
 * AdManagerAdView, using isAdLoaded to skip new requests once a banner has loaded.
 */
package com.lorneto.android.mynetapp.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.EqualSpacingItemDecoration;
import com.lorneto.android.mynetapp.admanagers.AdManagerInterstitial;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.foryou.ForYouItemsRecyclerViewAdapter;
import com.lorneto.android.mynetapp.foryou.games.GamesRecyclerViewAdapter;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.GameEntity;
import com.lorneto.android.mynetapp.models.ForYouItemModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.ForYouItemPinStateChangedEvent;
import com.lorneto.android.mynetapp.otto.OnMainContentViewPagerPagerChanged;
import com.lorneto.android.mynetapp.otto.RewardedAdsFreeEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ForYouFragment2 extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView, so these are null before that and are set to
     * null again if the binding is unbound.
     */
    @BindView(R.id.rcy_for_you_items)
    RecyclerView forYouItemsRecyclerView;
    @BindView(R.id.rcy_for_you_games)
    RecyclerView forYouGamesRecyclerView;
    @BindView(R.id.fl_ad_holder)
    FrameLayout bottomAdHolder;
    @BindView(R.id.fragment_for_you_container)
    ConstraintLayout rootContainer;
    @BindView(R.id.txt_game)
    TextView gameTitleTextView;
    @BindView(R.id.txt_tools)
    TextView toolsTitleTextView;

    /**
     * Single banner instance: loadAd destroys any previous one before creating a replacement, and
     * onDestroyView destroys it and nulls it.
     */
    AdManagerAdView adView;
    /**
     * Set true only by the ad listener on success, and while it is true loadAd returns without a
     * request; it goes back to false on load failure and in onDestroyView.
     */
    boolean isAdLoaded = false;

    View view;
    /**
     * Ordered widget names from storage; a null or empty list makes prepareAdapterList fall back
     * to the full default list.
     */
    ArrayList<String> orderedForYouItemsList;
    /**
     * Rows shown by the items adapter; prepareAdapterList clears and refills this same list rather
     * than replacing it.
     */
    ArrayList<ForYouItemModel> forYouItems;
    ForYouItemsRecyclerViewAdapter adapter;
    /**
     * Layout style from CommonUtilities: 0 gives a 4-column grid, and any other value gives a
     * padded 2-column grid with spacing; it is also stamped on every model built in
     * prepareAdapterList.
     */
    int itemType = 0;

    public static ForYouFragment2 newInstance() {
        return new ForYouFragment2();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Checks registration first, so this is a no-op when the fragment never registered with
        // EventBus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Destroys the banner together with the view and clears isAdLoaded, so a recreated view
        // can load a fresh ad.
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        isAdLoaded = false;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_for_you_v2, container, false);
        // The @BindView fields must be bound here, before the dark-mode and adapter code below
        // touches them.
        unbinder = ButterKnife.bind(this, view);

        forYouItems = new ArrayList<>();
        orderedForYouItemsList = ForYouDataStorage.getInstance().getForYouActiveWidgets();

        // Apply dark mode colors
        if (CommonUtilities.isDarkModeEnabled(getContext())) {
            rootContainer.setBackgroundColor(Color.parseColor("#303030"));
            forYouGamesRecyclerView.setBackgroundColor(Color.parseColor("#303030"));
            forYouItemsRecyclerView.setBackgroundColor(Color.parseColor("#303030"));
            gameTitleTextView.setTextColor(Color.WHITE);
            gameTitleTextView.setBackgroundColor(Color.parseColor("#303030"));
            toolsTitleTextView.setTextColor(Color.WHITE);
        }

        // Every game is given view type 1 before the list is handed to GamesRecyclerViewAdapter.
        List<GameEntity> gamesList = ForYouDataStorage.getInstance().getForYouGamesConfig();
        for (GameEntity gameEntity : gamesList) {
            gameEntity.itemViewType = 1;
        }
        forYouGamesRecyclerView.setAdapter(new GamesRecyclerViewAdapter(gamesList));
        forYouGamesRecyclerView.addItemDecoration(new EqualSpacingItemDecoration((int) DeviceUtils.dpToPx(8), (int) DeviceUtils.dpToPx(8), (int) DeviceUtils.dpToPx(8), (int) DeviceUtils.dpToPx(8), 0));
        // itemType must be read before prepareAdapterList, since every model built there takes
        // this value.
        itemType = CommonUtilities.getForYouWidgetUiConfig(view.getContext());
        prepareAdapterList();
        adapter = new ForYouItemsRecyclerViewAdapter(forYouItems, itemType);
        // Example: itemType 0 gives 4 columns with no added padding; itemType 1 gives 2 columns,
        // 12dp top, 4dp right and 100dp bottom padding, and 8dp spacing between items.
        if (itemType == 0) {
            forYouItemsRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        } else {
            forYouItemsRecyclerView.setPadding(0, (int) DeviceUtils.dpToPx(12), (int) DeviceUtils.dpToPx(4), (int) DeviceUtils.dpToPx(100));
            forYouItemsRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
            forYouItemsRecyclerView.addItemDecoration(new EqualSpacingItemDecoration((int) DeviceUtils.dpToPx(8)));
        }
        // Tells the RecyclerView that content changes may change its size, which happens when pin
        // events rebuild the list.
        forYouItemsRecyclerView.setHasFixedSize(false);
        forYouItemsRecyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        // Records the screen and tells the interstitial manager about the transition on every
        // resume, before the superclass call.
        sendScreenTracking("Kategori : Sana Özel");
        AdManagerInterstitial.getInstance().handleUserScreenTransition(getActivity(), "");
        super.onResume();
    }

    /**
     * Rebuilds forYouItems in three passes: configured or default items, then pinned items moved
     * to the front, then livescore moved ahead of everything. Trace: config [finance, livescore,
     * pray] with pray pinned gives [finans, livescore, pray]; pray is removed and prepended,
     * giving [pray, finans, livescore]; livescore is then moved to the front, giving [livescore,
     * pray, finans].
     */
    private void prepareAdapterList() {
        forYouItems.clear();
        //Getting items if exist in server string list.
        if (orderedForYouItemsList != null && !orderedForYouItemsList.isEmpty()) {
            for (String itemName : orderedForYouItemsList) {
                // Names that match no case are skipped silently. Some names map to a different id,
                // for example "finance" to "finans" and "newspaper" to "newspapers", and pin
                // matching below compares ids, not names.
                switch (itemName) {
                    case "finance":
                        forYouItems.add(new ForYouItemModel("finans", "Finansal\nÇevirici", itemType, false));
                        break;
                    case "avator":
                        forYouItems.add(new ForYouItemModel("avator", "Avator", itemType, false));
                        break;
                    case "livescore":
                        forYouItems.add(new ForYouItemModel("livescore", "Canlı Skor", itemType, false));
                        break;
                    case "astrology":
                        forYouItems.add(new ForYouItemModel("astrology", "Astroloji", itemType, false));
                        break;
                    case "depremyardimagi":
                        forYouItems.add(new ForYouItemModel("depremyardimagi", "Deprem\nYardım Ağı", itemType, false));
                        break;
                    case "newspaper":
                        forYouItems.add(new ForYouItemModel("newspapers", "Gazeteler", itemType, false));
                        break;
                    case "pray":
                        forYouItems.add(new ForYouItemModel("pray", "Namaz\nVakti", itemType, false));
                        break;
                    case "quote":
                        forYouItems.add(new ForYouItemModel("quote", "Günün\nSözleri", itemType, false));
                        break;
                    case "reklamsiz":
                        forYouItems.add(new ForYouItemModel("reklamsiz", "Reklamsız\nMynet", itemType, false));
                        break;
                    case "tvguide":
                        forYouItems.add(new ForYouItemModel("tvguide", "TV Rehberi", itemType, false));
                        break;
                    case "voice":
                        forYouItems.add(new ForYouItemModel("voice", "Mynet'in sesi", itemType, false));
                        break;
                    case "sanalanne":
                        forYouItems.add(new ForYouItemModel("sanalanne", "Soran Anne", itemType, false));
                        break;
                    case "weatherapp":
                        forYouItems.add(new ForYouItemModel("weatherapp", "Hava\nDurumu", itemType, false));
                        break;
                    case "chefgpt":
                        forYouItems.add(new ForYouItemModel("chefgpt", "Chef GPT", itemType, false));
                        break;
                    case "hukukgpt":
                        forYouItems.add(new ForYouItemModel("hukukgpt", "Hukuk Gpt", itemType, false));
                        break;
                    case "dinrehberi":
                        forYouItems.add(new ForYouItemModel("dinrehberi", "Din Rehberi", itemType, false));
                        break;
                    case "tatilbulucu":
                        forYouItems.add(new ForYouItemModel("tatilbulucu", "Tatil Bulucu", itemType, false));
                        break;
                }
            }
        }

        //If config is empty, we add all items;
        else {
            // Default order, used when no config list is stored.
            forYouItems.add(new ForYouItemModel("voice", "Mynet'in sesi", itemType, false));
            forYouItems.add(new ForYouItemModel("finans", "Finansal\nÇevirici", itemType, false));
            forYouItems.add(new ForYouItemModel("pray", "Namaz\nVakti", itemType, false));
            forYouItems.add(new ForYouItemModel("quote", "Günün\nSözleri", itemType, false));
            forYouItems.add(new ForYouItemModel("reklamsiz", "Reklamsız\nMynet", itemType, false));
            forYouItems.add(new ForYouItemModel("newspapers", "Gazeteler", itemType, false));
            forYouItems.add(new ForYouItemModel("astrology", "Astroloji", itemType, false));
            forYouItems.add(new ForYouItemModel("tvguide", "TV Rehberi", itemType, false));
            forYouItems.add(new ForYouItemModel("weatherapp", "Hava\nDurumu", itemType, false));
            forYouItems.add(new ForYouItemModel("avator", "Avator", itemType, false));
            forYouItems.add(new ForYouItemModel("livescore", "Canlı Skor", itemType, false));
            forYouItems.add(new ForYouItemModel("depremyardimagi", "Deprem\nYardım Ağı", itemType, false));
            forYouItems.add(new ForYouItemModel("sanalanne", "Soran Anne", itemType, false));
            forYouItems.add(new ForYouItemModel("hukukgpt", "Hukuk Gpt", itemType, false));
            forYouItems.add(new ForYouItemModel("dinrehberi", "Din Rehberi", itemType, false));
            forYouItems.add(new ForYouItemModel("chefgpt", "Chef GPT", itemType, false));
            forYouItems.add(new ForYouItemModel("tatilbulucu", "Tatil Bulucu", itemType, false));
            forYouItems.add(new ForYouItemModel("reklamsiz", "Reklamsız Mynet", itemType, false));
        }

        // For each pinned item, removes the first list entry with the same id (ignoring case), so
        // the pinned copy is not shown twice; the break stops after one removal. Entries scanned
        // before the match get itemType set again. The stored pinned objects are then inserted at
        // index 0 in storage order.
        List<ForYouItemModel> pinnedItems = ForYouDataStorage.getInstance().getPinnedForYouItems();
        for (ForYouItemModel pinnedItem : pinnedItems) {
            Iterator<ForYouItemModel> iterator = forYouItems.iterator();
            while (iterator.hasNext()) {
                ForYouItemModel forYouItemModel = iterator.next();
                forYouItemModel.setItemViewType(itemType);
                if (pinnedItem.getId().equalsIgnoreCase(forYouItemModel.getId())) {
                    iterator.remove();
                    break;
                }
            }
        }

        //Adds pinned items at first of list.
        forYouItems.addAll(0, pinnedItems);

        //Live score type should be displayed at first of the list.
        Iterator<ForYouItemModel> iterator = forYouItems.iterator();
        // The first livescore entry, pinned or not, is moved to index 0. It is removed through the
        // iterator, and the loop breaks right after the add, so the changed list is never iterated
        // again.
        while (iterator.hasNext()) {
            ForYouItemModel forYouItem = iterator.next();
            if (forYouItem.getId().equalsIgnoreCase("livescore")) {
                iterator.remove();
                forYouItems.add(0, forYouItem);
                break;
            }
        }
    }

    /**
     * Only delegates to the superclass; all binding happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Requests a footer banner only while none has loaded. The request carries keyword targeting,
     * and no view is created unless the stored ads config exists and has widget_footer enabled.
     */
    public void loadAd() {
        if (!isAdLoaded) {
            String currentPageType = "sana_ozel";
            String counter = "";
            String position = "";
            ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> autoPlayParams = new ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity>();
            autoPlayParams.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", "sana_ozel"));
            autoPlayParams.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("mynet_app", currentPageType));
            AdManagerAdRequest.Builder adRequestBuilder = AdManagerTools.getPublisherAdBuilder(view.getContext(), "", null, autoPlayParams, "", counter, position, new String[]{null});
            ConfigEntity.ConfigSettingsEntity.AdsConfigEntity adsConfigEntity = ConfigStorage.getInstance().getAdsConfigEntity();
            if (null != adsConfigEntity && adsConfigEntity.other_ads.android.widget_footer.enabled) {
                // The previous banner is detached from its parent and destroyed before a
                // replacement is made, so only one instance is live at a time.
                if (adView != null) {
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    adView.destroy();
                }
                adView = new AdManagerAdView(view.getContext());
                adView.setAdUnitId(adsConfigEntity.other_ads.android.widget_footer.code);
                ArrayList<AdSize> adSizes = new ArrayList<AdSize>();
                // Each size must be "WxH" with integer parts: "320x50" splits into ["320","50"]
                // and gives AdSize(320, 50). A string without "x", or with non-numeric parts,
                // throws here.
                for (String size : adsConfigEntity.other_ads.android.widget_footer.sizes) {
                    String[] splitted = size.split("x");
                    adSizes.add(new AdSize(Integer.parseInt(splitted[0]), Integer.parseInt(splitted[1])));
                }
                adView.setAdSizes(adSizes.toArray(new AdSize[0]));

                // If the first load throws, the exception is logged through Utils and the load is
                // tried once more; a second exception propagates.
                try {
                    adView.loadAd(adRequestBuilder.build());
                } catch (Exception e) {
                    Utils.logExceptionToCrashlytics(e);
                    adView.loadAd(adRequestBuilder.build());
                }

                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Code to be executed when an ad request fails.
                        super.onAdFailedToLoad(adError);

                        // Hiding the holder on failure leaves no empty footer space, and keeping
                        // isAdLoaded false lets the next pager event try again.
                        bottomAdHolder.setVisibility(View.GONE);
                        isAdLoaded = false;
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Code to be executed when an ad finishes loading.
                        if (adView.getParent() != null) {
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        }
                        // The banner is detached from any earlier parent first, since a view may
                        // have only one parent, and is then shown in the footer holder.
                        bottomAdHolder.addView(adView);
                        bottomAdHolder.setVisibility(View.VISIBLE);
                        isAdLoaded = true;
                    }

                });
            }

        }
    }

    @Subscribe
    public void onMainPagerPageChanged(OnMainContentViewPagerPagerChanged onMainContentViewPagerPagerChanged) {
        // Loads only when the pager reports position 1 and the global ad flag is on; repeated
        // events are absorbed by the isAdLoaded check inside loadAd.
        if (onMainContentViewPagerPagerChanged.getPosition() == 1) {
            if (Consts.isAdActive) {
                loadAd();
            }
        }
    }

    @Subscribe
    public void messageReceived(RewardedAdsFreeEvent event) {
        // When ads are switched off, this destroys and hides the banner but leaves adView and
        // isAdLoaded unchanged.
        if (!Consts.isAdActive && adView != null) {
            adView.destroy();
            adView.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        // Applies the same dark colors as onCreateView, or restores the light ones.
        if (event.isDarkModeEnabled) {
            rootContainer.setBackgroundColor(Color.parseColor("#303030"));
            forYouGamesRecyclerView.setBackgroundColor(Color.parseColor("#303030"));
            forYouItemsRecyclerView.setBackgroundColor(Color.parseColor("#303030"));
            gameTitleTextView.setTextColor(Color.WHITE);
            gameTitleTextView.setBackgroundColor(Color.parseColor("#303030"));
            toolsTitleTextView.setTextColor(Color.WHITE);
        } else {
            rootContainer.setBackgroundColor(Color.parseColor("#F5F5F5"));
            forYouGamesRecyclerView.setBackgroundColor(Color.WHITE);
            forYouItemsRecyclerView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            gameTitleTextView.setTextColor(Color.BLACK);
            gameTitleTextView.setBackgroundColor(Color.WHITE);
            toolsTitleTextView.setTextColor(Color.BLACK);
        }

    }

    @Subscribe
    public void onForYouItemPinStateChanged(ForYouItemPinStateChangedEvent forYouItemPinStateChangedEvent) {
        // Updates every item whose id matches the event and stores or removes the pin through
        // ForYouDataStorage. It then rebuilds the list so pinned items move to the front, and
        // refreshes the adapter.
        for (int i = 0; i < forYouItems.size(); i++) {
            if (TextUtils.equals(forYouItems.get(i).getId(), forYouItemPinStateChangedEvent.getId())) {
                forYouItems.get(i).setPinned(forYouItemPinStateChangedEvent.isPinned());
                if (forYouItemPinStateChangedEvent.isPinned()) {
                    ForYouDataStorage.getInstance().addPinnedForYouItem(forYouItems.get(i));
                } else {
                    ForYouDataStorage.getInstance().removePinnedForYouItem(forYouItems.get(i));
                }
            }
        }
        prepareAdapterList();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        // Only delegates to the superclass.
        super.setMenuVisibility(menuVisible);
    }

}
