/*
 * Fills a list with live match rows from CanliMac entries. Each row shows the iddaa code, both
 * team names, logos and results, and the match status text. Rows are recycled through a ViewHolder
 * kept in the view's tag, and team logos are fetched through a MynetImageLoader created for the
 * adapter's Activity.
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
import com.lorneto.android.mynetapp.json.entity.CanliMac;
import com.lorneto.android.mynetapp.utility.MynetImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LiveScoreListAdapter extends BaseAdapter {
	
	private Activity context;
	private List<CanliMac> livescores;
	/**
	 * Per instance, so each adapter uses the inflater of its own Activity.
	 */
	private LayoutInflater inflater = null;
	private MynetImageLoader loader;
	
	public LiveScoreListAdapter(List<CanliMac> canliMacList, Activity activity) {
		livescores = canliMacList;
		loader = new MynetImageLoader(activity); 
		context = activity;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Swaps only the list reference; this method sends no change notification.
	 */
	public void setLiveScores(ArrayList<CanliMac> canliMacList) {
		livescores = canliMacList; 
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list gets zero rows.
		return livescores == null ? 0 : livescores.size();
	}

	@Override
	public Object getItem(int pos) {
		return livescores.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(int pos, View vi, ViewGroup parent) {
		View view = vi;
		ViewHolder holder;
        
		// The entry is read first because every field below is bound from it, whether the row is
		// new or recycled.
		CanliMac cm = livescores.get(pos);
		
        // With no recycled view, livescore_item is inflated and its eight child views are looked
        // up once and kept in the holder.
        if(view==null){
            view = inflater.inflate(R.layout.livescore_item, null);
            holder = new ViewHolder();
            
            holder.iddaaCode = (TextView)view.findViewById(R.id.tvIddaaId);
            holder.team1Logo = (ImageView)view.findViewById(R.id.ivTeam1Logo);
            holder.team1Name = (TextView)view.findViewById(R.id.tvTeam1Name);
            holder.team1Result = (TextView)view.findViewById(R.id.tvTeam1Result);
            holder.team2Logo = (ImageView)view.findViewById(R.id.ivTeam2Logo);
            holder.team2Name = (TextView)view.findViewById(R.id.tvTeam2Name);
            holder.team2Result = (TextView)view.findViewById(R.id.tvTeam2Result);
            holder.matchSituation = (TextView)view.findViewById(R.id.tvMatchSituation);
            
            view.setTag(holder);
        }
        else{
        	holder = (ViewHolder) view.getTag();
        }
        
        // A recycled row still shows its previous match, so every field is set again here. Each
        // logo view gets its URL as a tag before the load call, so the tag names the image the row
        // now belongs to.
        holder.iddaaCode.setText(cm.getMAC_IDDAAID());
        holder.team1Logo.setTag(cm.getTAKIM1_LOGO_KUCUK());
        loader.loadImageFromUrl(cm.getTAKIM1_LOGO_KUCUK(), context, holder.team1Logo);
        holder.team1Name.setText(cm.getTAKIM1());
        holder.team1Result.setText(cm.getSONUC1());
        holder.team2Logo.setTag(cm.getTAKIM2_LOGO_KUCUK());
        loader.loadImageFromUrl(cm.getTAKIM2_LOGO_KUCUK(), context, holder.team2Logo);
        holder.team2Name.setText(cm.getTAKIM2());
        holder.team2Result.setText(cm.getSONUC2());
        holder.matchSituation.setText(cm.getDK_DURUM());
        
		return view;
	}
	
	public static class ViewHolder {
		TextView iddaaCode;
		ImageView team1Logo;
		TextView team1Name;
		TextView team1Result;
		ImageView team2Logo;
		TextView team2Name;
		TextView team2Result;
		TextView matchSituation;
	}

}
