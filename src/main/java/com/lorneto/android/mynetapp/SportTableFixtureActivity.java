/*
 * Shows a league's standings table or its weekly fixture in one RecyclerView, with two tab views
 * switching between them. onCreate reads the starting tab, league id and week from intent extras
 * and calls loadLeagues. When the leagues arrive, checkAndLoadCurrentTabData settles the league
 * and week and loads the current tab. loadTable and loadFixture fill tableEntity and fixtureItems,
 * which act as per-tab caches, and each of their callbacks ends in checkAndSetAdapter, which binds
 * the cache that matches selectedTab. The league and week dialogs change the selection and call
 * refreshDatasources, while updateHeaderView keeps the header labels in step with
 * selectedLeagueId, selectedWeek and selectedTab.
 */
package com.lorneto.android.mynetapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.adapters.SportTableFixtureRVA;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.SportFixtureItemEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.SportLeagueItemEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.SportTableEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class SportTableFixtureActivity extends BaseActivity {

    // Tabs
    TextView tvTab1, tvTab2;
    /**
     * Decides what checkAndSetAdapter binds, whether row clicks do anything, and whether the week
     * label shows.
     */
    private int selectedTab = 0; // 0 tablo, 1 fikstur
    // Spinners
    TextView tv_league_name, tv_week_name;
    ImageView iv_drop_down1, iv_drop_down2;
    /**
     * A value of -1 means no league has been chosen, and checkAndLoadCurrentTabData then takes the
     * first league in the list.
     */
    private int selectedLeagueId = -1;
    /**
     * A value of -1 means no week has been chosen, and it is replaced by the league's currentWeek.
     * Only fixture requests and the week label read it.
     */
    private int selectedWeek = -1;
    // Adapter
    SportTableFixtureRVA adapter;
    // Recycler View
    RecyclerView recyclerView;
    // Datas
    private List<SportLeagueItemEntity> leagues;
    /**
     * Cached standings for the selected league. Null means not loaded yet or dropped by a league
     * or week change, and then the next visit to the table tab requests it again.
     */
    private SportTableEntity tableEntity;
    /**
     * Cached fixture for the selected league and week. A null value works the same way as for
     * tableEntity, but for the fixture tab.
     */
    private List<SportFixtureItemEntity> fixtureItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras let a caller open a given tab, league and week. Missing keys keep the defaults 0,
        // -1 and -1.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            selectedTab = extras.getInt("selected_tab", 0);
            selectedLeagueId = extras.getInt("selected_league_id", -1);
            selectedWeek = extras.getInt("selected_week", -1);
        }

        setContentView(R.layout.activity_sport_table_fixtures);

        // UI init
        FrameLayout flRoot = (FrameLayout) findViewById(R.id.fl_root);
        ImageView ivBackButton = (ImageView) findViewById(R.id.iv_back);
        ivBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = (RecyclerView) flRoot.findViewById(R.id.recyclerView);
        tv_league_name = (TextView) findViewById(R.id.tv_league_name);
        tv_week_name = (TextView) findViewById(R.id.tv_week_name);
        iv_drop_down1 = (ImageView) findViewById(R.id.iv_drop_down1);
        iv_drop_down2 = (ImageView) findViewById(R.id.iv_drop_down2);
        // The header controls stay hidden and empty until a league is known, because
        // updateHeaderView fills them only when selectedLeagueItemEntity finds a match.
        tv_week_name.setVisibility(View.INVISIBLE);
        iv_drop_down1.setVisibility(View.INVISIBLE);
        iv_drop_down2.setVisibility(View.INVISIBLE);
        tv_week_name.setText("");
        tv_league_name.setText("");

        // Recycler view config
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Only table rows open a page. The size check skips clicks whose position lies
                // beyond the loaded rows, for example position 5 when data holds 3 rows.
                if (selectedTab == 0 && tableEntity != null) {
                    if (tableEntity.data != null && tableEntity.data.size() > position) {
                        NewsActivity.presentActivity(SportTableFixtureActivity.this, tableEntity.data.get(position).url);
                    }
                }
            }
        });

        // Tabs
        tvTab1 = (TextView) findViewById(R.id.tv_tab1);
        tvTab2 = (TextView) findViewById(R.id.tv_tab2);

        // Action Listeners
        tvTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(0);
            }
        });
        tvTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(1);
            }
        });
        tv_league_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLeaguesPopup();
            }
        });
        tv_week_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWeeksPopup();
            }
        });

        // Dark mode
        if (CommonUtilities.isDarkModeEnabled(MynetHaberApp.getMynetApp().getApplicationContext())) {
            flRoot.setBackgroundColor(Color.parseColor("#424242"));
            recyclerView.setBackgroundColor(Color.parseColor("#424242"));
            ivBackButton.setImageResource(R.drawable.back_icon_white);
            ((ImageView)findViewById(R.id.iv_logo)).setImageResource(R.drawable.mynet_logo_bar_white);
            findViewById(R.id.toolbar).setBackgroundColor(Color.parseColor("#000000"));
        }

        // Load Datas
        if (this.leagues == null || this.leagues.size() == 0) {
            loadLeagues();
        } else if (this.leagues != null && this.leagues.size() > 0) {
            checkAndLoadCurrentTabData();
        }

        // Bring current tab
        setupTabView(selectedTab);
        updateHeaderView();

    }

    @Override
    protected void onStart() {
        super.onStart();
        sendScreenTracking("Puan Durumu - Fikstür");
    }

    /**
     * Setting adapter to null makes checkAndSetAdapter build a fresh adapter in the target mode
     * instead of reusing the old one. A request starts only when that tab's cache is null.
     * checkAndSetAdapter then binds whatever is cached, possibly null, and the request's callback
     * binds again when the data arrives.
     */
    private void changeTab(int targetIndex) {
        this.selectedTab = targetIndex;
        if (this.selectedTab == 0) {
            this.adapter = null;
            if (tableEntity == null) {
                loadTable();
            }
        }
        else if (this.selectedTab == 1) {
            this.adapter = null;
            if (fixtureItems == null) {
                loadFixture();
            }
        }
        checkAndSetAdapter();
        setupTabView(selectedTab);
        updateHeaderView();
    }

    /**
     * The week label and first arrow are visible only on the fixture tab, and the league arrow
     * whenever the league id matches a loaded league. For example, selectedWeek 12 shows "12.
     * Hafta".
     */
    private void updateHeaderView() {
        SportLeagueItemEntity selectedLeague = selectedLeagueItemEntity();
        if (selectedLeague != null) {
            tv_week_name.setVisibility((this.selectedTab == 0) ? View.INVISIBLE : View.VISIBLE);
            iv_drop_down1.setVisibility(tv_week_name.getVisibility());
            iv_drop_down2.setVisibility(View.VISIBLE);
            tv_week_name.setText(this.selectedWeek + ". Hafta");
            tv_league_name.setText(selectedLeague.name);
        } else {
            tv_week_name.setText("");
            tv_league_name.setText("");
            tv_week_name.setVisibility(View.INVISIBLE);
            iv_drop_down1.setVisibility(View.INVISIBLE);
            iv_drop_down2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The chosen tab gets bold text and the highlighted background, and the other tab gets normal
     * text. The colour pair depends on dark mode.
     */
    private void setupTabView(int currentTab) {
        if (currentTab == 0) {
            if (CommonUtilities.isDarkModeEnabled(MynetHaberApp.getMynetApp().getApplicationContext())) {
                tvTab1.setTextColor(Color.parseColor("#FFFFFF"));
                tvTab2.setTextColor(Color.parseColor("#FFFFFF"));
                tvTab1.setBackgroundColor(Color.parseColor("#000000"));
                tvTab2.setBackgroundColor(Color.parseColor("#424242"));
            }
            else {
                tvTab1.setTextColor(Color.parseColor("#FFFFFF"));
                tvTab2.setTextColor(Color.parseColor("#0C8F51"));
                tvTab1.setBackgroundColor(Color.parseColor("#008E51"));
                tvTab2.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            tvTab1.setTypeface(null, Typeface.BOLD);
            tvTab2.setTypeface(null, Typeface.NORMAL);
        }
        else {
            if (CommonUtilities.isDarkModeEnabled(MynetHaberApp.getMynetApp().getApplicationContext())) {
                tvTab2.setTextColor(Color.parseColor("#FFFFFF"));
                tvTab1.setTextColor(Color.parseColor("#FFFFFF"));
                tvTab2.setBackgroundColor(Color.parseColor("#000000"));
                tvTab1.setBackgroundColor(Color.parseColor("#424242"));
            }
            else {
                tvTab2.setTextColor(Color.parseColor("#FFFFFF"));
                tvTab1.setTextColor(Color.parseColor("#0C8F51"));
                tvTab2.setBackgroundColor(Color.parseColor("#008E51"));
                tvTab1.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
            tvTab1.setTypeface(null, Typeface.NORMAL);
            tvTab2.setTypeface(null, Typeface.BOLD);
        }
    }

    /**
     * Linear search by id. It returns null while the leagues are not loaded, or when the id is not
     * in the list, such as an id from the extras that the server no longer returns.
     */
    private SportLeagueItemEntity selectedLeagueItemEntity() {
        if (leagues != null) {
            for (int i = 0; i < leagues.size(); i++) {
                SportLeagueItemEntity league = leagues.get(i);
                if (league.id == selectedLeagueId) {
                    return league;
                }
            }
        }
        return null;
    }

    /**
     * With an id of -1 the first league is taken. Otherwise the league is looked up by id; if the
     * lookup fails, the stored ids stay as they are and the header stays empty, but the current
     * tab still loads with the stored id. A week above -1 is kept, so extras week -1 and
     * currentWeek 20 give week 20.
     */
    private void checkAndLoadCurrentTabData() {
        if (this.leagues != null && this.leagues.size() != 0) {
            SportLeagueItemEntity selectedLeague = selectedLeagueId < 0 ? leagues.get(0) : selectedLeagueItemEntity();
            if (selectedLeague != null) {
                this.selectedLeagueId = selectedLeague.id;
                this.selectedWeek = this.selectedWeek > -1 ? this.selectedWeek : selectedLeague.currentWeek;
                updateHeaderView();
            }
            if (this.selectedTab == 0) {
                if (tableEntity == null) {
                    loadTable();
                } else {
                    checkAndSetAdapter();
                }
            } else if (this.selectedTab == 1) {
                if (fixtureItems == null) {
                    loadFixture();
                } else {
                    checkAndSetAdapter();
                }
            }
        }
    }

    /**
     * Runs after the league or week changes. The other tab's cached data is dropped so it reloads
     * for the new choice when opened. The current tab keeps showing old rows until its new
     * response replaces them, or until the request fails and they are cleared.
     */
    private void refreshDatasources() {
        if (this.selectedTab == 0) {
            fixtureItems = null;
            loadTable();
        }
        else if (this.selectedTab == 1) {
            tableEntity = null;
            loadFixture();
        }
        // The header is updated at once, so the new league name and week show before the response
        // arrives.
        updateHeaderView();
    }

    /**
     * A new adapter is built when the field is null, which happens on the first bind and after
     * every changeTab. Otherwise the existing adapter is switched to the tab's mode, given that
     * tab's rows and notified. The table gets tableEntity.data or null, and the fixture gets
     * fixtureItems as it stands.
     */
    private void checkAndSetAdapter() {

        if (this.selectedTab == 0) {
            if (adapter == null) {
                adapter = new SportTableFixtureRVA(false);
                adapter.setTableItems(this.tableEntity != null ? this.tableEntity.data : null);
                adapter.setShowAll(true);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setFixture(false);
                adapter.setTableItems(this.tableEntity != null ? this.tableEntity.data : null);
                adapter.setShowAll(true);
                adapter.notifyDataSetChanged();
            }
        } else if (this.selectedTab == 1) {
            if (adapter == null) {
                adapter = new SportTableFixtureRVA(true);
                adapter.setShowAll(true);
                adapter.setFixtureItems(fixtureItems);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setFixture(true);
                adapter.setShowAll(true);
                adapter.setFixtureItems(fixtureItems);
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     *
     * Load Data
     *
     *
     */
    private void loadLeagues() {
        // On failure nothing happens: the header stays empty and no tab data is requested. The
        // cast assumes the list holds league entities.
        RetrofitManager.getInstance().loadSportLeagues(new RetrofitManager.DataLoadInterface() {
            @Override
            public void onSuccess(Object responseDatas) {
                if (responseDatas instanceof List) {
                    leagues = (List<SportLeagueItemEntity>) responseDatas;
                    checkAndLoadCurrentTabData();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    private void loadTable() {
        // Standings are requested by league only. The league id is read when the call is made, so
        // a later selection change needs a new call.
        RetrofitManager.getInstance().loadSportTable(this.selectedLeagueId, new RetrofitManager.DataLoadInterface() {
            @Override
            public void onSuccess(Object responseDatas) {
                if (responseDatas instanceof SportTableEntity) {
                    tableEntity = (SportTableEntity) responseDatas;
                }
                // If the response is of another type, the previous tableEntity stays and is bound
                // again.
                checkAndSetAdapter(); // Call anyway.
            }

            @Override
            public void onFailure() {
                // Clearing the cache empties the list, and a later tab switch retries because
                // tableEntity is null.
                tableEntity = null;
                checkAndSetAdapter();
                Toast.makeText(SportTableFixtureActivity.this, "Veriler yüklenemedi.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadFixture() {
        // The fixture request sends both the league id and the week, so both must be settled
        // before it runs.
        RetrofitManager.getInstance().loadSportFixture(this.selectedLeagueId, this.selectedWeek, new RetrofitManager.DataLoadInterface() {
            @Override
            public void onSuccess(Object responseDatas) {
                if (responseDatas instanceof List) {
                    fixtureItems = (List<SportFixtureItemEntity>) responseDatas;
                }
                checkAndSetAdapter(); // Call anyway.
            }

            @Override
            public void onFailure() {
                fixtureItems = null;
                checkAndSetAdapter();
                Toast.makeText(SportTableFixtureActivity.this, "Veriler yüklenemedi.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showWeeksPopup() {
        try {
            SportLeagueItemEntity selectedLeague = selectedLeagueItemEntity();
            if (selectedLeague != null) {
                ArrayList list = new ArrayList();
                // Entries run from 1 to weekCount, so dialog index which maps to week which + 1;
                // tapping the third entry picks week 3. A weekCount of 0 gives an empty dialog.
                for (int i = 1; i <= selectedLeague.weekCount; ++i) {
                    list.add("" + i);
                }
                final String weekItems[] = (String[]) list.toArray(new String[0]);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Hafta Seçiniz");
                builder.setItems(weekItems, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            selectedWeek = which + 1;
                            refreshDatasources();
                        } catch (Exception exc) {
                            /* nothing */
                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        } catch (Exception exc) { /* nothing */ }
    }

    private void showLeaguesPopup() {
        try {
            if (leagues != null) {
                ArrayList list = new ArrayList();
                // Names are added in list order, so the dialog index equals the league's position
                // in leagues, which the click handler depends on.
                for (int i = 0; i < leagues.size(); ++i) {
                    SportLeagueItemEntity league = leagues.get(i);
                    list.add(league.name);
                }
                final String leagueItems[] = (String[]) list.toArray(new String[0]);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Lig Seçiniz");
                builder.setItems(leagueItems, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Picking a league also resets the week to that league's currentWeek,
                            // so the fixture opens on that week and not on the previous league's
                            // week.
                            selectedWeek = leagues.get(which).currentWeek;
                            selectedLeagueId = leagues.get(which).id;
                            refreshDatasources();
                        } catch (Exception exc) { /* nothing */ }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        } catch (Exception exc) { /* nothing */ }
    }

}
