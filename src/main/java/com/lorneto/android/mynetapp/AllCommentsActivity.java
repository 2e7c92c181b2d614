/*
 * Shows the comment tabs for one story in a ViewPager linked to a TabLayout. onCreate uses the
 * DetailEntity from the "detail_model" extra when it already has content and passes it to
 * createComments. Otherwise it reads the "item_model" extra, and loadDetail fetches the entity
 * from that item's json_url, calling createComments once a response with content arrives.
 * Dark-mode colours are applied after either path. The back icon and the system back key both just
 * finish the activity.
 */
package com.lorneto.android.mynetapp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lorneto.android.mynetapp.adapters.CommentsVPA;
import com.lorneto.android.mynetapp.customviews.MyTextView;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCommentsActivity extends BaseActivity {

    @BindView(R.id.tv_all_comments_title)
    MyTextView tvAllCommentsTitle;

    @BindView(R.id.toolbar_all_comments)
    Toolbar toolbar;

    @BindView(R.id.vp_comments)
    ViewPager viewPager;

    @BindView(R.id.tabs_comments)
    TabLayout tabLayout;

    @BindView(R.id.iv_back_all_comments)
    ImageView ivBackAllComments;

    @BindColor(R.color.colorPrimary)
    int toolbarBackgroundColor;

    @BindString(R.string.ne_dusunuyorsunuz)
    String neDusunuyorsun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comments);
        unbinder = ButterKnife.bind(this);
        // Set first so light mode gets the primary colour; the dark-mode block below replaces it
        // with black.
        toolbar.setBackgroundColor(toolbarBackgroundColor);
        setSupportActionBar(toolbar);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing entity, or one without detail content, falls through to the network path.
            // With no extras at all nothing is loaded and the pager stays empty.
            DetailEntity detailEntity = (DetailEntity) bundle.getSerializable("detail_model");
            if (detailEntity == null || detailEntity.detail == null || detailEntity.detail.content == null){
                ItemsEntity model = (ItemsEntity) bundle.getSerializable("item_model");
                if (model != null) {
                    loadDetail(model.urls.json_url);
                }
            } else {
                createComments(detailEntity);
            }
        }
      if (CommonUtilities.isDarkModeEnabled(this)) {
          viewPager.setBackgroundColor(AppUIHelper.getCollectionViewDefaultBackgroundColor(this));
          toolbar.setBackgroundColor(Color.BLACK);
          ivBackAllComments.setImageResource(R.drawable.back_icon_white);
          tvAllCommentsTitle.setTextColor(AppUIHelper.getDefaultFeedCardTitleColor(this));
          tabLayout.setBackgroundColor(AppUIHelper.getDefaultHomePageHeaderTabBgColor(this));
      }
    }

    private void createComments(DetailEntity entity) {
        CommentsVPA commentsVPA = new CommentsVPA(getSupportFragmentManager());
        commentsVPA.setData(entity);
        // loadDetail calls this from a network callback, which can arrive after unbind() has set
        // these fields to null; in that case the check skips the setup instead of crashing.
        if (viewPager != null && tabLayout != null) {
            viewPager.setAdapter(commentsVPA);
            // Keeps up to three pages on each side of the current one alive, so switching between
            // comment tabs does not rebuild their fragments.
            viewPager.setOffscreenPageLimit(3); // Comments tabs
            tabLayout.setupWithViewPager(viewPager);
        }

    }

    public void loadDetail(String url) {
        Call<DetailEntity> detailEntityCall = RetrofitManager.getInstance().getAPI(DataAPI.class).getDetail(url);
        detailEntityCall.enqueue(new Callback<DetailEntity>() {
            @Override
            public void onResponse(Call<DetailEntity> call, Response<DetailEntity> response) {
                // Unsuccessful responses and bodies without content are dropped silently, and
                // onFailure only logs, so in both cases the screen stays empty.
                if (response.isSuccessful() ) {

                    DetailEntity detailEntity = response.body();
                    if (detailEntity != null && detailEntity.detail != null && detailEntity.detail.content != null) {
                        createComments(detailEntity);
                    }
                }
            }

            @Override
            public void onFailure(Call<DetailEntity> call, Throwable t) {
                LogUtil.printStackTrace(t);
            }
        });
    }

    @OnClick(R.id.iv_back_all_comments)
    public void clickBack(View view){
        onBackPressed();
    }

    /**
     * Finishes directly instead of running the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        sendScreenTracking("Tum Yorumlar");
    }
}
