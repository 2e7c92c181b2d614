/*
 * Shows a card whose list switches between a league standings table (tab 0) and a fixture list for
 * one week (tab 1), with header labels for picking the league and week. Binding first loads the
 * league list through RetrofitManager, then picks the first league and its current week if none is
 * chosen, then loads the data for the active tab. Each async callback stores its result in a
 * cached field and calls checkAndSetAdapter, which fills the shared adapter for whatever tab is
 * active at that moment. Changing league or week clears the other tab's cache, so that tab reloads
 * when it is next opened. Dark-mode colors are applied when the holder is built and again on each
 * DarkModeChangedEvent.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.SportTableFixtureActivity;
import com.lorneto.android.mynetapp.adapters.SportTableFixtureRVA;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.SportFixtureItemEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.SportLeagueItemEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.SportTableEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardSportTableFixtureModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.ItemClickSupport;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * One holder keeps its own selection and cached responses, so a rebind keeps the loaded data
 * unless the model is new (see setDataOnView).
 */
public class CardSportTableFixtureHolder extends GenericViewHolder {

    RecyclerView recyclerView;
    SportTableFixtureRVA adapter;

    /**
     * 0 means the standings table and 1 means the fixture; every branch in this class tests only
     * these two values.
     */
    private int selectedTab = 0;

    /**
     * -1 means no league chosen yet; checkAndLoadCurrentTabData then takes the first league and
     * its currentWeek.
     */
    private int selectedLeagueId = -1;
    private int selectedWeek = -1;

    TextView tv_league_name;
    TextView tv_week_name;

    ImageView iv_drop_down1;
    ImageView iv_drop_down2;

    /**
     * Cached responses: null means not loaded, and the tab switch and refresh code use that to
     * decide whether to fetch.
     */
    private SportTableEntity tableEntity;
    private List<SportFixtureItemEntity> fixtureItems;
    private List<SportLeagueItemEntity> leagues;

    TextView tvTab1;
    TextView tvTab2;

    public CardSportTableFixtureHolder(View itemView) {
        super(itemView);

        recyclerView = itemView.findViewById(R.id.recyclerView);
        tv_league_name = itemView.findViewById(R.id.tv_league_name);
        tv_week_name = itemView.findViewById(R.id.tv_week_name);

        iv_drop_down1 = itemView.findViewById(R.id.iv_drop_down1);
        iv_drop_down2 = itemView.findViewById(R.id.iv_drop_down2);

        // The week label and both arrows stay hidden until updateHeaderView finds the selected
        // league in the loaded list.
        tv_week_name.setVisibility(View.INVISIBLE);
        iv_drop_down1.setVisibility(View.INVISIBLE);
        iv_drop_down2.setVisibility(View.INVISIBLE);

        tv_week_name.setText("");
        tv_league_name.setText("");

        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                // Only table rows open an article, and only when the position is inside the loaded
                // data; clicks on fixture rows do nothing.
                if (selectedTab == 0 && tableEntity != null && tableEntity.data != null && tableEntity.data.size() > position) {
                    NewsActivity.presentActivity(recyclerView.getContext(), tableEntity.data.get(position).url);
                }

            }
        });

        tvTab1 = itemView.findViewById(R.id.tv_tab1);
        tvTab2 = itemView.findViewById(R.id.tv_tab2);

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

        // Gives the tabs their starting colors before any data arrives; without this they keep the
        // layout defaults until the first bind.
        this.setupTabView(selectedTab);

        if (CommonUtilities.isDarkModeEnabled(MynetHaberApp.getMynetApp().getApplicationContext())) {
            ViewGroup cardView = itemView.findViewById(R.id.cv_card);
            cardView.setBackgroundColor(Color.parseColor("#424242"));
            ViewGroup cardViewContainer = itemView.findViewById(R.id.cv_card_container);
            cardViewContainer.setBackgroundColor(Color.parseColor("#424242"));
            recyclerView.setBackgroundColor(Color.parseColor("#424242"));
            ((TextView)itemView.findViewById(R.id.tv_show_all)).setTextColor(Color.WHITE);
            ((ImageView)itemView.findViewById(R.id.iv_show_all)).setImageResource(R.drawable.sport_arrow_right_white);
        }

        ((LinearLayout) itemView.findViewById(R.id.ll_show_all)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hands the current tab, league id and week to the full screen; both ids are still
                // -1 if the leagues have not loaded yet.
                Intent intent = new Intent(recyclerView.getContext(), SportTableFixtureActivity.class);
                Bundle bundle = new Bundle();

                bundle.putInt("selected_tab", selectedTab);
                bundle.putInt("selected_league_id", selectedLeagueId);
                bundle.putInt("selected_week", selectedWeek);

                intent.putExtras(bundle);

                recyclerView.getContext().startActivity(intent);

            }
        });

        tv_league_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLeaguesPopup();
            }
        });

        tv_week_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWeeksPopup();
            }
        });

    }

    /**
     * Receives DarkModeChangedEvent through Otto and recolors the card, the list and the show-all
     * row for the new mode.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent event)
    {
        if (event.isDarkModeEnabled) {
            ((ViewGroup)itemView.findViewById(R.id.cv_card)).setBackgroundColor(Color.parseColor("#424242"));
            recyclerView.setBackgroundColor(Color.parseColor("#424242"));
            ((TextView)itemView.findViewById(R.id.tv_show_all)).setTextColor(Color.WHITE);
            ((ImageView)itemView.findViewById(R.id.iv_show_all)).setImageResource(R.drawable.sport_arrow_right_white);
        }
        else {
            ((ViewGroup)itemView.findViewById(R.id.cv_card)).setBackgroundColor(Color.WHITE);
            ((ViewGroup)itemView.findViewById(R.id.cv_card_container)).setBackgroundColor(Color.WHITE);
            recyclerView.setBackgroundColor(Color.WHITE);
            ((TextView)itemView.findViewById(R.id.tv_show_all)).setTextColor(Color.BLACK);
            ((ImageView)itemView.findViewById(R.id.iv_show_all)).setImageResource(R.drawable.sport_arrow_right);
        }

        // Tab colors also depend on the mode, so they are recomputed for the current tab.
        this.setupTabView(this.selectedTab);
    }

    /**
     * Moves to tab 0 or 1, fetches its data if its cache is null, and redraws the tabs and header.
     */
    private void changeTab(int index) {

        this.selectedTab = index;

        // Dropping the adapter makes checkAndSetAdapter build a new one in the right table or
        // fixture mode and attach it to the list.
        adapter = null;

        if (index == 0) {
            if (tableEntity == null) {
                loadTable();
            }
        }
        else if (index == 1) {
            if (fixtureItems == null) {
                loadFixture();
            }
        }

        // Runs at once, even while a fetch is pending, so the list shows the cached data or an
        // empty list; the load callback calls it again when data arrives.
        checkAndSetAdapter();

        this.setupTabView(selectedTab);

        updateHeaderView();

    }

    /**
     * Shows the league name when the selected id is in the list; the week label and its arrow show
     * only on the fixture tab.
     */
    private void updateHeaderView() {

        SportLeagueItemEntity leagueItemEntity = selectedLeagueItemEntity();

        if (leagueItemEntity != null) {

            tv_week_name.setVisibility(selectedTab == 0 ? View.INVISIBLE : View.VISIBLE);
            iv_drop_down1.setVisibility(tv_week_name.getVisibility());
            iv_drop_down2.setVisibility(View.VISIBLE);

            // For example, a selectedWeek of 5 gives "5. Hafta".
            tv_week_name.setText(selectedWeek + ". Hafta");
            tv_league_name.setText(leagueItemEntity.name);

        } else {

            tv_week_name.setText("");
            tv_league_name.setText("");

            tv_week_name.setVisibility(View.INVISIBLE);
            iv_drop_down1.setVisibility(View.INVISIBLE);
            iv_drop_down2.setVisibility(View.INVISIBLE);

        }

    }

    /**
     * Linear search of the loaded leagues by id; returns null if the leagues have not loaded or
     * the id is not among them.
     */
    private SportLeagueItemEntity selectedLeagueItemEntity() {

        if (leagues != null) {

            for (int i = 0; i < leagues.size(); ++i) {

                SportLeagueItemEntity leagueItemEntity = leagues.get(i);

                if (leagueItemEntity.id == selectedLeagueId) {
                    return leagueItemEntity;
                }

            }

        }

        return null;

    }

    /**
     * Marks the active tab in bold with a filled background. In dark mode both tabs use white
     * text, and the active tab gets the darker background.
     */
    private void setupTabView(int index) {

        if (index == 0) {

            if (CommonUtilities.isDarkModeEnabled(MynetHaberApp.getMynetApp().getApplicationContext())) {
                tvTab1.setTextColor(Color.WHITE);
                tvTab2.setTextColor(Color.WHITE);
                tvTab1.setBackgroundColor(Color.BLACK);
                tvTab2.setBackgroundColor(Color.parseColor("#424242"));
            } else {
                tvTab1.setTextColor(Color.WHITE);
                tvTab2.setTextColor(Color.parseColor("#0C8F51"));
                tvTab1.setBackgroundColor(Color.parseColor("#008E51"));
                tvTab2.setBackgroundColor(Color.WHITE);
            }

            tvTab1.setTypeface(null, Typeface.BOLD);
            tvTab2.setTypeface(null, Typeface.NORMAL);

        }
        else {

            if (CommonUtilities.isDarkModeEnabled(MynetHaberApp.getMynetApp().getApplicationContext())) {
                tvTab2.setTextColor(Color.WHITE);
                tvTab1.setTextColor(Color.WHITE);
                tvTab2.setBackgroundColor(Color.BLACK);
                tvTab1.setBackgroundColor(Color.parseColor("#424242"));
            } else {
                tvTab2.setTextColor(Color.WHITE);
                tvTab1.setTextColor(Color.parseColor("#0C8F51"));
                tvTab2.setBackgroundColor(Color.parseColor("#008E51"));
                tvTab1.setBackgroundColor(Color.WHITE);
            }

            tvTab1.setTypeface(null, Typeface.NORMAL);
            tvTab2.setTypeface(null, Typeface.BOLD);

        }

    }

    /**
     * The first bind of a given model clears the tab and every cached response; later binds of the
     * same model keep them.
     */
    @Override
    public void setDataOnView(ArrayList<BaseModel> list, int dataPos) {

        CardSportTableFixtureModel model = (CardSportTableFixtureModel) list.get(dataPos);

        if (!model.didSetup) {

            selectedTab = 0;

            tableEntity = null;
            adapter = null;
            fixtureItems = null;
            leagues = null;

        }

        // Set after the reset check, so only the first bind of this model instance clears the
        // state.
        model.didSetup = true;

        setupTabView(selectedTab);

        // With leagues already cached, binding goes straight to loading or showing the active tab;
        // otherwise the league list is fetched first.
        if (leagues != null && leagues.size() != 0) {
            if (leagues != null && leagues.size() > 0) {
                checkAndLoadCurrentTabData();
            }
            return;
        }

        loadLeagues();

    }

    /**
     * Picks a default league if none is selected, then loads the active tab's data or shows what
     * is already cached.
     */
    private void checkAndLoadCurrentTabData() {

        // Without leagues there is no league id to request, so nothing is loaded.
        if (leagues == null || leagues.size() == 0) return;

        if (selectedLeagueId < 0) {
            // The first league becomes the default, and its currentWeek becomes the starting
            // fixture week.
            SportLeagueItemEntity leagueItemEntity = leagues.get(0);
            selectedLeagueId = leagueItemEntity.id;
            selectedWeek = leagueItemEntity.currentWeek;
            updateHeaderView();
        }

        if (selectedTab == 0) {

            if (tableEntity == null) {
                loadTable();
            } else {
                checkAndSetAdapter();
            }

        } else if (selectedTab == 1) {

            if (fixtureItems == null) {
                loadFixture();
            } else {
                checkAndSetAdapter();
            }

        }

    }

    /**
     * Lists weeks 1 to weekCount of the selected league; nothing opens if the league is not found.
     */
    private void showWeeksPopup() {

        SportLeagueItemEntity leagueItemEntity = selectedLeagueItemEntity();

        if (leagueItemEntity != null) {

            ArrayList<String> items = new ArrayList<String>();

            // For example, a weekCount of 3 gives the choices "1", "2" and "3".
            for (int i = 1; i <= leagueItemEntity.weekCount; ++i) {

                items.add(i + "");

            }

            String[] arr = items.toArray(new String[0]);

            AlertDialog.Builder builder = new AlertDialog.Builder(getItemViewContext());
            builder.setTitle("Hafta Seçiniz");
            builder.setItems(arr, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    try {

                        // Choices are zero-based, so tapping the second entry (which = 1) selects
                        // week 2.
                        selectedWeek = which + 1;
                        refreshDatasources();

                    }
                    catch (Exception e) { }

                }
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        }

    }

    /**
     * Offers the leagues in list order, so the tapped index maps straight back into leagues.
     */
    private void showLeaguesPopup() {

        if (leagues != null) {

            ArrayList<String> items = new ArrayList<String>();

            for (int i = 0; i < leagues.size(); ++i) {
                SportLeagueItemEntity leagueItemEntity = leagues.get(i);
                items.add(leagueItemEntity.name);
            }

            String[] arr = items.toArray(new String[0]);

            AlertDialog.Builder builder = new AlertDialog.Builder(getItemViewContext());
            builder.setTitle("Lig Seçiniz");
            builder.setItems(arr, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    try {

                        // Switching league also resets the week to that league's current week.
                        selectedWeek = leagues.get(which).currentWeek;
                        selectedLeagueId = leagues.get(which).id;
                        refreshDatasources();

                    }
                    catch (Exception e) { }

                }
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        }

    }

    /**
     * Reloads only the active tab for the new league and week, and clears the other tab's cache so
     * it refetches when it is next opened.
     */
    private void refreshDatasources() {

        if (selectedTab == 0) {
            fixtureItems = null;
            loadTable();
        } else if (selectedTab == 1) {
            tableEntity = null;
            loadFixture();
        }

        updateHeaderView();

    }

    /**
     * Reuses the adapter when it exists and switches its mode and items; otherwise creates one and
     * attaches it to the list.
     */
    private void checkAndSetAdapter() {

        if (selectedTab == 0) { // Table

            if (adapter == null) {
                adapter = new SportTableFixtureRVA(false);
                // A null table gives the adapter null items, which is the state shown while the
                // table is still loading.
                adapter.setTableItems(tableEntity != null ? tableEntity.data : null);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setFixture(false);
                adapter.setTableItems(tableEntity != null ? tableEntity.data : null);
                adapter.notifyDataSetChanged();
            }

        }
        else if (selectedTab == 1) { // Fixture

            if (adapter == null) {
                adapter = new SportTableFixtureRVA(true);
                adapter.setFixtureItems(fixtureItems);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setFixture(true);
                adapter.setFixtureItems(fixtureItems);
                adapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * On success, stores the leagues and goes on to the active tab. Anything other than a List is
     * ignored, and failure leaves the card without a header or data.
     */
    private void loadLeagues() {
        RetrofitManager.getInstance().loadSportLeagues(new RetrofitManager.DataLoadInterface() {
            @Override
            public void onSuccess(Object object) {
                if (object instanceof List) {
                    leagues = (List<SportLeagueItemEntity>) object;
                    checkAndLoadCurrentTabData();
                }
            }

            @Override
            public void onFailure() {

            }
        });

    }

    private void loadTable()
    {
        // The request uses the league id as it is when the call starts; a later change of league
        // starts its own request.
        RetrofitManager.getInstance().loadSportTable(selectedLeagueId, new RetrofitManager.DataLoadInterface() {
            @Override
            public void onSuccess(Object object) {

                // A result of another type keeps the previous table, but the adapter is still
                // refreshed.
                if (object instanceof SportTableEntity) {
                    tableEntity = (SportTableEntity) object;
                }

                // Fills the list for the tab active when the response arrives, so a response for a
                // tab that is no longer shown only updates its cache.
                checkAndSetAdapter();

            }

            @Override
            public void onFailure() {

            }
        });

    }

    private void loadFixture()
    {
        // Fixture requests need both the league and the week; -1 values are passed as they are if
        // the leagues never loaded.
        RetrofitManager.getInstance().loadSportFixture(selectedLeagueId, selectedWeek, new RetrofitManager.DataLoadInterface() {
            @Override
            public void onSuccess(Object object) {

                if (object instanceof List) {
                    fixtureItems = (List<SportFixtureItemEntity>) object;
                }

                // As with the table, the adapter is refreshed for whichever tab is active at
                // callback time.
                checkAndSetAdapter();

            }

            @Override
            public void onFailure() {

            }
        });

    }

}
