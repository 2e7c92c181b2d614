/*
 * Shows a horizontally scrolling astrology carousel inside a feed card. The constructor sets up a
 * horizontal list and a click listener that opens AstrologyActivity for the tapped sign.
 * setDataOnView casts the row's model and hands it to updateWithModel, which builds the adapter
 * once. Background colors follow dark mode at construction and again whenever a
 * DarkModeChangedEvent arrives.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.NewsActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.AstrologyCarouselRVA;
import com.lorneto.android.mynetapp.foryou.astrology.AstrologyActivity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardAstrologyCarouselModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.ItemClickSupport;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class CardAstrologyCarouselHolder extends GenericViewHolder{

    RecyclerView recyclerView;

    /**
     * Stays null until updateWithModel first sees sign items; once built it is kept for the
     * holder's lifetime.
     */
    AstrologyCarouselRVA adapter;


    /**
     * Set by setDataOnView so that openUrl can look up sign items; null before the first bind.
     */
    private CardAstrologyCarouselModel model;

    public CardAstrologyCarouselHolder(View itemView) {
        super(itemView);
        // Exceptions during setup are caught and dropped, so construction always completes.
        try {
            recyclerView = itemView.findViewById(R.id.recyclerView);
            LinearLayoutManager layoutManager = new
                    LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);



            // Positions are zero-based while signId is one-based: tapping the third card (position
            // 2) sends signId 3, along with shouldOpenSignDetailDirectly set to true.
            ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    Intent intent = new Intent(v.getContext(), AstrologyActivity.class);
                    intent.putExtra("signId", position + 1);
                    intent.putExtra("shouldOpenSignDetailDirectly", true);
                    v.getContext().startActivity(intent);
                }
            });

            // Only the dark case is applied here; in light mode the layout's own colors stay until
            // a DarkModeChangedEvent arrives.
            if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
                int bgColor = Color.parseColor("#424242");
                recyclerView.setBackgroundColor(bgColor);
                itemView.findViewById(R.id.cv_card_container).setBackgroundColor(bgColor);
            }
        } catch (Exception e){

        }

    }
    /**
     * Handles both modes, and in light mode the list and the card container get different
     * backgrounds.
     */
    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        // Update UI for dark/light background color
        if (event.isDarkModeEnabled) {
            int bgColor = Color.parseColor("#424242");
            recyclerView.setBackgroundColor(bgColor);
            itemView.findViewById(R.id.cv_card_container).setBackgroundColor(bgColor);

        } else {
            int bgColor = Color.parseColor("#FAFAFA");
            recyclerView.setBackgroundColor(bgColor);

            itemView.findViewById(R.id.cv_card_container).setBackgroundColor(Color.WHITE);

        }
    }
    @Override
    public void setDataOnView(ArrayList<BaseModel> itemModels, int position) {
        try {
            // A row that is not a CardAstrologyCarouselModel, or an index out of range, throws and
            // is swallowed, leaving the view as it was.
            model = (CardAstrologyCarouselModel) itemModels.get(position);
            updateWithModel(model);
        } catch (Exception e){

        }
    }

    /**
     * Only the first call that has sign items builds the adapter; later calls, even with another
     * model, keep the existing adapter and its data.
     */
    public void updateWithModel(CardAstrologyCarouselModel model) {
        if (adapter == null && model.getSignItems() != null) {
            adapter = new AstrologyCarouselRVA();
            adapter.setModel(model);
            recyclerView.setAdapter(adapter);
        }
    }



    /**
     * Looks up the sign at a zero-based index and opens its daily_url in NewsActivity. Without a
     * model or sign list it does nothing, and an out-of-range index is swallowed.
     */
    private void openUrl(int signOrder) {
        if (model != null && model.getSignItems() != null) {
            try {
                String url = model.getSignItems().get(signOrder).daily_url;
                NewsActivity.presentActivity(recyclerView.getContext(), url);
            } catch (Exception ignored){
            }
        }

    }
}
