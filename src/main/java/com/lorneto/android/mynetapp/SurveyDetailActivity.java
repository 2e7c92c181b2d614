/*
 * Loads one survey by id and shows it in a RecyclerView as a list of modules: a header, one
 * content widget and, when ads are active, two ad slots. onCreate resolves the id, sets up the
 * adapter and calls loadData, and pull-to-refresh calls loadData again. The response callback
 * builds the models, choosing between two widget models from a remote config flag, then insertAds
 * places the ads around the header. The static DetailActivity.detailShareUrl is set to the
 * survey's detail URL on success and reset to empty in onDestroy. The share button builds its link
 * from the loaded survey's title and id.
 */
package com.lorneto.android.mynetapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdSize;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.IdealMediaConfig;
import com.lorneto.android.mynetapp.httpconnections.entities.SurveyEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.AdModel;
import com.lorneto.android.mynetapp.modules.models.IdealMedyaModel;
import com.lorneto.android.mynetapp.modules.models.SurveyDetailHeaderModel;
import com.lorneto.android.mynetapp.modules.models.TaboolaAdModel;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.ShareContent;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyDetailActivity extends BaseActivity {

    int surveyId;
    RecyclerView recyclerView;
    ModulesRVA adapter;
    ArrayList<BaseModel> models;
    /**
     * Set only by a successful response, and the share button does nothing while it is null.
     */
    SurveyEntity surveyEntity;
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_detail);

        recyclerView = findViewById(R.id.rcy_survey_detail);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_survey_detail);
        // The id comes either as an int extra or, when that yields 0, as a string extra. A parse
        // failure is recorded to Crashlytics, and the activity finishes and opens the main screen.
        surveyId = getIntent().getIntExtra("surveyId", 0);
        sendScreenTracking("Detay: Anket");

        if (surveyId==0)
        {
            try {
                surveyId = Integer.parseInt(getIntent().getStringExtra("surveyId"));
            } catch (Exception exc)
            {
                FirebaseCrashlytics.getInstance().recordException(exc);
                finish();
                Intent intent = new Intent(this, PrincipalActivity.class);
                startActivity(intent);
            }
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        models = new ArrayList<>();
        adapter = new ModulesRVA();
        recyclerView.setAdapter(adapter);

        // The first load starts before the refresh listener is attached, and later loads come from
        // a swipe.
        loadData();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        findViewById(R.id.iv_survey_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.iv_survey_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (surveyEntity!=null) {
                    // The slug replaces characters through Utils, then removes question marks,
                    // lowercases, trims and turns spaces into hyphens. The survey id is appended
                    // after it.
                    String urlTail = Utils.replaceAllTurkishCharacters2(surveyEntity.title);
                    urlTail = urlTail.replace("?", "").toLowerCase().trim().replace(" ", "-");
                    String shareText = "Bu özelliği Newsportal uygulamasında siz de deneyimleyin.\nhttps://www.newsportal.example/anket/" + urlTail + "/" + surveyEntity.id;
                    ShareContent.share(v.getContext(), "", shareText);
                }
            }
        });

    }

    private void loadData() {
        // The list is emptied and the adapter notified before the request, so a refresh shows an
        // empty list under the spinner.
        models.clear();
        adapter.notifyDataSetChanged();

        swipeRefreshLayout.setRefreshing(true);
        DataAPI connection = RetrofitManager.getInstance().getAPI(DataAPI.class);
        connection.getSurveyDetail("https://www.newsportal.example/haber/json-api/survey/detail/" + surveyId).enqueue(new Callback<List<SurveyEntity>>() {
            @Override
            public void onResponse(Call<List<SurveyEntity>> call, Response<List<SurveyEntity>> response) {
                // A late response after the activity is destroyed returns early, without touching
                // views or models.
                if (Utils.isContextDestroyed(SurveyDetailActivity.this)) return;
                // Error responses carry no survey
                if (response.body() == null || response.body().isEmpty()) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                // Only the first survey in the returned list is used.
                surveyEntity = response.body().get(0);
                // Shared static field that the widget model receives. onDestroy resets it to
                // empty.
                DetailActivity.detailShareUrl = "https://www.newsportal.example/haber/json-api/survey/detail/" + surveyId;

                models.add(new SurveyDetailHeaderModel(surveyEntity));

                    Gson gson = new Gson();
                    IdealMediaConfig idealMediaConfig = null;
                    try {
                        // The remote config string is parsed as JSON and its "android" object is
                        // mapped. Any parse error leaves the config null, which selects the other
                        // widget model below.
                        JsonObject firebaseJsonContent = gson.fromJson(FirebaseRemoteConfig.getInstance().getString("ideal_media_config"), JsonObject.class);
                        idealMediaConfig = gson.fromJson(firebaseJsonContent.getAsJsonObject("android"), IdealMediaConfig.class);
                    } catch (Exception ex) {
                        // Firebase içeriğinde bir problem var
                    }

                    if (idealMediaConfig != null && idealMediaConfig.isIdealMediaEnabled("anket | survey")) {
                        models.add(new IdealMedyaModel(DetailActivity.detailShareUrl));
                    } else {
                        models.add(new TaboolaAdModel(TaboolaAdModel.TaboolaViewType.FEED));
                    }

                if ((Consts.isAdActive))
                    insertAds();

                adapter.setList(models);
                adapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<List<SurveyEntity>> call, Throwable t) {
                if (Utils.isContextDestroyed(SurveyDetailActivity.this)) return;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void insertAds() {
        // Both ad slots, masthead and body, come from the stored app config.
        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.OtherAdsEntity.AndroidEntity.OtherAdEntity surveyMastheadInfo = ConfigStorage.getInstance().getConfigEntity().config.ads_config.other_ads.android.survey_masthead;
        ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.OtherAdsEntity.AndroidEntity.OtherAdEntity surveyContentInfo = ConfigStorage.getInstance().getConfigEntity().config.ads_config.other_ads.android.survey_body;

        AdModel contentAd = new AdModel();
        contentAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
        contentAd.setAdUnitId(surveyContentInfo.code);
        // Only the first configured keyword is sent with each ad.
        contentAd.setKeywords(new String[]{(String) ((ArrayList<?>) surveyContentInfo.keywords).get(0)});
        contentAd.setQueueStructureEnabled(false);
        contentAd.setAdLinesEnabled(View.VISIBLE);
        // The content ad goes in at index 1, right after the header. The masthead then goes in at
        // 0, which gives the order: masthead, header, content ad, widget.
        models.add(1, contentAd);

        AdModel mastheadAd = new AdModel();
        // The masthead accepts two banner sizes and, unlike the content ad, hides its ad lines.
        mastheadAd.setAdSize(AdSize.BANNER, AdSize.LARGE_BANNER);
        mastheadAd.setAdUnitId(surveyMastheadInfo.code);
        mastheadAd.setKeywords(new String[]{(String) ((ArrayList<?>) surveyMastheadInfo.keywords).get(0)});
        mastheadAd.setQueueStructureEnabled(false);
        mastheadAd.setAdLinesEnabled(View.GONE);
        models.add(0, mastheadAd);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared URL so it does not outlive this screen.
        DetailActivity.detailShareUrl = "";
    }
}
