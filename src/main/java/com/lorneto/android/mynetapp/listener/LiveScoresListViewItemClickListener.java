/*
 * Opens LiveScoreDetailActivity for the tapped live match, taking the CanliMac from the list's
 * adapter and passing it under the extra key "canlimac".
 */
package com.lorneto.android.mynetapp.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorneto.android.mynetapp.LiveScoreDetailActivity;
import com.lorneto.android.mynetapp.adapters.LiveScoreListAdapter;
import com.lorneto.android.mynetapp.json.entity.CanliMac;

public class LiveScoresListViewItemClickListener implements AdapterView.OnItemClickListener {
	
	private Activity context;
	
	public LiveScoresListViewItemClickListener(Activity context){
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ListView lvLiveScores = (ListView) parent;
		// The parent must be a ListView backed by a LiveScoreListAdapter, otherwise the casts
		// throw; position goes straight to the adapter's getItem.
		LiveScoreListAdapter adapter = (LiveScoreListAdapter) lvLiveScores.getAdapter();
		
		CanliMac canliMac = (CanliMac) adapter.getItem(position);
		
		Intent intent = new Intent(context, LiveScoreDetailActivity.class); 
		intent.putExtra("canlimac", canliMac);
		context.startActivity(intent);
	}

}
