/*
 * Shows the header items of a for-you card model as rows with a round icon and a title. The
 * adapter reads the items from the model on every count and bind, so with no model the list is
 * empty. Each holder makes its title white at creation in dark mode. Its Otto subscriber method
 * recolors the title whenever a dark mode event reaches it.
 */
package com.lorneto.android.mynetapp.foryou.financeconverter.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.ForYouHeaderItem;
import com.lorneto.android.mynetapp.modules.models.CardForYouHeaderModel;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;

public class ForYouHeaderCarouselRVA extends RecyclerView.Adapter {

    private CardForYouHeaderModel model;

    private static class HeaderItemViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImage;
        TextView title;

        public HeaderItemViewHolder(View itemView) {
            super(itemView);
            headerImage = itemView.findViewById(R.id.img_header);
            title = itemView.findViewById(R.id.txt_header_title);
            if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
                title.setTextColor(Color.WHITE);
            }
        }

        @Subscribe
        public void messageReceived(DarkModeChangedEvent event) {
            // Dark mode gives white text, otherwise a fixed color, and the change applies without
            // rebinding.
            title.setTextColor(event.isDarkModeEnabled ? Color.WHITE : Color.parseColor("#4a4a4a"));
        }

        private void update(ForYouHeaderItem headerItem) {
            title.setText(headerItem.customCategory.title);
            // circleCrop makes the icon round whatever the shape of the source image.
            Glide.with(itemView.getContext()).load(headerItem.customCategory.icon).circleCrop().into(headerImage);
        }
    }

    public ForYouHeaderCarouselRVA() {
    }

    public ForYouHeaderCarouselRVA(CardForYouHeaderModel model) {
        this.model = model;
    }

    public void setModel(CardForYouHeaderModel model) {
        // Setting the model does not notify the adapter, so callers must notify it for the rows to
        // change.
        this.model = model;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.subs_module_carousel_for_you_header_item, parent, false);
        return new HeaderItemViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads the model's list at call time and needs the model set, which holds whenever
        // getItemCount has returned more than zero.
        ForYouHeaderItem item = model.getHeaderItems().get(position);
        ((ForYouHeaderCarouselRVA.HeaderItemViewHolder) holder).update(item);
    }

    @Override
    public int getItemCount() {
        if (model != null) {
            return model.getHeaderItems().size();
        }
        return 0;
    }
}
