/*
 * Pages promotional items in a ViewPager that appears to loop without end. getCount reports
 * Integer.MAX_VALUE for a non-empty list. instantiateItem maps any page index back into the list
 * with floorMod, inflates a card and loads its main image. Each page is added to the container and
 * returned as its own key, which isViewFromObject compares by identity.
 */
package com.lorneto.android.mynetapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;

import java.util.List;

/**
 * The type PromotionalSlider adapter.
 */
public class PromotionalSliderAdapter extends PagerAdapter {

    /**
     * Read only in instantiateItem, so a listener set afterwards reaches only pages created later.
     */
    private OnItemClickListener onItemClickListener;
    private final List<ItemsEntity> items;

    /**
     * Instantiates a new PromotionalSlider adapter.
     *
     * @param items the items
     */
    public PromotionalSliderAdapter(List<ItemsEntity> items) {
        this.items = items;
    }

    /**
     * Sets on item click listener.
     *
     * @param onItemClickListener the on item click listener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // Wraps the virtual index into the list; for example, with 3 items page 7 gives 7 mod 3 =
        // 1.
        final int actualPosition = Math.floorMod(position, items.size());
        final ItemsEntity item = items.get(actualPosition);
        final View view = LayoutInflater.from(container.getContext()).inflate(
                R.layout.card_promotional_slider_holder, container, false
        );
        final ImageView imageView = view.findViewById(R.id.iv_promotional_slider);
        final MaterialCardView cardView = view.findViewById(R.id.cardView_promotional_slider);

        Glide.with(imageView.getContext())
                .load(item.main_image.url)
                .fitCenter()
                .into(imageView);
        // Without a listener the card gets no click handler at all.
        if (onItemClickListener != null) {
            cardView.setOnClickListener(v -> onItemClickListener.onItemClick(item));
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // An empty list reports 0 pages, so instantiateItem is never asked for one and floorMod is
        // never called with size 0.
        return items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page view is its own key object, so identity is the match.
        return view == o;
    }

    /**
     * The type On item click listener.
     */
    public interface OnItemClickListener {
        /**
         * On item click.
         *
         * @param item the item
         */
        void onItemClick(ItemsEntity item);
    }
}
