/*
 * Opens NewsDetailActivity for a tapped cinema news row, sending the whole cinema news list held
 * by the DataBank singleton plus the tapped index, so the detail screen gets every item and where
 * to start.
 */
package com.lorneto.android.mynetapp.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorneto.android.mynetapp.NewsDetailActivity;
import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.json.entity.Haber;

import java.util.ArrayList;

public class CinemaHaberListViewItemClickListener implements AdapterView.OnItemClickListener {
	
	private Activity context;

	public CinemaHaberListViewItemClickListener(Activity context){
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ArrayList<Haber> all = DataBank.getInstance().getSineHaber();
		
		Intent intent = new Intent(context, NewsDetailActivity.class);
        // When DataBank holds no list, only currentIndex is sent, and the index then points into
        // nothing.
        if(all != null)
        	intent.putParcelableArrayListExtra("haberlist", all);
        intent.putExtra("currentIndex", position);
        context.startActivity(intent);
	}

}
