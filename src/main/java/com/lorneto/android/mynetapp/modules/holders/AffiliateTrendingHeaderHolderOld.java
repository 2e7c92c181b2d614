/*
 * Shows a card with a horizontal list of affiliate products. If the bound model carries products,
 * an adapter is built from them at once. If not, the deals are fetched with Retrofit, and only the
 * response to the holder's latest request installs an adapter. The all-deals icon opens a URL
 * taken from ConfigStorage, and Otto dark-mode events recolour the title and card.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.affiliate.AffiliateTrendingRecyclerViewAdapterOld;
import com.lorneto.android.mynetapp.customviews.NestedScrollableHost;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.AffiliateCategoryEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.AffiliateTrendingModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AffiliateTrendingHeaderHolderOld extends GenericViewHolder {

    TextView categoryTitle;
    RecyclerView recyclerView;
    ImageView allDeals;
    CardView cardView;
    NestedScrollableHost nestedScrollableHost;
    /**
     * Holds the request whose response may still set the adapter, or null when the bound model
     * supplied its own products.
     */
    private Call<ArrayList<AffiliateCategoryEntity.AffiliateProductEntity>> pendingCall;

    public AffiliateTrendingHeaderHolderOld(View itemView) {
        super(itemView);

        categoryTitle = itemView.findViewById(R.id.txt_affiliate_trending_module_title);
        recyclerView = itemView.findViewById(R.id.rcy_affiliate_trending);
        allDeals = itemView.findViewById(R.id.img_affiliate_all_deals);
        cardView = itemView.findViewById(R.id.mcv_affiliate_trending_root);
        nestedScrollableHost = itemView.findViewById(R.id.nsh_nested_scrollable_host);

        if (CommonUtilities.isDarkModeEnabled(itemView.getContext()))
        {
            categoryTitle.setTextColor(Color.WHITE);
            // Light-mode colours are applied only by messageReceived; at construction, light mode
            // keeps the layout's colours.
            cardView.setCardBackgroundColor(Color.parseColor("#1C1C1E"));
        }
    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent event)
    {
        if (event.isDarkModeEnabled)
        {
            this.categoryTitle.setTextColor(Color.WHITE);
            this.cardView.setCardBackgroundColor(Color.parseColor("#1C1C1E"));

        }
        else
        {
            this.categoryTitle.setTextColor(Color.parseColor("#04266D"));
            this.cardView.setCardBackgroundColor(Color.parseColor("#EEEFF2"));
        }
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> moduleList, final int position) {

        // Enables or disables nested scroll handling for each model, since a recycled holder keeps
        // the previous item's setting.
        nestedScrollableHost.setEnabled(((AffiliateTrendingModel)moduleList.get(position)).isNestedScrollableHostEnabled());

        final ArrayList<AffiliateCategoryEntity.AffiliateProductEntity> affiliateProductList = ((AffiliateTrendingModel) moduleList.get(position)).getAffiliateTrendingItemModels();
        AffiliateTrendingRecyclerViewAdapterOld recyclerAdapter;

        if (affiliateProductList != null && !affiliateProductList.isEmpty()) {
            // Clearing this drops any response still due from an earlier binding. Example: bind
            // item A with no products, starting call1, then bind B with products; call1's response
            // sees call != null and returns, so B's adapter stays.
            pendingCall = null;
            recyclerAdapter = new AffiliateTrendingRecyclerViewAdapterOld(affiliateProductList);
            recyclerView.setAdapter(recyclerAdapter);
        } else {
            // item sayısı sıfırda dolaysıyla tekrar istek at
            Call<ArrayList<AffiliateCategoryEntity.AffiliateProductEntity>> responseCall = RetrofitManager.getInstance().getAPI(DataAPI.class).getAffiliateDeals("https://www.newsportal.example/api/affiliate-deals");
            pendingCall = responseCall;

            responseCall.enqueue(new Callback<ArrayList<AffiliateCategoryEntity.AffiliateProductEntity>>() {
                @Override
                public void onResponse(Call<ArrayList<AffiliateCategoryEntity.AffiliateProductEntity>> call, Response<ArrayList<AffiliateCategoryEntity.AffiliateProductEntity>> response) {

                    // The adapter is set only if the holder has not been bound again since
                    // this request was made.
                    if (call != pendingCall) {
                        return;
                    }
                    // On a non-2xx response Retrofit's body() is null, and it is passed to the
                    // adapter as is.
                    AffiliateTrendingRecyclerViewAdapterOld newAdapter = new AffiliateTrendingRecyclerViewAdapterOld(response.body());
                    recyclerView.setAdapter(newAdapter);

                }

                // On failure the RecyclerView keeps whatever adapter it had before, possibly one
                // from an earlier bound item.
                @Override
                public void onFailure(Call<ArrayList<AffiliateCategoryEntity.AffiliateProductEntity>> call, Throwable t) {

                }
            });

        }

        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout.
        recyclerView.setHasFixedSize(true);

        // Replaced on each binding; the URL is read from config at click time, not at bind time.
        allDeals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    // Any exception, such as a null config field or no activity to handle the URL,
                    // is caught and printed, so the click does nothing.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ConfigStorage.getInstance().getConfigEntity().sections.showcase.affiliate_amazon_url));
                    v.getContext().startActivity(intent);
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();

                }
            }
        });
    }
}
