/*
 * Lists bank campaigns: it binds its views with ButterKnife, sets up the toolbar and side drawer,
 * then fills a BankCampaignsAdapter either from data saved in the instance state or by fetching it
 * through Retrofit from an endpoint stored in the app config. The fetched entity is kept in
 * cachedData, which onSaveInstanceState writes out so a recreated activity skips the request.
 * Backgrounds are reapplied and rows rebound on configuration changes and on DarkModeChangedEvent;
 * other Otto events close or share the page.
 */
package com.lorneto.android.mynetapp.foryou.bankcampaigns;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.BaseActivity;
import com.lorneto.android.mynetapp.MainActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.customviews.MyToolbarIconic;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.BankCampaignsEntity;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView2;
import com.lorneto.android.mynetapp.otto.CloseAllPages;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.otto.DetailShareEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.ShareContent;
import com.squareup.otto.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Banka kampanyaları activity'si
 *
 * Özellikler:
 * - Otto event bus subscriptions (CloseAllPages, DarkModeChangedEvent, DetailShareEvent)
 * - Share butonu
 * - Dark mode support ve değişim dinleyicisi
 */
public class BankCampaignsActivity extends BaseActivity {
    /**
     * Bundle key under which cachedData is saved as a Serializable and read back in onCreate.
     */
    private static final String KEY_BANK_CAMPAIGNS_DATA = "bank_campaigns_data";

    @BindView(R.id.drawer_layout_detail)
    DrawerLayout drawerLayout;

    @BindView(R.id.toolbar_activity_bank_campaigns)
    MyToolbarIconic toolbar;

    @BindView(R.id.left_menu_bank_campaigns)
    LeftMenuView2 leftMenu;

    @BindView(R.id.recycler_view_bank_campaigns)
    RecyclerView recyclerView;

    private BankCampaignsAdapter adapter;
    private Call<BankCampaignsEntity> bankCampaignsCall;
    /**
     * Last successful response body; null until a fetch succeeds or a saved copy is restored.
     */
    private BankCampaignsEntity cachedData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_campaigns);

        // Binding must come before any use of the @BindView fields, which are null until then.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Setup toolbar with share button
        if (toolbar != null) {
            toolbar.setDrawerLayout(drawerLayout);
            toolbar.setShareVisibility(View.VISIBLE);
            toolbar.getIvTextSize().setVisibility(View.GONE);
            toolbar.setDarkModeSwitchVisibility(View.GONE);
            toolbar.setup(this, "", "");
        }

        if (leftMenu != null) {
            leftMenu.setupDrawerListener(drawerLayout);
        }

        // setupRecyclerView has to run before the restore branch, since adapter is created there
        // and setData is called on it.
        applyDarkModeStyling();
		setupRecyclerView();
        // Restoring avoids a second request when the activity is recreated; if nothing had been
        // saved because no fetch had succeeded, a new fetch starts.
        if (savedInstanceState != null) {
            cachedData = (BankCampaignsEntity) savedInstanceState.getSerializable(KEY_BANK_CAMPAIGNS_DATA);
            if(cachedData != null){
                adapter.setData(cachedData);
            } else {
                // Veri yoksa yeniden çek
                fetchBankCampaigns();
            }
        } else {
            // Veriyi çek
            fetchBankCampaigns();
        }
    }

    /**
     * Sets toolbar and list backgrounds from the current dark-mode flag: black toolbar and the
     * collection background color in dark mode, white for both otherwise. Called at creation and
     * whenever the theme may have changed.
     */
    private void applyDarkModeStyling() {
        boolean isDarkMode = CommonUtilities.isDarkModeEnabled(this);

        if (isDarkMode) {
            if (toolbar != null) {
                toolbar.setBackgroundColor(Color.BLACK);
            }
            if (recyclerView != null) {
                recyclerView.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(this));
            }
        } else {
            if (toolbar != null) {
                toolbar.setBackgroundColor(Color.WHITE);
            }
            if (recyclerView != null) {
                recyclerView.setBackgroundColor(Color.WHITE);
            }
        }
    }

    private void setupRecyclerView() {
        adapter = new BankCampaignsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Cancels any request still pending so only one callback can update the list, then reads the
     * bank_campaings endpoint from the config. With no config or an empty endpoint it returns
     * without a request and the list stays as it is.
     */
    private void fetchBankCampaigns() {
        if (bankCampaignsCall != null) {
            bankCampaignsCall.cancel();
        }

        // Config storage'dan bank_campaings linkini al
        ConfigStorage configStorage = ConfigStorage.getInstance();
        String bank_campaings_endpoint = null;
        if (configStorage.getConfigEntity() != null &&
            configStorage.getConfigEntity().config != null &&
            !TextUtils.isEmpty(configStorage.getConfigEntity().config.bank_campaings)) {
            bank_campaings_endpoint = configStorage.getConfigEntity().config.bank_campaings;
        }

        if (TextUtils.isEmpty(bank_campaings_endpoint)) {
            return;
        }

        DataAPI dataAPI = RetrofitManager.getInstance().getAPI(DataAPI.class);
        bankCampaignsCall = dataAPI.getBankCampaigns(bank_campaings_endpoint);

        bankCampaignsCall.enqueue(new Callback<BankCampaignsEntity>() {
            @Override
            public void onResponse(Call<BankCampaignsEntity> call, Response<BankCampaignsEntity> response) {
                // The response can arrive after the activity is finishing or destroyed; the checks
                // keep it from touching the adapter then. A non-success status or null body leaves
                // the list unchanged.
                if (!isFinishing() && !isDestroyed()) {
                    if (response.isSuccessful() && response.body() != null) {
                        cachedData = response.body();
                        adapter.setData(cachedData);
                    }
                }
            }

            @Override
            public void onFailure(Call<BankCampaignsEntity> call, Throwable t) {
                if (!isFinishing() && !isDestroyed()) {
                    // Hata gösterilmeyecek, sessizce başarısız olsun
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is stored when no data exists, so onCreate reads null and fetches again.
        if (cachedData != null) {
            outState.putSerializable(KEY_BANK_CAMPAIGNS_DATA, cachedData);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rows are rebound so they are drawn again under the new configuration, alongside the
        // refreshed toolbar and list backgrounds.
        super.onConfigurationChanged(newConfig);
        // Dark mode değişikliğini config değişiminde de kontrol et
        applyDarkModeStyling();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending request once the screen is gone.
        super.onDestroy();
        if (bankCampaignsCall != null) {
            bankCampaignsCall.cancel();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendScreenTracking("Bank Campaigns");
    }

    @Subscribe
    public void messageReceived(CloseAllPages message) {
        // When this activity is the only one in its task, MainActivity is started before finishing
        // so closing does not leave the app with no screen; otherwise it just finishes.
        // onBackPressed follows the same rule.
        if (isTaskRoot()) {
            Intent myIntent = new Intent(this, MainActivity.class);
            startActivity(myIntent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Dark mode değişikliği dinle ve UI'ı güncelle
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent message) {
        applyDarkModeStyling();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Share butonu tıklaması dinle
     */
    @Subscribe
    public void messageReceived(DetailShareEvent event) {
        // Shares a fixed text with an empty title; any exception from sharing is reported to
        // Crashlytics instead of crashing the screen.
        try {
            String shareUrl = "Banka Kampanyalarına göz atın. \nhttps://finance.example/banka-kampanyalari/";
            ShareContent.share(this, "", shareUrl);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            Intent myIntent = new Intent(this, MainActivity.class);
            startActivity(myIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Banka kampanyası linki mi kontrol et
     */
    public static boolean isBankCampaignsLink(String url) {
        // Matches by substring anywhere in the URL, with hyphen or underscore and Turkish or
        // English spelling; null or empty gives false. A path ending in "/bank_campaigns/"
        // matches, and so would the same word inside a query string.
        return !TextUtils.isEmpty(url) &&
               (url.contains("banka-kampanyalari") || url.contains("banka_kampanyalari") ||
                url.contains("bank-campaigns") || url.contains("bank_campaigns"));
    }
}
