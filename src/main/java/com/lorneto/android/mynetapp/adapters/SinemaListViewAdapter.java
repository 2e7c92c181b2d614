/*
 * Feeds a list view from either a film list or a news list, chosen once in the constructor: a
 * non-null film list wins, then the news list, and with neither the list is empty. Both kinds fill
 * the same cinema_film_row layout (name or title, summary or description, poster), load the poster
 * through MynetImageLoader and stripe rows by position.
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
import com.lorneto.android.mynetapp.json.entity.Haber;
import com.lorneto.android.mynetapp.json.entity.SinemaObject;
import com.lorneto.android.mynetapp.utility.MynetImageLoader;

import java.util.ArrayList;

public class SinemaListViewAdapter extends BaseAdapter {

	/**
	 * Each instance keeps its own inflater, taken from its own Activity.
	 */
	private LayoutInflater inflater = null;
    private Activity context;
    private ArrayList<SinemaObject> filmList;
    private ArrayList<Haber> haberList;
    private MynetImageLoader loader;
    /**
     * 0 means no data, 1 films, 2 news; it is fixed at construction, so swapping lists afterwards
     * does not change which one is read.
     */
    private int type = 0;
	
	public SinemaListViewAdapter(Activity context, ArrayList<SinemaObject> filmList, ArrayList<Haber> haberList) {
		this.context = context;
		this.filmList = filmList;
		this.haberList = haberList;
		if (filmList != null)
			this.type = 1;
		else if (haberList != null)
			this.type = 2;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		loader = new MynetImageLoader(context);
	}

	@Override
	public int getCount() {
		// With type 1 or 2 the chosen list is known to be non-null, because the constructor only
		// sets the type after that check.
		return type == 1 ? filmList.size() : type == 2? haberList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return type == 1 ? filmList.get(position) : type == 2? haberList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Returns the type code rather than a per-row id, so every row of one adapter reports the
		// same id.
		return type == 1 ? 1 : type == 2? 2 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder;
        // A recycled row keeps its ViewHolder in the tag, so the findViewById lookups run only
        // when a row is first inflated.
        if(convertView == null){
            vi = inflater.inflate(R.layout.cinema_film_row, null);
            holder=new ViewHolder();
            holder.tvFilmName=(TextView)vi.findViewById(R.id.tvSinemaFilmName);
            holder.tvFilmDescription=(TextView)vi.findViewById(R.id.tvSinemaFilmDescription);
            holder.ivPoster=(ImageView)vi.findViewById(R.id.ivSinemaFilmPoster);
            vi.setTag(holder);
        }
        else
            holder=(ViewHolder)vi.getTag();
        
        if (type == 1) {
        	holder.tvFilmName.setText(filmList.get(position).getName());
            holder.tvFilmDescription.setText(filmList.get(position).getSummary());
            holder.ivPoster.setTag(filmList.get(position).getPoster());
            loader.loadImageFromUrl(filmList.get(position).getPoster(), context, holder.ivPoster);
        }
        else if (type == 2) {
        	holder.tvFilmName.setText(haberList.get(position).getTitle());
        	holder.tvFilmDescription.setText(haberList.get(position).getDescription());
        	holder.ivPoster.setTag(haberList.get(position).getIpimage());
        	loader.loadImageFromUrl(haberList.get(position).getIpimage(), context, holder.ivPoster);
        }
        
         
        // Both branches set a colour, so a recycled row never keeps an old stripe; for example,
        // position 3 gets white_smoke and position 4 gets White.
        if ((position%2) == 1) {
            vi.setBackgroundColor(context.getResources().getColor(R.color.white_smoke));
        }
        else {
            vi.setBackgroundColor(context.getResources().getColor(R.color.White));
        }
      
        return vi;
	}

	public static class ViewHolder{
        public TextView  tvFilmName;
        public TextView  tvFilmDescription;
        public ImageView ivPoster;
    }
}
