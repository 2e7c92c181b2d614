/*
 * Binds one affiliate trending row: it enables or disables the nested scroll host from the model,
 * fills the horizontal product list and wires the all-deals image to open a configured URL.
 * Products come from the model when it already holds some; otherwise they are fetched
 * asynchronously through Retrofit and set when the response arrives. pendingCall holds the request
 * of the latest bind so that a reply meant for an earlier bind of this recycled holder is ignored.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.affiliate.AffiliateTrendingRecyclerViewAdapter;
import com.lorneto.android.mynetapp.customviews.NestedScrollableHost;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.AffiliateCategoryEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.AffiliateTrendingModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AffiliateTrendingHolder extends GenericViewHolder {

    TextView categoryTitle;
    RecyclerView recyclerView;
    ImageView allDeals;
    NestedScrollableHost nestedScrollableHost;
    /**
     * Request started by the most recent bind, or null when that bind used the model's own items;
     * onResponse compares its call against this field.
     */
    private Call<ArrayList<AffiliateCategoryEntity.AffiliateProductEntity>> pendingCall;

    public AffiliateTrendingHolder(View v) {
        super(v);
        categoryTitle = v.findViewById(R.id.txt_affiliate_trending_module_title);
        recyclerView = v.findViewById(R.id.rcy_affiliate_trending);
        allDeals = v.findViewById(R.id.img_affiliate_all_deals);
        nestedScrollableHost = v.findViewById(R.id.nsh_nested_scrollable_host);
    }

    @Override
    public void setDataOnView(final ArrayList<BaseModel> modelList, final int position) {

        nestedScrollableHost.setEnabled(((AffiliateTrendingModel) modelList.get(position)).isNestedScrollableHostEnabled());

        ArrayList<AffiliateCategoryEntity.AffiliateProductEntity> items = ((AffiliateTrendingModel) modelList.get(position)).getAffiliateTrendingItemModels();

        if (items != null && !items.isEmpty()) {
            // Clearing it makes any request still running from an earlier bind fail the identity
            // check in onResponse, so a late reply cannot replace the adapter set here.
            pendingCall = null;
            AffiliateTrendingRecyclerViewAdapter adapter = new AffiliateTrendingRecyclerViewAdapter(items);
            recyclerView.setAdapter(adapter);
        } else {
            // Each bind with a null or empty list starts a new request; storing it here supersedes
            // whatever request an earlier bind left pending.
            pendingCall = RetrofitManager.getInstance().getAPI(DataAPI.class).getAffiliateDeals("https://www.portal.example/api/affiliate-deals");
            pendingCall.enqueue(new Callback<ArrayList<AffiliateCategoryEntity.AffiliateProductEntity>>() {
                @Override
                public void onResponse(Call<ArrayList<AffiliateCategoryEntity.AffiliateProductEntity>> call, Response<ArrayList<AffiliateCategoryEntity.AffiliateProductEntity>> response) {
                    // Only the request of the holder's last bind sets the adapter.
                    if (call != pendingCall) {
                        return;
                    }
                    AffiliateTrendingRecyclerViewAdapter adapter = new AffiliateTrendingRecyclerViewAdapter(response.body());
                    recyclerView.setAdapter(adapter);
                }

                @Override
                public void onFailure(Call<ArrayList<AffiliateCategoryEntity.AffiliateProductEntity>> call, Throwable t) {
                }
            });
        }
        // Runs on every bind, after whichever adapter path was taken, including before an
        // asynchronous adapter arrives.
        recyclerView.setHasFixedSize(true);

        allDeals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The URL is read from the config at click time, not at bind time; a null part
                    // of that chain or no activity able to handle the intent throws, and the catch
                    // keeps the click from crashing the app.
                    Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(ConfigStorage.getInstance().getConfigEntity().sections.showcase.affiliate_amazon_url));
                    view.getContext().startActivity(browse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent darkModeChangedEvent) {

    }

}
