/*
 * Shows a RecyclerView of affiliate product cards, each with an image, a title and a single price
 * text view. When the entity has a first price, that view holds the struck-through first price on
 * one line and the current price on the next. Each view holder keeps its last bound entity for the
 * click listener. A click reports to Google Analytics and Firebase through TrackingHelper, passing
 * the full product URL to Firebase, and then opens that URL with an ACTION_VIEW intent. Card and
 * text colors follow dark mode. CommonUtilities is checked once when a holder is created, and
 * after that an Otto DarkModeChangedEvent delivered to messageReceived switches the colors between
 * dark and light values.
 */
package com.lorneto.android.mynetapp.affiliate;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.HitBuilders;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.fragments.DetailStoryFragment;
import com.lorneto.android.mynetapp.helpers.TrackingHelper;
import com.lorneto.android.mynetapp.httpconnections.entities.AffiliateCategoryEntity;
import com.lorneto.android.mynetapp.otto.DarkModeChangedEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.squareup.otto.Subscribe;

import java.util.List;

public class AffiliateTrendingRecyclerViewAdapterOld extends RecyclerView.Adapter<AffiliateTrendingRecyclerViewAdapterOld.AffiliateTrendingViewHolderOld> {

    /**
     * The list is held by reference and may be null. A null list is treated as zero rows.
     */
    private List<AffiliateCategoryEntity.AffiliateProductEntity> list;

    public AffiliateTrendingRecyclerViewAdapterOld(List<AffiliateCategoryEntity.AffiliateProductEntity> list){
        this.list = list;

    }

    /**
     * Replaces the list and rebinds every visible row via notifyDataSetChanged.
     */
    public void setList(List<AffiliateCategoryEntity.AffiliateProductEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public AffiliateTrendingViewHolderOld onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_affiliate_trending_old;

        View v = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new AffiliateTrendingViewHolderOld(v);
    }

    @Override
    public void onBindViewHolder(AffiliateTrendingViewHolderOld holder, int position) {
        // Positions come from RecyclerView within getItemCount(), so the list is non-null when
        // this runs.
        holder.update(list.get(position));
    }

    @Override
    public int getItemCount() {
        if(list == null){
            return 0;
        }
        return list.size();
    }

    /**
     * Child views, including the title container card that dark mode recolors, are cached once.
     * affiliateEntity is replaced on each bind and read by the click listener.
     */
    static class AffiliateTrendingViewHolderOld extends RecyclerView.ViewHolder {
        ImageView headerImage;
        TextView priceText;
        TextView affiliateDescription;
        CardView cardView;
        CardView cardViewImageContainer;
        CardView cardViewTitleContainer;
        AffiliateCategoryEntity.AffiliateProductEntity affiliateEntity;


        public AffiliateTrendingViewHolderOld(View itemView) {
            super(itemView);
            headerImage = (ImageView) itemView.findViewById(R.id.img_affiliate_trending_view);
            priceText = (TextView) itemView.findViewById(R.id.txt_affiliate_trending_price);
            affiliateDescription = (TextView) itemView.findViewById(R.id.txt_affiliate_trending_desc);
            cardView = (CardView) itemView.findViewById(R.id.cv_affiliate_trending_item_root);
            cardViewImageContainer = (CardView) itemView.findViewById(R.id.cv_affiliate_trending_image_container);
            cardViewTitleContainer = (CardView) itemView.findViewById(R.id.cv_affiliate_trending_title_container);

            itemView.setOnClickListener(v -> {
                // Clicks on a holder with no entity or no URL do nothing: no tracking and no
                // navigation.
                if (affiliateEntity == null || affiliateEntity.url == null) {
                    return;
                }

                TrackingHelper.getInstance().sendEventToGa(new HitBuilders.EventBuilder()
                        .setCategory("affiliate_click").setAction(affiliateEntity.company)
                        .setLabel(affiliateEntity.url).set("kaynak", "affiliate_products").set("item_category", DetailStoryFragment.item_category_source).build());
                // Unlike a tag-based report, the whole product URL goes to Firebase as the third
                // argument.
                TrackingHelper.getInstance().sendFirebaseCustomEvent("affiliate_click",
                        "Affiliate : " + affiliateEntity.company,
                        affiliateEntity.url,
                        "Vitrin - Affiliate Tıklama");

                // The URL is opened through the clicked view's context with a plain ACTION_VIEW
                // intent.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(affiliateEntity.url));
                v.getContext().startActivity(i);


            });


            // The initial theme is applied only when dark mode is on. Otherwise the views keep the
            // colors they were inflated with. The same four dark values are set again in
            // messageReceived.
            if(CommonUtilities.isDarkModeEnabled(itemView.getContext())){
                priceText.setTextColor(Color.WHITE);
                affiliateDescription.setTextColor(Color.WHITE);
                cardView.setCardBackgroundColor(Color.parseColor("#3C3C3E"));
                cardViewTitleContainer.setCardBackgroundColor(Color.parseColor("#1C1C1E"));
            }
        }

        @Subscribe
        public void messageReceived(DarkModeChangedEvent message) {

            // The early return keeps the light-mode assignments below from overwriting the dark
            // colors just set.
            if (message.isDarkModeEnabled) {
                priceText.setTextColor(Color.WHITE);
                affiliateDescription.setTextColor(Color.WHITE);
                cardView.setCardBackgroundColor(Color.parseColor("#3C3C3E"));
                cardViewTitleContainer.setCardBackgroundColor(Color.parseColor("#1C1C1E"));
                return;
            }
            // The light branch sets all four views explicitly, so a holder that was switched to
            // dark is fully restored.
            priceText.setTextColor(Color.BLACK);
            affiliateDescription.setTextColor(Color.BLACK);
            cardView.setCardBackgroundColor(Color.WHITE);
            cardViewTitleContainer.setCardBackgroundColor(Color.parseColor("#EEEFF2"));

        }


        /**
         * A null entity only clears the stored reference. The views keep the previous contents of
         * this recycled holder.
         */
        private void update(AffiliateCategoryEntity.AffiliateProductEntity affiliateEntity){
            this.affiliateEntity = affiliateEntity;

            if (affiliateEntity != null) {
                if(!TextUtils.isEmpty(affiliateEntity.firstPrice)) {
                    // For firstPrice "120" and price "99" the text is "120 ₺" and "99 ₺" separated
                    // by a newline. The strikethrough span covers only indices 0 to 3, the digits
                    // "120".
                    SpannableString lastPriceStrikeText = new SpannableString(affiliateEntity.firstPrice + " \u20BA\n" + affiliateEntity.price + " \u20BA");
                    lastPriceStrikeText.setSpan(new StrikethroughSpan(), 0, affiliateEntity.firstPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceText.setText(lastPriceStrikeText);
                }else{
                    // Without a first price, only the raw price string is shown, with no currency
                    // sign.
                    priceText.setText(affiliateEntity.price);
                }
                affiliateDescription.setText(affiliateEntity.title);
                // Glide loads the product image asynchronously into headerImage.
                Glide.with(itemView.getContext()).load(affiliateEntity.image).into(headerImage);

            }
        }
    }
}
