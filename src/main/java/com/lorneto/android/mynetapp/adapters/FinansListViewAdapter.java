package com.lorneto.android.mynetapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.json.entity.Haber;

import java.util.ArrayList;

/**
 * Finans haberlerini listeleyen adapter.
 *
 */
public class FinansListViewAdapter extends BaseAdapter {

    /** Haberlerin listesi. */
    ArrayList<Haber> haberArrayList;
    /** LayoutInflater instance. */
    private LayoutInflater inflater = null;
    /** Activity context. */
    private Activity activity;

    /**
     * Constructor.
     * @param activity is activity
     * @param haberArrayList is news list
     */
    public FinansListViewAdapter(Activity activity,
            ArrayList<Haber> haberArrayList) {
        this.activity = activity;
        this.haberArrayList = haberArrayList;
        // Each adapter keeps its own inflater from its own activity.
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // This requires a non-null list. Unlike the other list adapters here, there is no null
        // check.
        return haberArrayList.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return haberArrayList.get(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so there are no stable ids.
        return 0;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        ViewHolder holder;

        // A null convertView means a new row is needed. Its child views are kept in the tag for
        // later reuse.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.finans_row, null);

            holder = new ViewHolder();
            holder.haberTitle = (TextView) vi.findViewById(R.id.tvFinansNewsTitle);
            holder.haberDetay = (TextView) vi.findViewById(R.id.tvFinansNewsDescription);

            vi.setTag(holder);

        } else {
            holder = (ViewHolder) vi.getTag();
        }

        // The title and description are shown as received. No HTML tags are removed here.
        holder.haberTitle.setText(haberArrayList.get(position).getTitle());
        holder.haberDetay.setText(haberArrayList.get(position).getDescription());

        // alternate list items with different colors
        if (position % 2 == 1) {
            // The colour is set on every bind because recycled rows keep their previous
            // background.
            vi.setBackgroundColor(activity.getResources().getColor(R.color.white_smoke)); // odd
        } else {
            vi.setBackgroundColor(activity.getResources().getColor(R.color.White)); // even
        }

        return vi;

    }

    /**
     * ViewHolder pattern for FinansListViewAdapter.
     */
    public static class ViewHolder {
        public TextView haberTitle;
        public TextView haberDetay;
    }
}
