/*
 * Shows a horizontal carousel of header items in a list card and routes a tap on an item by its
 * category. The constructor sets up the RecyclerView and a click listener once. Each bind stores
 * the model from the list and hands it to updateWithModel, which creates or refreshes the carousel
 * adapter. Clicks read the stored model, so they follow the most recently bound data. A live-score
 * item opens LiveScoreActivity, a native category is posted on the event bus as a dynamic
 * left-menu item, and a web category opens NewsActivity with its URL.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.financeconverter.adapters.ForYouHeaderCarouselRVA;
import com.lorneto.android.mynetapp.foryou.livescore.LiveScoreActivity;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ForYouHeaderItem;
import com.lorneto.android.mynetapp.leftmenu.LeftMenuView;
import com.lorneto.android.mynetapp.leftmenu.ModelLeftMenuItem;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardForYouHeaderModel;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.tools.ItemClickSupport;

import java.util.ArrayList;

public class CardForYouHeaderCarouselHolder extends GenericViewHolder {

    /**
     * Last bound model. The click listener reads header items from it by adapter position, so it
     * must match what the adapter shows.
     */
    private CardForYouHeaderModel model;
    RecyclerView recyclerView;
    ForYouHeaderCarouselRVA adapter;

    public CardForYouHeaderCarouselHolder(final View itemView) {
        super(itemView);

        // Any setup exception is printed and swallowed, so construction finishes even if the
        // carousel ends up without a layout manager or a listener.
        try {

            recyclerView = itemView.findViewById(R.id.recyclerView);

            // Horizontal and not reversed, so items run left to right in list order.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);

            recyclerView.setLayoutManager(linearLayoutManager);

            // position is the tapped item's adapter position and indexes straight into the model's
            // header items.
            ItemClickSupport.addTo(recyclerView).setOnItemClickListener((parent, position, view) -> {
                try {
                    // A tap before any model is bound, or a category with missing fields, throws
                    // here or below and ends in the catch at the bottom, which only records it.
                    ForYouHeaderItem item = model.getHeaderItems().get(position);

                    // The live-score id is checked first, ignoring case, so such an item never
                    // reaches the type checks.
                    if (item.customCategory.id.equalsIgnoreCase("canli-skor")) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), LiveScoreActivity.class));

                        TrackingHelper.getInstance().sendFirebaseCustomEvent("cs_widget_click", "Canli Skor : Widget", "spor_widget", "Sana Özel - Spor Widget - Canlı Skor");

                    } else {
                        // type is compared ignoring case, and types other than native and web do
                        // nothing. The native branch reads urls without a null check, while the
                        // web branch needs urls and a non-empty web_url.
                        if ("native".equalsIgnoreCase(item.customCategory.type)) {
                            ConfigEntity.NavigationEntity navigationEntity = new ConfigEntity.NavigationEntity();
                            // The category becomes a collection entry: its JSON URL is the server
                            // URL, and its title and id become the name and id.
                            navigationEntity.navigation_type = "collection";
                            navigationEntity.server_url = item.customCategory.urls.json_url;
                            navigationEntity.name = item.customCategory.title;
                            navigationEntity.id = item.customCategory.id;

                            ModelLeftMenuItem modelLeftMenuItem = new ModelLeftMenuItem(LeftMenuView.TYPE_DYNAMIC_CATEGORY, false, false, navigationEntity);

                            // This holder starts no screen for native categories; navigation is
                            // left to the bus subscribers.
                            BusProvider.getInstance().post(modelLeftMenuItem);

                        } else if ("web".equalsIgnoreCase(item.customCategory.type) && item.customCategory.urls != null && !TextUtils.isEmpty(item.customCategory.urls.web_url)) {
                            Bundle Params = new Bundle();
                            Intent myIntent = new Intent(itemView.getContext(), NewsActivity.class);
                            // NewsActivity gets the page address under the "newsUrl" extra key.
                            Params.putString("newsUrl", item.customCategory.urls.web_url);
                            myIntent.putExtras(Params);

                            itemView.getContext().startActivity(myIntent);
                        }

                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> list, int position) {
        try {

            // The cast fails for a model of any other type. Like any error here, the failure is
            // printed and the carousel keeps its previous content.
            model = (CardForYouHeaderModel) list.get(position);

            updateWithModel(model);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the model's header items are null, neither branch runs and the carousel keeps showing
     * what it had.
     */
    public void updateWithModel(CardForYouHeaderModel model) {

            // The adapter is created once per holder, from the first model with non-null header
            // items. Later models with non-null header items replace its model.
            if(adapter == null && model.getHeaderItems() != null){

                adapter = new ForYouHeaderCarouselRVA();

                adapter.setModel(model);

                recyclerView.setAdapter(adapter);
            } else if (adapter != null && model.getHeaderItems() != null) {
                adapter.setModel(model);
                // Redraws every item, because setModel may have changed any of them.
                adapter.notifyDataSetChanged();
            }


    }


}
