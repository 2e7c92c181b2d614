/*
 * Binds one affiliate news card: the title text, plus a header image loaded by Glide. A click
 * marks the item's entity as ADVERTORIAL, stores a source tag in DetailStoryFragment's static
 * field, and opens DetailActivity with a one-entity list at index 0. Colours follow dark mode at
 * construction and on events.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.DetailActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.fragments.DetailStoryFragment;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.AffiliateNewsItemModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DetailType;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class AffiliateNewsHolder extends GenericViewHolder {

    ImageView imageView;
    TextView title;
    /**
     * Set by setDataOnView and read by the click listener at click time, so a click always opens
     * the item bound last.
     */
    AffiliateNewsItemModel model;

    public AffiliateNewsHolder(View itemView) {
        super(itemView);

        imageView = itemView.findViewById(R.id.img_affiliate_news);
        title = itemView.findViewById(R.id.txt_affiliate_news_title);

        // Only dark mode is applied here; light mode relies on the layout defaults.
        if (CommonUtilities.isDarkModeEnabled(itemView.getContext()))
        {
            title.setTextColor(Color.WHITE);
            itemView.setBackgroundColor(Color.BLACK);
        }

        itemView.setOnClickListener((v)->{

            ArrayList<ItemsEntity> entities = new ArrayList<>();
            // This changes the type on the entity held by the model itself, so the change persists
            // after the click.
            model.getItemsEntity().type = DetailType.ADVERTORIAL.toString();
            entities.add(model.getItemsEntity());

            // A static field, set before the activity starts so the detail screen can read where
            // it was opened from.
            DetailStoryFragment.source = "affiliate_news_card";

            Intent intent = DetailActivity.createDetailIntent(itemView.getContext(), entities, 0);
            itemView.getContext().startActivity(intent);

        });

    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> moduleList, int position) {

        model = ((AffiliateNewsItemModel)moduleList.get(position));

        title.setText(model.getItemsEntity().title);

        // A null header_image would throw here before Glide is reached.
        Glide.with(itemView.getContext())
                .load(model.getItemsEntity().header_image.url)
                .into(imageView);

    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent event)
    {
        if (event.isDarkModeEnabled)
        {
            this.itemView.setBackgroundColor(Color.BLACK);
            this.title.setTextColor(Color.WHITE);

        }
        else
        {
            this.itemView.setBackgroundColor(Color.WHITE);
            this.title.setTextColor(Color.BLACK);
        }
    }
}
