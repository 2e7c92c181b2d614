/*
 * Shows the timeline category filters as a list in which tapping a row makes it the one selected
 * filter, redraws every row and posts a TimelineFilterEvent on the bus for listeners elsewhere.
 * Selection state lives on the shared TimelineFilter objects, not in the adapter, so the click
 * handler, the bind code and the caller all see the same flags. Colours follow the dark-mode
 * setting both when a holder is created and on each bind.
 */
package com.lorneto.android.mynetapp.timeline.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.TimelineFilter;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.otto.TimelineFilterEvent;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.util.ArrayList;

public class TimelineFilterRcyAdapter extends RecyclerView.Adapter<TimelineFilterRcyAdapter.TimelineFilterItemViewHolder> {
    private ArrayList<TimelineFilter> filters;


    /**
     * Leaves the list null, so getItemCount reports zero until setList supplies filters.
     */
    public TimelineFilterRcyAdapter () {}


    public TimelineFilterRcyAdapter(ArrayList<TimelineFilter> filters) {
        this.filters = filters;
    }


    public void setList(ArrayList<TimelineFilter> filters) {
        this.filters = filters;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public TimelineFilterItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_timeline_filter, parent, false);
        return new TimelineFilterItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull TimelineFilterItemViewHolder viewHolder, int position) {
        viewHolder.onBind(this.filters, position);
    }


    @Override
    public int getItemCount() {
        if (filters != null) return filters.size(); else return 0;
    }


    @Override
    public int getItemViewType(int position) {
        // The first row gets view type 3 and the rest keep the default type. onCreateViewHolder
        // ignores the type, so both inflate the same layout, but RecyclerView recycles the two
        // types in separate pools.
        if(position == 0) return 3;
        return super.getItemViewType(position);
    }


    static class TimelineFilterItemViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout container;
        ImageView categoryIconImageView;
        TextView filterText;
        TimelineFilter filter;

        private int selectedFilterIndex = 0;


        TimelineFilterItemViewHolder(@NonNull View itemView) {
            super(itemView);

            this.filterText = itemView.findViewById(R.id.txtFilter);
            this.container = itemView.findViewById(R.id.root);
            categoryIconImageView = itemView.findViewById(R.id.img_category_icon);

            // The dark background set here is only a starting value, because onBind always
            // repaints the container from the filter's selected state.
            if (CommonUtilities.isDarkModeEnabled(itemView.getContext())) {
                filterText.setTextColor(Color.WHITE);
                container.setBackgroundColor(Color.BLACK);
            }
        }


        void onBind(final ArrayList<TimelineFilter> filters, int position) {
            this.filter = filters.get(position);

            this.filterText.setText(filter.timelineCategoryName);

            // A selected row gets a grey background, darker in dark mode, and an unselected row
            // gets the plain theme colour. Both branches set a colour, so a recycled holder never
            // keeps an earlier row's highlight.
            if (this.filter.isSelected()) {
                if ( CommonUtilities.isDarkModeEnabled(itemView.getContext()) )
                    container.setBackgroundColor(Color.parseColor("#2F2F2F"));
                else
                    container.setBackgroundColor(Color.parseColor("#D5D5D5"));
            } else {
                if (CommonUtilities.isDarkModeEnabled(itemView.getContext()) )
                    container.setBackgroundColor(Color.BLACK);
                else
                    container.setBackgroundColor(Color.WHITE);
            }

            // TextUtils.isEmpty treats a null URL as empty, so filters without an icon hide the
            // image instead of loading nothing.
            if(TextUtils.isEmpty(this.filter.iconUrl)){
                categoryIconImageView.setVisibility(View.GONE);
            } else {
                // a recycled holder may have hidden the icon for an earlier item
                categoryIconImageView.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext()).load(this.filter.iconUrl).into(categoryIconImageView);
            }

            // The listener is replaced on every bind, and it captures the list passed in, so it
            // always acts on the data of this bind.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // Every flag is cleared before this holder's filter is set, so after a tap
                    // only the tapped filter in the list is selected.
                    for(TimelineFilter filter : filters) filter.setSelected(false);
                    TimelineFilterItemViewHolder.this.filter.setSelected(true);
                    // A full refresh is needed because the previously selected row, which may be
                    // far from this one, must repaint as unselected.
                    getBindingAdapter().notifyDataSetChanged();
                    // The event carries the same TimelineFilter instance that sits in the list,
                    // already marked selected.
                    BusProvider.getInstance().post(new TimelineFilterEvent(TimelineFilterItemViewHolder.this.filter));
                }
            });
        }
    }
}
