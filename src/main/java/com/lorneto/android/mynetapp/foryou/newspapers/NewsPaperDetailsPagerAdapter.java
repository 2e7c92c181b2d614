/*
 * Gives ViewPager2 one zoomable page per newspaper, loading each newspaper's original image into a
 * PhotoView through Glide. The adapter reads straight from the list it was given, so it is the
 * same list object the fragment changes when pinning.
 */
package com.lorneto.android.mynetapp.foryou.newspapers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.modules.models.NewsPaperModel;

import java.util.List;

public class NewsPaperDetailsPagerAdapter extends RecyclerView.Adapter<NewsPaperDetailsPagerAdapter.ImageSlider1_ViewHolder> {
    private List<NewsPaperModel> items;

    public NewsPaperDetailsPagerAdapter(List<NewsPaperModel> items) {
        this.items = items;
    }
    /**
     * Replaces the backing list without telling the pager, so the caller must call a notify method
     * for the pages to refresh.
     */
    public void setItems(List<NewsPaperModel> items) {
        this.items = items;
    }

    @NonNull @Override
    public ImageSlider1_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageSlider1_ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_newspaper_detail,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ImageSlider1_ViewHolder holder, int position) {
        // Each bind starts a new Glide load for the holder; Glide cancels any earlier request for
        // that PhotoView, so a recycled page does not show a stale image.
        holder.setImageView(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ImageSlider1_ViewHolder extends RecyclerView.ViewHolder {
        private PhotoView photoView;

        ImageSlider1_ViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photoview_news_paper_detail);
        }

        void setImageView(NewsPaperModel newsPaper) {
            // applyDefaultRequestOptions makes automatic disk caching and high priority the
            // defaults of this context's request manager, so they apply to its later loads too,
            // not only this one.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            requestOptions.priority(Priority.HIGH);

            Glide.with(itemView.getContext())
                    .applyDefaultRequestOptions(requestOptions)
                    .load(newsPaper.getOriginalImage())
                    .into(photoView);
        }
    }
}
