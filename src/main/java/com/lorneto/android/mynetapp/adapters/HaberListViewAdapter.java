/*
 * Binds a list of Haber items to a ListView with the news_row layout, recycling rows through a
 * ViewHolder kept in each row's tag. For each position it requests the ipimage URL through the
 * image loader, or shows the fotograf_yok drawable when that string is empty. It then sets the
 * title and a description stripped of tags and alternates the background color by position parity.
 * getHaberList returns the same list object the adapter reads from.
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

import com.bumptech.glide.Glide;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.json.entity.Haber;
import com.lorneto.android.mynetapp.utility.MynetImageLoader;

import java.util.ArrayList;

/**
 * Haberleri listeleyen adapter.
 * 
*/
public class HaberListViewAdapter extends BaseAdapter {

	/** Haberlerin listesi. */
    ArrayList<Haber> haberArrayList;
    /** LayoutInflater instance for List view. */
    private LayoutInflater inflater = null;
    /**
     * Supplies the context for Glide, the resources and the image loader.
     */
    private Activity activity;
    /** MynetImageLoader instance for List view. */
    private MynetImageLoader loader; 
 
    /**
     * Constructor.
     *  
     * @param activity
     * @param haberArrayList
     */
    public HaberListViewAdapter(Activity activity, ArrayList<Haber> haberArrayList) {
        this.activity = activity;
        this.haberArrayList = haberArrayList;
        this.loader = new MynetImageLoader(activity);
        // Each adapter keeps its own inflater from its own activity.
        inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayList<Haber> getHaberList(){
    	return haberArrayList;
    }
    
    /* 
     * Adapter boyutunu dondurur.
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
    	// A null list counts as empty, giving the ListView zero rows.
    	return haberArrayList == null ? 0 : haberArrayList.size();
    }

    /* 
     * Adapter item'ini dondurur. 
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return haberArrayList.get(position);
    }

    /* 
     * Stabil bir item id si yoktur
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /* 
     * Adapter da gosterilecek View hazirlanir
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

    	View vi = convertView;
		ViewHolder holder;
		
		// Without a recycled row, one is inflated and its child lookups are cached in a new
		// holder. With one, the cached holder comes back from the tag.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.news_row, null);

			holder = new ViewHolder();
			holder.haberImage = (ImageView) vi.findViewById(R.id.imgNews);
			holder.haberTitle = (TextView) vi.findViewById(R.id.tvNewsTitle);
			holder.haberDetay = (TextView) vi.findViewById(R.id.tvNewsDescription);

			vi.setTag(holder);

		} else {
			holder = (ViewHolder) vi.getTag();
		}
 
		// An empty ipimage string means no image. Glide's clear cancels any load still pending on
		// this recycled view before the placeholder is set, so an earlier row's image cannot
		// arrive afterwards.
		if(haberArrayList.get(position).getIpimage().equals(""))
		{
			Glide.with(activity).clear(holder.haberImage);
			holder.haberImage.setImageResource(R.drawable.fotograf_yok);
		}
		else
		{
			// The row's URL is put on the ImageView before the load is requested, replacing
			// whatever tag a recycled row carried.
			holder.haberImage.setTag(haberArrayList.get(position).getIpimage());
			loader.loadImageFromUrl(haberArrayList.get(position).getIpimage(), activity, holder.haberImage);
		}
		// Any exception while setting the texts is ignored, so the row keeps whatever text it
		// showed before.
		try {
			holder.haberTitle.setText(haberArrayList.get(position).getTitle());
			String html = haberArrayList.get(position).getDescription();
			// A null description shows as empty text. Each tag is removed separately by the
			// non-greedy pattern: "<p>Rain</p> today" becomes "Rain today".
			html = html == null ? "" : html.replaceAll("\\<.*?>","");
			holder.haberDetay.setText(html);
		} catch(Exception ex) {}

		// alternate list items with different colors
		if (position % 2 == 1) {
			// Both branches set a color because recycled rows keep their old background: even
			// positions White, odd positions white_smoke.
			vi.setBackgroundColor(activity.getResources().getColor(R.color.white_smoke)); // odd
		} else {
			vi.setBackgroundColor(activity.getResources().getColor(R.color.White)); // even
		}
		
		return vi;
    }
    
    /**
     * ViewHolder class for HaberListViewAdapter.
     */
    public static class ViewHolder {
        public ImageView haberImage;
        public TextView haberTitle;
        public TextView haberDetay;
    }
}
