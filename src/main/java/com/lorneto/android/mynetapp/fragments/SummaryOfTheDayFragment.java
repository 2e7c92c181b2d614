/*
 * Shows one newsletter page. onCreateView finds the views, installs an empty ModulesRVA and hides
 * the sponsor block, then fetches the detail from the url argument with Retrofit. On a usable
 * response, populate turns each newsletter post into a SummaryOfTheDayNewsModel and routes taps
 * through ItemClickListenerCategory with the posts as its list. It then shows the sponsor and the
 * banner colour. Failures and empty bodies leave the page empty.
 */
package com.lorneto.android.mynetapp.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.ModulesRVA;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.CategoryEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.SummaryOfTheDayNewsModel;
import com.lorneto.android.mynetapp.tools.ItemClickListenerCategory;
import com.lorneto.android.mynetapp.tools.ItemClickSupport;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The newsletter (summary of the day) page: it fetches the newsletter detail from its json url and
 * lists its posts, every fourth one as a header card. A sponsored newsletter shows its sponsor.
 */
public class SummaryOfTheDayFragment extends BaseFragment {

    /**
     * Argument key for the newsletter's url, written by newInstance and read in onCreateView.
     */
    private static final String KEY_URL = "url";

    private RecyclerView recyclerView;
    private ImageView sponsorLogo;
    private TextView sponsorTitle;
    private View separator;
    private MaterialCardView promotionBanner;
    private ModulesRVA adapter;

    public static SummaryOfTheDayFragment newInstance(String url) {
        SummaryOfTheDayFragment fragment = new SummaryOfTheDayFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_summary_of_the_day, container, false);
        recyclerView = view.findViewById(R.id.rcy_summary_of_the_day);
        sponsorLogo = view.findViewById(R.id.img_sponsor_logo);
        sponsorTitle = view.findViewById(R.id.txt_sponsor_header_title);
        separator = view.findViewById(R.id.view_separator);
        promotionBanner = view.findViewById(R.id.mcv_promotion_banner);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ModulesRVA();
        recyclerView.setAdapter(adapter);
        // Hiding the sponsor views up front keeps them hidden when the fetch fails or the
        // newsletter has no sponsor.
        showSponsor(null);

        // Missing arguments pass null, which loadData treats as nothing to load.
        loadData(getArguments() != null ? getArguments().getString(KEY_URL) : null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        sendScreenTracking("Günün Özeti");
    }

    private void loadData(String url) {
        // A null or empty url makes no request and leaves the list empty.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RetrofitManager.getInstance().getAPI(DataAPI.class).getDetail(url).enqueue(new Callback<DetailEntity>() {
            @Override
            public void onResponse(Call<DetailEntity> call, Response<DetailEntity> response) {
                // The callback can arrive after the activity holding the view is destroyed; in
                // that case no view is touched.
                if (recyclerView == null || Utils.isContextDestroyed(recyclerView.getContext())) {
                    return;
                }
                DetailEntity detailEntity = response.body();
                // A null body, as on an HTTP error, or any missing level below it ends here with
                // nothing shown.
                if (detailEntity == null || detailEntity.detail == null || detailEntity.detail.newsletter_posts == null) {
                    return;
                }
                populate(detailEntity.detail);
            }

            // Network failures are ignored, so the page keeps its empty list and hidden sponsor.
            @Override
            public void onFailure(Call<DetailEntity> call, Throwable t) {
            }
        });
    }

    private void populate(DetailEntity.NewsDetailEntity detail) {
        ArrayList<BaseModel> models = new ArrayList<>();
        for (int i = 0; i < detail.newsletter_posts.size(); i++) {
            // Each model gets the whole detail plus its own index. Example: three posts give
            // models for indexes 0, 1 and 2.
            models.add(new SummaryOfTheDayNewsModel(detail, i));
        }
        adapter.setList(models);
        // The full refresh redraws the list after setList has swapped in the new models.
        adapter.notifyDataSetChanged();

        // Taps go through the feed's routing, with the newsletter's posts as the pager list.
        ItemClickListenerCategory itemClickListener = new ItemClickListenerCategory(getContext(), "newsletter", "Günün Özeti");
        CategoryEntity categoryEntity = new CategoryEntity();
        categoryEntity.items = detail.newsletter_posts;
        itemClickListener.setData(categoryEntity);
        // Clicks are caught at the RecyclerView level through ItemClickSupport and passed to the
        // listener built above.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(itemClickListener);

        // When sponsored_tag_info is null, all four sponsor views stay hidden, including the
        // promotion banner.
        showSponsor(detail.sponsored_tag_info);
        if (detail.meta != null && !TextUtils.isEmpty(detail.meta.newsletter_bg_color)) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
            // colour must be in a form it accepts, such as #RRGGBB.
            promotionBanner.setCardBackgroundColor(Color.parseColor(detail.meta.newsletter_bg_color));
        }
    }

    private void showSponsor(com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity.SponsoredTagInfo sponsor) {
        // A single visibility is used for all four views, so the logo, title, separator and
        // promotion banner show together or not at all.
        int visibility = sponsor != null ? View.VISIBLE : View.GONE;
        sponsorLogo.setVisibility(visibility);
        sponsorTitle.setVisibility(visibility);
        separator.setVisibility(visibility);
        promotionBanner.setVisibility(visibility);
        if (sponsor != null) {
            sponsorTitle.setText(sponsor.name);
            // Glide.with on a view ties the load to the fragment or activity that holds that view.
            Glide.with(sponsorLogo).load(sponsor.ribbon).into(sponsorLogo);
        }
    }
}
