/*
 * Fetches a list of surveys from a fixed JSON endpoint and shows them as cards, with config-driven
 * ad slots mixed in. loadData runs on every resume and pull-to-refresh. It clears the shared
 * models list and starts an asynchronous Retrofit call. It then attaches a fresh adapter over that
 * same list, and the callback fills it and notifies the adapter. currentCall records the latest
 * request so that replies to older ones are dropped.
 */
package com.lorneto.android.mynetapp.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdSize;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.SurveyEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.AdModel;
import com.lorneto.android.mynetapp.modules.models.CardSurveyModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabSurveysFragment extends BaseFragment {
    RecyclerView recyclerView;
    ModulesRVA adapter;
    ArrayList<BaseModel> models = new ArrayList<>();
    SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout toolbar;
    ConstraintLayout rootContainer;
    /**
     * Holds the most recent survey request; the callbacks compare their call against it to ignore
     * replies from requests that a later loadData has replaced.
     */
    Call<List<SurveyEntity>> currentCall;




    public TabSurveysFragment() {
    }

    public static TabSurveysFragment newInstance() {
        return new TabSurveysFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_surveys, container, false);
        recyclerView = view.findViewById(R.id.rcy_my_list);
        toolbar= view.findViewById(R.id.rl_toolbar);
        rootContainer= view.findViewById(R.id.cl_collection);
        recyclerView.setHasFixedSize(false);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_my_list);

        // Unlike TabMyListFragment, which reports from onStart, this screen is reported once each
        // time the view is created.
        sendScreenTracking("Kategori: Anket");

        if (CommonUtilities.isDarkModeEnabled(getContext())) {
            container.setBackgroundColor(Color.BLACK);
            toolbar.setBackgroundColor(AppUIHelper.getDefaultHomePageHeaderTabBgColor(getContext()));
            rootContainer.setBackgroundColor(Color.BLACK);
        }
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is not stopped here; loadData turns it on, and only the network
                // callbacks turn it off.
                loadData();
            }
        });


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }



    private void loadData() {
        // The list is emptied before the request goes out, so the screen shows no cards until the
        // reply arrives.
        models.clear();
        swipeRefreshLayout.setRefreshing(true);
        String requestUrl = "https://news.example/haber/json-api/survey/app-index?type=1&per_page=100&page=1";
        currentCall = RetrofitManager.getInstance().getAPI(DataAPI.class).getSurveyDetail(requestUrl);
        currentCall.enqueue(new Callback<List<SurveyEntity>>() {
            @Override
            public void onResponse(Call<List<SurveyEntity>> call, Response<List<SurveyEntity>> response) {
                // If a refresh started while this request was in flight, this reply is stale and
                // is ignored, leaving the newer request to fill the list.
                if (call != currentCall)
                    return;
                // A reply with no body adds no surveys but still goes on to the ad insertion and
                // the adapter update.
                if(response.body()!=null){
                    for (SurveyEntity surveyEntity: response.body()) {
                        CardSurveyModel cardSurveyModel = new CardSurveyModel(surveyEntity);
                        models.add(cardSurveyModel);
                    }
                }
                // Ads are added after all surveys are in, so their indexes count from the full
                // survey list.
                if (Consts.isAdActive)
                    insertAds();
                adapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<SurveyEntity>> call, Throwable t) {
                if (call != currentCall)
                    return;
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // The adapter is made after enqueue returns but wraps the same models list that the
        // callback fills, so the callback's notifyDataSetChanged refreshes this adapter.
        adapter = new ModulesRVA();
        adapter.setList(models);
        recyclerView.setAdapter(adapter);



    }
    /**
     * Places survey_body rectangles inside the list at positions taken from config, then a
     * survey_masthead banner at the top. Both ad slots use the first entry of their keyword list.
     */
    private void insertAds() {
        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.OtherAdsEntity.AndroidEntity.OtherAdEntity
                topAdUnitIdsEntities= ConfigStorage.getInstance().getConfigEntity().config.ads_config.other_ads.android.survey_masthead;
        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.OtherAdsEntity.AndroidEntity.OtherAdEntity
                bottomAdUnitIdsEntities= ConfigStorage.getInstance().getConfigEntity().config.ads_config.other_ads.android.survey_body;

        // The in-list ads are added only when at least three surveys came back; the masthead is
        // always added. With start 2, repeat 3 and five surveys, ads go in at 2 (size 6) and 5
        // (size 7), then the loop stops at 8, which gives s0 s1 A s2 s3 A s4.
        if (models.size() >= 3) {
            for (int i = bottomAdUnitIdsEntities.start; i <= models.size(); i += bottomAdUnitIdsEntities.repeat) {
                AdModel adModel = new AdModel();
                adModel.setAdSize(AdSize.MEDIUM_RECTANGLE);
                adModel.setAdUnitId(bottomAdUnitIdsEntities.code);
                adModel.setKeywords((String) ((ArrayList<?>) bottomAdUnitIdsEntities.keywords).get(0));
                adModel.setQueueStructureEnabled(false);
                adModel.setAdLinesEnabled(View.VISIBLE);
                models.add(i, adModel);
            }
        }
        // The masthead goes in last at index 0, so it does not shift the positions worked out by
        // the loop above.
        AdModel adModel = new AdModel();
        adModel.setAdSize(AdSize.BANNER, AdSize.LARGE_BANNER);
        adModel.setAdUnitId(topAdUnitIdsEntities.code);
        adModel.setKeywords((String) ((ArrayList<?>) topAdUnitIdsEntities.keywords).get(0));
        adModel.setQueueStructureEnabled(false);
        adModel.setAdLinesEnabled(View.GONE);
        models.add(0, adModel);
    }

}
