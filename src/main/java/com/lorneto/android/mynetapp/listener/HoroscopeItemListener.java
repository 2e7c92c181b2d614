/*
 * Opens HoroscopeDetailActivity for the tapped horoscope, looking the item up by position in the
 * DataBank singleton's horoscope list rather than through the view's adapter.
 */
package com.lorneto.android.mynetapp.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorneto.android.mynetapp.HoroscopeDetailActivity;
import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.json.entity.HoroscopeObject;

import java.util.ArrayList;

public class HoroscopeItemListener implements AdapterView.OnItemClickListener {

	private Activity context;

	public HoroscopeItemListener(Activity context) {
		this.context = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		ArrayList<HoroscopeObject> horoscopeList = DataBank.getInstance().getHoroscopes();
		
		// The tap is ignored when the list is missing or the position is past its end, for example
		// position 5 with only four entries.
		if( horoscopeList != null && position < horoscopeList.size() ){
			
			HoroscopeObject ho = horoscopeList.get(position);
			Intent intent = new Intent(context, HoroscopeDetailActivity.class);
			intent.putExtra("horoscope", ho);
	        context.startActivity(intent);
		}
					
	}
}
