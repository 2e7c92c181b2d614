/*
 * Feeds a RecyclerView with timeline items drawn in the item_express_shorts layout, handing each
 * row to a TimelineItemViewHolder built in shorts mode. The adapter holds the caller's list by
 * reference, and setList swaps it and redraws every row.
 */
package com.lorneto.android.mynetapp.timeline.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.holders.TimelineItemViewHolder;
import com.lorneto.android.mynetapp.modules.models.TimelineItemModel;
import com.lorneto.android.mynetapp.timeline.TimelineActivity;

import java.util.ArrayList;

public class ExpressShortsRecyclerViewAdapter extends RecyclerView.Adapter<TimelineItemViewHolder> {

    private ArrayList<BaseModel> list;

    public ExpressShortsRecyclerViewAdapter(ArrayList<BaseModel> list) {
        this.list = list;
    }

    public void setList(ArrayList<BaseModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TimelineItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final TimelineItemViewHolder viewHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_shorts, parent, false);
        viewHolder = new TimelineItemViewHolder(view, TimelineActivity.VIEW_MODE_SHORTS);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TimelineItemViewHolder holder, int position) {
        // The whole list goes to the holder along with the position, so the holder picks its own
        // element and may also look at its neighbours.
        holder.setDataOnView(this.list, position);
    }

    public ArrayList<BaseModel> getList() {
        return list;
    }

    /**
     * Returns null when the list is null or the position is past its end, so callers must check
     * for null; any element that is not a TimelineItemModel makes the cast throw.
     */
    public TimelineItemModel getItemByPosition(int position) {
        if (this.list != null && this.list.size() > position) {
            return (TimelineItemModel) this.list.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        if (this.list == null) {
            return 0;
        }
        return this.list.size();
    }

}
