/*
 * Handles taps in the news list: it restores the alternating backgrounds of the visible rows,
 * gives the tapped row the selector background, then opens NewsDetailActivity with the adapter's
 * full news list and the tapped position. Resetting colors first leaves only one visible row
 * highlighted.
 */
package com.lorneto.android.mynetapp.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorneto.android.mynetapp.NewsDetailActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.adapters.HaberListViewAdapter;
import com.lorneto.android.mynetapp.json.entity.Haber;

import java.util.ArrayList;

public class HaberListViewItemClickListener implements AdapterView.OnItemClickListener {
	
	private Activity context;

	public HaberListViewItemClickListener(Activity context){
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		ListView lvHaber = (ListView) parent;
		HaberListViewAdapter adapter = (HaberListViewAdapter) lvHaber.getAdapter();
		
		ArrayList<Haber> list = adapter.getHaberList();
		resetColor(lvHaber);
		// getChildAt counts only the views on screen, so the adapter position is shifted by the
		// first visible position; position 12 with row 10 at the top gives child 2.
		int current = position - lvHaber.getFirstVisiblePosition();
		ViewGroup layout = (ViewGroup)lvHaber.getChildAt(current);
		layout.setBackgroundResource(R.drawable.item_list_selector);
		
		Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putParcelableArrayListExtra("haberlist", list);
        intent.putExtra("currentIndex", position);
        context.startActivity(intent);
	}
	
	// Restores the alternating row colors of the visible items
	private void resetColor(ListView lv){
		for(int i = 0; i<=lv.getLastVisiblePosition() - lv.getFirstVisiblePosition(); i++){
			ViewGroup vg = (ViewGroup)lv.getChildAt(i);
			if ( vg != null ){
				// Parity follows the child index, not the adapter position, so the top visible row
				// is always White.
				if( i%2 == 1){  
					vg.setBackgroundColor(context.getResources().getColor(R.color.white_smoke));
				}else{
					vg.setBackgroundColor(context.getResources().getColor(R.color.White));
				}
			}
		}
	}

}
