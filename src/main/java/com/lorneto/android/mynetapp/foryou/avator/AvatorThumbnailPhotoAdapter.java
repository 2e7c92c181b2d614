/*
 * Shows a list of image URI strings as thumbnails in a RecyclerView. A single viewType passed to
 * the constructor sets the layout and click behaviour for the whole adapter. onCreateViewHolder
 * picks the layout from that adapter-wide value. The holder's onBind loads each string with Glide
 * and sets the correct/wrong marker and the remove button. The holder's click listeners do one of
 * three things: post an AvatorAddPhotoEvent on the Otto bus, open AvatorAlbumGalleryActivity with
 * the images, or remove a photo through the activity's AvatorViewModel.
 */
package com.lorneto.android.mynetapp.foryou.avator;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.AvatorGetOrdersResponse;
import com.lorneto.android.mynetapp.otto.AvatorAddPhotoEvent;
import com.lorneto.android.mynetapp.otto.BusProvider;

import java.util.ArrayList;

public class AvatorThumbnailPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference exactly as passed in; counting and binding read it directly, and a null
     * list counts as zero items.
     */
    private ArrayList<String> list;
    /**
     * Adapter-wide display mode, one of the ITEM_VIEW_TYPE_THUMBNAIL* constants. It decides the
     * layout and click behaviour of every thumbnail holder; the per-position type does not.
     */
    public int viewType;
    public static final int ITEM_VIEW_TYPE_THUMBNAIL = 1;
    public static final int ITEM_VIEW_TYPE_THUMBNAIL_SMALL = 2;
    public static final int ITEM_VIEW_TYPE_HEADER = 3;
    public static final int ITEM_VIEW_TYPE_THUMBNAIL_DELETABLE = 4;
    public static final int ITEM_VIEW_TYPE_THUMBNAIL_MEDIUM = 5;

    /**
     * Optional order; when it is non-null, position 0 reports ITEM_VIEW_TYPE_HEADER from
     * getItemViewType.
     */
    AvatorGetOrdersResponse.Order order;

    /**
     * Builds the adapter with no order, so no position is reported as a header.
     */
    public AvatorThumbnailPhotoAdapter(ArrayList<String> list, int viewType) {
        this(list, viewType, null);
    }

    public AvatorThumbnailPhotoAdapter(ArrayList<String> list, int viewType, AvatorGetOrdersResponse.Order order) {
        this.list = list;
        this.viewType = viewType;
        this.order = order;
    }

    /**
     * Replaces the list and redraws every row; passing null empties the view because getItemCount
     * treats null as zero.
     */
    public void setList(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Here the viewType parameter is the per-position type from getItemViewType, while
        // this.viewType is the adapter-wide mode. A header position still gets a thumbnail holder
        // built from the full-size thumbnail layout.
        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_avator_image_thumbnail, parent, false);
            return new AvatorThumbnailImageHolder(view, this.viewType);
        } else {
            // Deletable mode shares the full-size layout with plain thumbnails. Any mode other
            // than these two and medium, including ITEM_VIEW_TYPE_THUMBNAIL_SMALL, falls through
            // to the small layout.
            if (this.viewType == ITEM_VIEW_TYPE_THUMBNAIL || this.viewType == ITEM_VIEW_TYPE_THUMBNAIL_DELETABLE) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_avator_image_thumbnail, parent, false);
            } else if (this.viewType == ITEM_VIEW_TYPE_THUMBNAIL_MEDIUM) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_avator_image_thumbnail_medium, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_avator_image_thumbnail_small, parent, false);
            }
            return new AvatorThumbnailImageHolder(view, this.viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders receive the order; every other holder binds the string at this position
        // together with the adapter-wide mode.
        if (holder instanceof AvatorAlbumHeaderHolder) {
            ((AvatorAlbumHeaderHolder) holder).onBind(order);
        } else {
            ((AvatorThumbnailImageHolder) holder).onBind(this.list.get(position), viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // If there is an album and item is in position 0 assign view holder as header holder.
        // It will be album info
        if (position == 0 && order != null) {
            return ITEM_VIEW_TYPE_HEADER;
        }
        // The base implementation returns 0 for every other position, which onCreateViewHolder
        // treats as a non-header and resolves through this.viewType.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return this.list == null ? 0 : this.list.size();
    }

    static class AvatorThumbnailImageHolder extends RecyclerView.ViewHolder {
        ImageView thumbnailImageView;
        ImageView thumbnailRemovePhoto;
        ImageView correctWrongIndicator;

        /**
         * The string last bound to this holder, kept so the click listener can test whether it is
         * the add-photo placeholder.
         */
        String currentItem;

        /**
         * The viewType given here is the adapter-wide mode, captured by the listeners below so
         * each holder keeps the behaviour it was created with.
         */
        public AvatorThumbnailImageHolder(View itemView, int viewType) {
            super(itemView);

            thumbnailImageView = itemView.findViewById(R.id.img_avator_thumbnail);
            thumbnailRemovePhoto = itemView.findViewById(R.id.img_avator_thumbnail_remove);
            // Some layouts may not contain this view; findViewById then yields null and onBind
            // skips the indicator.
            correctWrongIndicator = itemView.findViewById(R.id.img_correct_wrong_indicator);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // In plain thumbnail mode a tap opens the gallery on the whole list, starting
                    // at the tapped position, with share and download shown. Tapping the add-photo
                    // placeholder also posts an AvatorAddPhotoEvent before the gallery starts.
                    if (viewType == ITEM_VIEW_TYPE_THUMBNAIL) {
                        if (currentItem.contains("ic_add_photo_active")) {
                            BusProvider.getInstance().post(new AvatorAddPhotoEvent());
                        }
                        Bundle bundle = new Bundle();
                        // The holder class is static and has no outer instance, so
                        // getBindingAdapter is cast back to this adapter to reach its private
                        // list.
                        bundle.putStringArrayList("images_list", ((AvatorThumbnailPhotoAdapter) getBindingAdapter()).list);
                        bundle.putInt("start_position", getLayoutPosition());
                        bundle.putBoolean("share_visibility", true);
                        bundle.putBoolean("download_visibility", true);

                        Intent gallery = new Intent(itemView.getContext(), AvatorAlbumGalleryActivity.class);
                        gallery.putExtra("bundle", bundle);
                        itemView.getContext().startActivity(gallery);
                    } else if (viewType == ITEM_VIEW_TYPE_THUMBNAIL_DELETABLE) {
                        if (currentItem.contains("ic_add_photo_active")) {
                            BusProvider.getInstance().post(new AvatorAddPhotoEvent());
                        }
                    } else if (viewType != ITEM_VIEW_TYPE_THUMBNAIL_MEDIUM) { // medium thumbnails do nothing on click
                        // Remaining modes, such as small, open the gallery with just the tapped
                        // image as a one-item list, starting at 0, with share and download hidden.
                        Bundle bundle = new Bundle();
                        ArrayList<String> list = new ArrayList<>();
                        list.add(((AvatorThumbnailPhotoAdapter) getBindingAdapter()).list.get(getLayoutPosition()));
                        bundle.putStringArrayList("images_list", list);
                        bundle.putInt("start_position", 0);
                        bundle.putBoolean("share_visibility", false);
                        bundle.putBoolean("download_visibility", false);

                        Intent gallery = new Intent(itemView.getContext(), AvatorAlbumGalleryActivity.class);
                        gallery.putExtra("bundle", bundle);
                        itemView.getContext().startActivity(gallery);
                    }
                }
            });

            // Only deletable holders get a remove listener; in other modes onBind hides the button
            // or the layout's own setting stands.
            if (viewType == ITEM_VIEW_TYPE_THUMBNAIL_DELETABLE) {
                thumbnailRemovePhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = getBindingAdapterPosition();
                        // The ViewModel is fetched with the hosting activity as owner. The cast
                        // therefore requires the holder's context to be an AvatorMainActivity, and
                        // the holder gets the same instance the rest of that activity uses.
                        AvatorViewModel avatorViewModel = new ViewModelProvider(((AvatorMainActivity) itemView.getContext())).get(AvatorViewModel.class);
                        // The ViewModel's selected-photo list is updated first, then the adapter
                        // is told that the row at the same binding position is gone.
                        avatorViewModel.removeFromSelectedPhotos(getBindingAdapterPosition());
                        ((AvatorThumbnailPhotoAdapter) getBindingAdapter()).notifyItemRemoved(getBindingAdapterPosition());
                    }
                });
            }
        }

        private void onBind(String currentItem, int viewType) {
            // Glide resolves the string itself, so photo locations and android.resource drawable
            // URIs load through the same call.
            Glide.with(itemView.getContext()).load(currentItem).into(thumbnailImageView);
            this.currentItem = currentItem;
            if (correctWrongIndicator != null) {
                // The marker is chosen by substring. A string containing "wrong" gets the wrong
                // icon even if it also contains "correct". One with neither has its icon cleared,
                // so a recycled view does not keep its previous marker.
                if (currentItem.contains("wrong")) {
                    correctWrongIndicator.setImageResource(R.drawable.ic_avator_wrong_photos);
                } else if (this.currentItem.contains("correct")) {
                    correctWrongIndicator.setImageResource(R.drawable.ic_avator_correct_photos);
                } else {
                    correctWrongIndicator.setImageDrawable(null);
                }
            }

            // Plain thumbnails never show the remove button.
            if (viewType == ITEM_VIEW_TYPE_THUMBNAIL) {
                thumbnailRemovePhoto.setVisibility(View.GONE);
                return;
            }

            if (viewType == ITEM_VIEW_TYPE_THUMBNAIL_DELETABLE) {
                // Neither add-photo placeholder, active or passive, can be removed, so the button
                // is hidden for them and shown for every real photo.
                if (currentItem.contains("ic_add_photo_active") || currentItem.contains("ic_add_photo_passive")) {
                    thumbnailRemovePhoto.setVisibility(View.GONE);
                } else {
                    thumbnailRemovePhoto.setVisibility(View.VISIBLE);
                }
                return;
            }

        }
    }

    static class AvatorAlbumHeaderHolder extends RecyclerView.ViewHolder {
        public AvatorAlbumHeaderHolder(View itemView) {
            super(itemView);
        }

        private void onBind(AvatorGetOrdersResponse.Order order) {

        }
    }
}
