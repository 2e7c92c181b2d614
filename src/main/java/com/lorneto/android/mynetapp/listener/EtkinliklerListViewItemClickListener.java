/*
 * Opens EventDetailActivity for the tapped row of an event list, passing the Etkinlik taken from
 * the list's adapter under the extra key "etkinlik".
 */
package com.lorneto.android.mynetapp.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorneto.android.mynetapp.EventDetailActivity;
import com.lorneto.android.mynetapp.adapters.EtkinlikListViewAdapter;
import com.lorneto.android.mynetapp.json.entity.Etkinlik;

public class EtkinliklerListViewItemClickListener implements AdapterView.OnItemClickListener{
	
	private Activity context;
	
	public EtkinliklerListViewItemClickListener(Activity context){
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ListView lvEtkinlikler = (ListView) parent;
		// Requires the parent to be a ListView backed by an EtkinlikListViewAdapter; any other
		// widget or adapter fails the cast, and position is passed straight to its getItem.
		EtkinlikListViewAdapter adapter = (EtkinlikListViewAdapter) lvEtkinlikler.getAdapter();
		
		Etkinlik etkinlik = (Etkinlik) adapter.getItem(position);
		
		Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra("etkinlik", etkinlik);
        context.startActivity(intent);
	}
	

}
