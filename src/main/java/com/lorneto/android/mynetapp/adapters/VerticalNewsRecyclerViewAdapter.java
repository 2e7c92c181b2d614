/*
 * Shows a list of ItemsEntity as vertical image cards, loading each entry's vertical_image URL
 * into its card with Glide. The adapter keeps the caller's list by reference in a public field, so
 * changes made elsewhere appear once the adapter is notified. Helper methods return an entry by
 * position, return a copy of the list, or wrap every entry in a CardStoryModel.
 */
package com.lorneto.android.mynetapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.CardStoryModel;

import java.util.ArrayList;
import java.util.List;

public class VerticalNewsRecyclerViewAdapter extends RecyclerView.Adapter<VerticalNewsRecyclerViewAdapter.VerticalNewsViewHolder> {

    public List<ItemsEntity> list;

    public VerticalNewsRecyclerViewAdapter(List<ItemsEntity> list) {
        this.list = list;
    }

    @Override
    public VerticalNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news_vertical_card, parent, false);
        return new VerticalNewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VerticalNewsViewHolder holder, int position) {
        // The holder receives the whole list and indexes it by position itself.
        holder.update(list, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return list == null ? 0 : list.size();
    }

    public static class VerticalNewsViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public VerticalNewsViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_news_vertical_card);
        }

        public void update(List<ItemsEntity> list, int position) {
            // Glide is bound to the item view, so the load request is tied to that view.
            Glide.with(itemView).load(list.get(position).vertical_image.url).into(imageView);
        }
    }

    public ItemsEntity getItemByPosition(int position) {
        // Returns null when no list is set or when the position is at or beyond the list size.
        if (list != null && list.size() > position) {
            return list.get(position);
        } else {
            return null;
        }
    }

    /**
     * Builds a fresh list of CardStoryModel in the same order as the entries. The list field must
     * be non-null here, since it is iterated directly.
     */
    public ArrayList<BaseModel> getBaseModalsList() {
        ArrayList<BaseModel> baseModels = new ArrayList<>();
        for (ItemsEntity entity : list) {
            baseModels.add(new CardStoryModel(entity));
        }
        return baseModels;
    }

    public ArrayList<ItemsEntity> getList() {
        // Returns a new ArrayList, so callers can add or remove entries without changing the
        // adapter's list. The entry objects themselves are shared.
        return new ArrayList<>(list);
    }
}
