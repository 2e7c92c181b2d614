/*
 * Shows a RecyclerView of affiliate product cards, each with an image, a title, a current price
 * and, when the entity has a first price, a struck-through earlier price, both followed by the
 * Unicode Turkish lira sign. The adapter holds the entity list and hands one entity per row to its
 * view holder's update method. The holder keeps the last bound entity in a field, and its click
 * listener reads that field at click time. A click sends an analytics event through TrackingHelper
 * to Google Analytics and to Firebase, carrying the URL's tag query parameter, and then opens the
 * product URL with an ACTION_VIEW intent.
 */
package com.lorneto.android.mynetapp.affiliate;

import android.content.Intent;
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
import com.squareup.otto.Subscribe;

import java.util.List;

import okhttp3.HttpUrl;

public class AffiliateTrendingRecyclerViewAdapter extends RecyclerView.Adapter<AffiliateTrendingRecyclerViewAdapter.AffiliateTrendingViewHolder> {

    /**
     * The caller's list is held by reference, not copied. It may be null, which getItemCount
     * treats as zero rows.
     */
    private List<AffiliateCategoryEntity.AffiliateProductEntity> list;

    public AffiliateTrendingRecyclerViewAdapter(List<AffiliateCategoryEntity.AffiliateProductEntity> list){
        this.list = list;

    }

    /**
     * Swaps in the new list and calls notifyDataSetChanged, so every visible row is rebound. There
     * is no diffing, so item animations are lost.
     */
    public void setList(List<AffiliateCategoryEntity.AffiliateProductEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public AffiliateTrendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_affiliate_trending, parent, false);
        return new AffiliateTrendingViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AffiliateTrendingViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount(), so the list is non-null here.
        holder.update(list.get(position));
    }

    @Override
    public int getItemCount() {
        // With a null list the adapter reports zero rows, so onBindViewHolder is never reached and
        // list.get cannot run on null.
        if(list == null){
            return 0;
        }
        return list.size();
    }

    /**
     * Child views are looked up once per holder. The click listener is set once in the constructor
     * and reads affiliateEntity, which update overwrites on every bind, so a recycled holder acts
     * on the row it currently shows.
     */
    static class AffiliateTrendingViewHolder extends RecyclerView.ViewHolder {
        ImageView headerImage;
        TextView priceTextCurrent;
        TextView priceTextOld;
        TextView affiliateDescription;
        CardView cardView;
        CardView cardViewImageContainer;
        AffiliateCategoryEntity.AffiliateProductEntity affiliateEntity;


        public AffiliateTrendingViewHolder(View itemView) {
            super(itemView);
            headerImage = (ImageView) itemView.findViewById(R.id.img_affiliate_trending_view);
            priceTextCurrent = (TextView) itemView.findViewById(R.id.txt_affiliate_trending_current_price);
            priceTextOld = (TextView) itemView.findViewById(R.id.txt_affiliate_trending_old_price);
            affiliateDescription = (TextView) itemView.findViewById(R.id.txt_affiliate_trending_desc);
            cardView = (CardView) itemView.findViewById(R.id.cv_affiliate_trending_item_root);
            cardViewImageContainer = (CardView) itemView.findViewById(R.id.cv_affiliate_trending_image_container);

            itemView.setOnClickListener(v -> {
                // A holder with no bound entity, or an entity without a URL, ignores the click:
                // nothing is tracked and nothing is opened.
                if (affiliateEntity == null || affiliateEntity.url == null) {
                    return;
                }

                TrackingHelper.getInstance().sendEventToGa(new HitBuilders.EventBuilder()
                        .setCategory("affiliate_click").setAction(affiliateEntity.company)
                        .setLabel(affiliateEntity.url).set("kaynak", "affiliate_products").set("item_category", DetailStoryFragment.item_category_source).build());
                // OkHttp's HttpUrl.parse returns null for a string that is not a well-formed http
                // or https URL. In that case the Firebase event gets null instead of the tag. A
                // URL whose query has tag=abc sends "abc", and a URL without a tag parameter also
                // sends null.
                HttpUrl productUrl = HttpUrl.parse(affiliateEntity.url);
                TrackingHelper.getInstance().sendFirebaseCustomEvent("affiliate_click",
                        "Affiliate : " + affiliateEntity.company,
                        productUrl != null ? productUrl.queryParameter("tag") : null,
                        "Vitrin - Affiliate Tıklama");

                // The intent uses Uri.parse on the raw URL, independent of the HttpUrl parse
                // above, so the page opens even when tag extraction failed. The clicked view's
                // context starts the activity.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(affiliateEntity.url));
                v.getContext().startActivity(i);


            });
        }

        @Subscribe
        public void messageReceived(DarkModeChangedEvent message) {
        }


        /**
         * A null entity only clears the stored reference. The views keep whatever the previous
         * binding of this recycled holder showed.
         */
        private void update(AffiliateCategoryEntity.AffiliateProductEntity affiliateEntity){
            this.affiliateEntity = affiliateEntity;

            if (affiliateEntity != null) {
                if(!TextUtils.isEmpty(affiliateEntity.firstPrice)) {
                    // For firstPrice "120" the text is "120 ₺". The span covers indices 0 to 3, so
                    // only the digits are struck through, not the space or the currency sign.
                    SpannableString lastPriceStrikeText = new SpannableString(affiliateEntity.firstPrice + " \u20BA");
                    lastPriceStrikeText.setSpan(new StrikethroughSpan(), 0, affiliateEntity.firstPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    priceTextOld.setText(lastPriceStrikeText);
                } else {
                    // Clearing is needed because a recycled holder may still show the previous
                    // row's earlier price.
                    priceTextOld.setText("");
                }
                priceTextCurrent.setText(affiliateEntity.price + " \u20BA");
                affiliateDescription.setText(affiliateEntity.title);
                // Glide loads the image asynchronously into headerImage, bound to the item view's
                // context.
                Glide.with(itemView.getContext()).load(affiliateEntity.image).into(headerImage);

            }
        }
    }
}
