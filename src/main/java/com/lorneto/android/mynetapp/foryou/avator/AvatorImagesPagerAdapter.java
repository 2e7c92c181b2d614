/*
 * Shows a list of image URLs as full-screen, zoomable pages. Each holder inflates the album item
 * layout and loads its URL into a PhotoView with Glide. Tapping the photo posts a GalleryContent
 * event on the Otto bus.
 */
package com.lorneto.android.mynetapp.foryou.avator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.GalleryContent;

import java.util.List;

public class AvatorImagesPagerAdapter extends RecyclerView.Adapter<AvatorImagesPagerAdapter.ImageHolder> {

    private List<String> items;

    public AvatorImagesPagerAdapter(List<String> items) {
        this.items = items;
    }

    /**
     * Swaps only the list reference; getItemCount and onBindViewHolder read the new list from then
     * on.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_avator_full_screen_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        holder.setImageView(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ImageHolder extends RecyclerView.ViewHolder {

        private PhotoView photoView;

        ImageHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photoview_news_paper_detail);
            // The tap listener is set once per holder, not on each bind, so a reused holder posts
            // the same event for whatever image it shows.
            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    BusProvider.getInstance().post(new GalleryContent(true));
                }
            });
        }

        void setImageView(String url) {
            // Uses automatic disk caching at high priority, applied as the default options of this
            // Glide request manager before the URL is loaded.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .priority(Priority.HIGH);
            Glide.with(itemView.getContext()).applyDefaultRequestOptions(options).load(url).into(photoView);
        }
    }
}
