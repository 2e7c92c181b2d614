/*
 * Shows Haber items as rows of the latest_news_item layout, one title per row, and recycles row
 * views through a ViewHolder kept as each view's tag. It also holds an integer position that
 * callers can read, set or reset to zero; building rows never reads it.
 */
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

public class LatestNewsAdapter extends BaseAdapter{
	
    ArrayList<Haber> sondakikaHaberListesi;
    private LayoutInflater inflater=null;
	/**
	 * Starts at 0 and changes only through the setter or resetCurrentViewIndex.
	 */
	private int currentViewIndex = 0;

	public LatestNewsAdapter(Activity activity, ArrayList<Haber> hbrlst) {
        sondakikaHaberListesi = hbrlst;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
	
	public int getCurrentViewIndex() {
		return currentViewIndex;
	}

	public void setCurrentViewIndex(int currentViewIndex) {
		this.currentViewIndex = currentViewIndex;
	}

	public void resetCurrentViewIndex() {
		this.currentViewIndex = 0;
	}

	@Override
	public int getCount() {
		return sondakikaHaberListesi.size();
	}

	@Override
	public Object getItem(int pos) {
		return sondakikaHaberListesi.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(int pos, View vi, ViewGroup parent) {
		View view = vi;
		ViewHolder holder;
        // A null view means no recycled row is available, so one is inflated and its title view is
        // cached in a new holder; otherwise the holder saved in the tag is reused.
        if(view==null){
            view = inflater.inflate(R.layout.latest_news_item, null);
            holder = new ViewHolder();
            
            holder.haberTitle = (TextView)view.findViewById(R.id.tvLatestNewsTitle);
            
            view.setTag(holder);
        }
        else{
        	holder = (ViewHolder) view.getTag();
        }
        
        holder.haberTitle.setText(sondakikaHaberListesi.get(pos).getTitle());
        
		return view;
	}
	
	public static class ViewHolder {
		public TextView haberTitle;
	}
	
}
