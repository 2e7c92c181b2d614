/*
 * Shows one top news row and keeps its colours in step with dark mode. The constructor finds the
 * three views and applies the current setting. After that, the @Subscribe handler repaints the row
 * whenever a DarkModeChangedEvent arrives while the base class has the holder registered on the
 * bus. setDataOnView fills the label, title and image from the row's ItemsEntity.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.helpers.AppUIHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.TopNewsModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/**
 * A top news row: its label (ItemsEntity.getTop_news_title, "CANLI" when none), image and title.
 * A tap is routed by ItemClickListenerCategory like a story.
 */
public class TopNewsHolder extends GenericViewHolder {

    ImageView headerImage;
    TextView headerTitle;
    TextView title;

    public TopNewsHolder(View itemView) {
        super(itemView);
        headerImage = itemView.findViewById(R.id.img_top_news_header);
        headerTitle = itemView.findViewById(R.id.txt_top_news_header_title);
        title = itemView.findViewById(R.id.txt_top_news_title);

        // Colours are applied at creation because bus events reach the holder only after onResume
        // registers it.
        applyDarkMode(CommonUtilities.isDarkModeEnabled(itemView.getContext()));
    }

    @Subscribe
    public void messageReceived(DarkModeChangedEvent event) {
        applyDarkMode(event.isDarkModeEnabled);
    }

    private void applyDarkMode(boolean isDarkModeEnabled) {
        title.setTextColor(isDarkModeEnabled ? Color.WHITE : Color.BLACK);
        // In dark mode the background takes the app's feed-card colour rather than a fixed one; in
        // light mode it is plain white.
        itemView.setBackgroundColor(isDarkModeEnabled ? AppUIHelper.getDefaultFeedCardBgColor(itemView.getContext()) : Color.WHITE);
    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> items, int position) {
        ItemsEntity item = ((TopNewsModel) items.get(position)).getItemsEntity();

        headerTitle.setText(item.getTop_news_title());
        title.setText(item.title);

        // Prefers the url of main_image and falls back to the plain image field. The result goes
        // into the header image view.
        String imageUrl = item.main_image != null ? item.main_image.url : item.image;
        Glide.with(itemView.getContext()).load(imageUrl).into(headerImage);
    }
}
