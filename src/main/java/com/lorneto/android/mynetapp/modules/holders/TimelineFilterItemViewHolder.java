/*
 * Shows a horizontal row of timeline filters. The constructor gives the list a horizontal linear
 * layout manager and paints the list and its container black in dark mode. Each bind wraps the
 * model's filters in a new TimelineFilterRcyAdapter. The spacing decoration is added at most once
 * per holder.
 */
package com.lorneto.android.mynetapp.modules.holders;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.EqualSpacingItemDecoration;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.models.TimelineFilterItemModel;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.timeline.adapter.TimelineFilterRcyAdapter;
import com.lorneto.android.mynetapp.tools.DeviceUtils;

import java.util.ArrayList;

public class TimelineFilterItemViewHolder extends GenericViewHolder {
    public RecyclerView rcyFilters;
    FrameLayout container;
    TimelineFilterRcyAdapter adapter;
    boolean userClosedFilters = false;

    public TimelineFilterItemViewHolder(@NonNull View itemView) {
        super(itemView);
        rcyFilters = itemView.findViewById(R.id.rcy_filters);
        container = itemView.findViewById(R.id.cl_timeline_filter_container);
        rcyFilters.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));

        // Colors are set only when dark mode is on, at construction; the light case keeps the
        // layout's own backgrounds.
        if (CommonUtilities.isDarkModeEnabled(itemView.getContext())){
            rcyFilters.setBackgroundColor(Color.BLACK);
            container.setBackgroundColor(Color.BLACK);
        }

    }

    @Override
    public void setDataOnView(ArrayList<BaseModel> items, int position) {
        TimelineFilterItemModel model = (TimelineFilterItemModel) items.get(position);
        // A new adapter on every bind replaces the filters shown by the previous row that used
        // this holder.
        adapter = new TimelineFilterRcyAdapter(model.getFilters());
        rcyFilters.setAdapter(adapter);
        // Item decorations accumulate on a RecyclerView. Without the count check, every rebind of
        // a recycled holder would add another 8dp spacing on each side and widen the gaps.
        if (rcyFilters.getItemDecorationCount() == 0)
            rcyFilters.addItemDecoration(new EqualSpacingItemDecoration((int) DeviceUtils.dpToPx(8), (int) DeviceUtils.dpToPx(8), (int) DeviceUtils.dpToPx(8), (int) DeviceUtils.dpToPx(8), 2));
    }
}
