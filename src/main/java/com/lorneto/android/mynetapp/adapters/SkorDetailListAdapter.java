/*
 * Shows the events of one live-score match as list rows split into two mirrored halves, one per
 * team. Each event's team, type and type-detail strings are parsed to ints to pick an icon, and
 * the minute with a trailing apostrophe and the player name fill the matching half. The opposite
 * half is cleared, so a recycled row shows no leftovers from the event it showed before.
 */
package com.lorneto.android.mynetapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.json.entity.CanliSkorDetay;
import com.lorneto.android.mynetapp.utility.TraceUtil;

import java.util.ArrayList;

public class SkorDetailListAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
    private ArrayList<CanliSkorDetay> skorDetayList;
	
    public SkorDetailListAdapter(Activity context, ArrayList<CanliSkorDetay> skorDetayList) {
		this.skorDetayList = skorDetayList;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
    
	@Override
	public int getCount() {
		return (skorDetayList == null ? 0 : skorDetayList.size());
	}

	@Override
	public Object getItem(int position) {
		// Unlike getCount there is no null check here; the list widget only asks for positions
		// below getCount.
		return skorDetayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View vi = convertView;
		ViewHolder holder;
		// The item is read before any inflation, so a bad position fails before a view is built.
		CanliSkorDetay cskrDetay = skorDetayList.get(position);
		
		if (convertView == null) {
			vi = inflater.inflate(R.layout.livescore_detail_item, null);
			holder = new ViewHolder();
			holder.ivSkorDetailRowImage1 = (ImageView)vi.findViewById(R.id.ivSkorDetailRowImage1);
			holder.ivSkorDetailRowImage2 = (ImageView)vi.findViewById(R.id.ivSkorDetailRowImage2);
			holder.tvSkorDetailRowDakika1 = (TextView)vi.findViewById(R.id.tvSkorDetailRowDakika1);
			holder.tvSkorDetailRowDakika2 = (TextView)vi.findViewById(R.id.tvSkorDetailRowDakika2);
			holder.tvSkorDetailRowOyuncu1 = (TextView)vi.findViewById(R.id.tvSkorDetailRowOyuncu1);
			holder.tvSkorDetailRowOyuncu2 = (TextView)vi.findViewById(R.id.tvSkorDetailRowOyuncu2);
			vi.setTag(holder);
		}
		else{
			holder = (ViewHolder)vi.getTag();
		}
		
		try {
			// A non-numeric or null field throws here; the catch below then skips all setters, and
			// a recycled row keeps the previous event's icon and text.
			int takim = Integer.parseInt(cskrDetay.mdetTakim);
			int tip = Integer.parseInt(cskrDetay.mdetTip);
			int tipDetay = Integer.parseInt(cskrDetay.mdetTipDetay);
			
			// takim 1 fills the views ending in 1, and any other value fills the views
			// ending in 2. The other half is cleared.
			if (takim == 1) {
				// Mapping: type 1 with detail 1, 2 or 3 is goal, penalty or own goal; type 2 is a
				// yellow card whatever its detail; type 3 with detail 1 or 2 is second yellow to
				// red or red. Any other combination leaves the icon as it was.
				if (tip == 1 && tipDetay == 1) {
					//goal
					holder.ivSkorDetailRowImage1.setImageResource(R.drawable.goal);
				}
				else if (tip == 1 && tipDetay == 2) {
					//penaltı goal
					holder.ivSkorDetailRowImage1.setImageResource(R.drawable.penalti);
				}
				else if (tip == 1 && tipDetay == 3) {
					//kendi kalesine goal
					holder.ivSkorDetailRowImage1.setImageResource(R.drawable.kendikalesine);
				}
				else if (tip == 2) {
					holder.ivSkorDetailRowImage1.setImageResource(R.drawable.sarikart);
				}
				else if (tip == 3 && tipDetay == 1) {
					//iki sarı kart
					holder.ivSkorDetailRowImage1.setImageResource(R.drawable.ikisaridankirmizi);
				}
				else if (tip == 3 && tipDetay == 2) {
					//kırmızı kart
					holder.ivSkorDetailRowImage1.setImageResource(R.drawable.kirmizikart);
				}
				
				// The minute is joined as text, so "45" shows as 45' and a null minute shows as
				// null'.
				holder.tvSkorDetailRowDakika1.setText(cskrDetay.mdetDakika + "'");
				holder.tvSkorDetailRowOyuncu1.setText(cskrDetay.oyuncuAdi);
				// The other team's half is cleared so this row shows one event only.
				holder.ivSkorDetailRowImage2.setImageDrawable(null);
				holder.tvSkorDetailRowDakika2.setText("");
				holder.tvSkorDetailRowOyuncu2.setText("");
			}
			else {
				// Same icon mapping as above, written into the second team's views.
				if (tip == 1 && tipDetay == 1) {
					//goal
					holder.ivSkorDetailRowImage2.setImageResource(R.drawable.goal);
				}
				else if (tip == 1 && tipDetay == 2) {
					//penaltı goal
					holder.ivSkorDetailRowImage2.setImageResource(R.drawable.penalti);
				}
				else if (tip == 1 && tipDetay == 3) {
					//kendi kalesine goal
					holder.ivSkorDetailRowImage2.setImageResource(R.drawable.kendikalesine);
				}
				else if (tip == 2) {
					holder.ivSkorDetailRowImage2.setImageResource(R.drawable.sarikart);
				}
				else if (tip == 3 && tipDetay == 1) {
					//iki sarı kart
					holder.ivSkorDetailRowImage2.setImageResource(R.drawable.ikisaridankirmizi);
				}
				else if (tip == 3 && tipDetay == 2) {
					//kırmızı kart
					holder.ivSkorDetailRowImage2.setImageResource(R.drawable.kirmizikart);
				}
				
				holder.tvSkorDetailRowDakika2.setText(cskrDetay.mdetDakika + "'");
				holder.tvSkorDetailRowOyuncu2.setText(cskrDetay.oyuncuAdi);
				// The first team's half is cleared so this row shows one event only.
				holder.ivSkorDetailRowImage1.setImageDrawable(null);
				holder.tvSkorDetailRowDakika1.setText("");
				holder.tvSkorDetailRowOyuncu1.setText("");
			}
		}
		catch (Exception e) {
			// Parse failures are logged at info level and the row is returned as it stands.
			Log.i("MynetAndroidApp", TraceUtil.getStackTrace(e));
		}
		
		return vi;
	}

	public static class ViewHolder{
		public ImageView ivSkorDetailRowImage1;
		public ImageView ivSkorDetailRowImage2;
		public TextView tvSkorDetailRowDakika1;
		public TextView tvSkorDetailRowDakika2;
		public TextView tvSkorDetailRowOyuncu1;
		public TextView tvSkorDetailRowOyuncu2;
    }

}
