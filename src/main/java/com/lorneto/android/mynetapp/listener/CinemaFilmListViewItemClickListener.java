/*
 * Handles taps on the cinema film list: reads the tapped SinemaObject from the list's adapter and
 * opens CinemaDetailActivity with it under the extra key "sine_film".
 */
package com.lorneto.android.mynetapp.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorneto.android.mynetapp.CinemaDetailActivity;
import com.lorneto.android.mynetapp.adapters.SinemaListViewAdapter;
import com.lorneto.android.mynetapp.json.entity.SinemaObject;

public class CinemaFilmListViewItemClickListener implements AdapterView.OnItemClickListener {
	
	private Activity context;

	public CinemaFilmListViewItemClickListener(Activity context){
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		ListView lvSinema = (ListView) parent;
		// Both casts require this listener to be attached to a ListView whose adapter is a
		// SinemaListViewAdapter, otherwise a ClassCastException is thrown before any screen opens.
		SinemaListViewAdapter adapter = (SinemaListViewAdapter) lvSinema.getAdapter();
		SinemaObject sineHaber = (SinemaObject) adapter.getItem(position);
		
		Intent intent = new Intent(context, CinemaDetailActivity.class);
        intent.putExtra("sine_film", sineHaber);
        context.startActivity(intent);
	}

}
