/*
 * Shows HoroscopeObject items in a ListView using the horoscope_row layout. Each row's four child
 * views are looked up once and cached in a ViewHolder stored as the row's tag, so recycled rows
 * skip the lookups. getView passes every item's image URL to the image loader, with no placeholder
 * branch. It then fills the name, period and description text and alternates the background color
 * by position.
 */
package com.lorneto.android.mynetapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.json.entity.HoroscopeObject;
import com.lorneto.android.mynetapp.utility.MynetImageLoader;

import java.util.ArrayList;

/**
 * Burclari listeleyen adapter.
 */
public class HoroscopeListViewAdapter extends BaseAdapter{

   /** HoroscopeList item'larinin listesi. */
    private ArrayList<HoroscopeObject> horoscopeList;
    /**
     * Each adapter keeps its own inflater from its own activity.
     */
    private LayoutInflater inflater = null;
    /** This is activity context. */
    private Activity context;
    /** MynetImageLoader instance. */
    private MynetImageLoader loader;

    /**
     * Constructor.
     * @param context
     * @param horoscopeList
     */
    public HoroscopeListViewAdapter(Activity context,  ArrayList<HoroscopeObject> horoscopeList) {
        this.context = context;
        this.horoscopeList = horoscopeList;
        this.loader = new MynetImageLoader(context);
        inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        // A null list reports zero rows instead of failing on size().
        return (horoscopeList != null) ? horoscopeList.size() : 0;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
       return horoscopeList.get(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so no stable ids are offered.
        return 0;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       View vi = convertView;
       final ViewHolder holder;
       // A null convertView means nothing to recycle, so a row is inflated and its lookups cached.
       // Otherwise the holder in the tag is reused.
       if (convertView == null) {
          vi = inflater.inflate(R.layout.horoscope_row, null);

          holder = new ViewHolder();
          holder.ivHoroscopeImage = (ImageView) vi.findViewById(R.id.ivHoroscopeImage);
          holder.tvHoroscopeName = (TextView) vi.findViewById(R.id.tvHoroscopeName);
          holder.tvHoroscopePeriod = (TextView) vi.findViewById(R.id.tvHoroscopePeriod);
          holder.tvHoroscopeDescription = (TextView) vi.findViewById(R.id.tvHoroscopeDescription);

          vi.setTag(holder);

      } else {
          holder = (ViewHolder) vi.getTag();
      }

       // The URL tag is set before the load request, so a recycled row's tag always names the
       // image wanted at this position.
       holder.ivHoroscopeImage.setTag(horoscopeList.get(position).getImageUrl());
       loader.loadImageFromUrl(horoscopeList.get(position).getImageUrl(), context, holder.ivHoroscopeImage);

       // The description view is filled from getData, not from a field named description.
       holder.tvHoroscopeName.setText(horoscopeList.get(position).getName());
       holder.tvHoroscopePeriod.setText(horoscopeList.get(position).getPeriod());
       holder.tvHoroscopeDescription.setText(horoscopeList.get(position).getData());

       // Both branches set a color because recycled rows keep their old background: position 0
       // White, 1 white_smoke, 2 White.
       if (position % 2 == 1) {
           vi.setBackgroundColor(context.getResources().getColor(R.color.white_smoke)); // odd
       } else {
           vi.setBackgroundColor(context.getResources().getColor(R.color.White)); // even
       }

       return vi;
    }
    
    /**
     * ViewHolder pattern for HoroscopeListViewAdapter.
     * 
     */
    public static class ViewHolder {
       public ImageView ivHoroscopeImage;
       public TextView tvHoroscopeName;
       public TextView tvHoroscopePeriod;
       public TextView tvHoroscopeDescription;
    }

}
