/*
 * Runs a one-shot reverse geocoding lookup. The constructor captures the coordinates and the
 * result limit, and startReverseGeocodeCoordinate launches an inner AsyncTask that calls Android's
 * Geocoder off the UI thread. The task's onPostExecute then hands the address list to the supplied
 * callback on the UI thread.
 */
package com.lorneto.android.mynetapp.tasks;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import java.util.List;
import java.util.Locale;

public class LocationGeocoder {
	
	public interface LocationGeocoderCallBack {
		void doneReverseGeocoding(List<Address> addresses);
	}
	
	private int maxResults;
	private Context context;
	private double latitude;
	private double longitude;
	LocationGeocoderTask geocoderTask;
	LocationGeocoderCallBack handler;
	
	public LocationGeocoder(final Context ctx, final Location location, int maxResults){
		this.context = ctx;
		this.latitude = location.getLatitude();
		this.longitude = location.getLongitude();
		this.maxResults = maxResults;
		
		// Non-positive limits are clamped, so 0 and -5 both become 1.
		if(this.maxResults <= 0) this.maxResults = 1;
	}

	public boolean startReverseGeocodeCoordinate(final LocationGeocoderCallBack callback)
	{
		boolean flag = false;
		// geocoderTask is never cleared, so only the first call starts a lookup and returns true;
		// each later call returns false and its callback is ignored.
		if (geocoderTask == null)
		{
			// The handler is stored before execute so it is in place when onPostExecute runs.
			this.handler = callback;
			geocoderTask = new LocationGeocoderTask();
			geocoderTask.execute();
			flag = true;
		}
		return flag;
	}
	
	private class LocationGeocoderTask extends AsyncTask<Void, Void, List<Address>> {

		public LocationGeocoderTask(){
			super();
		}
		
		@Override
		protected List<Address> doInBackground(Void... params) {
			List<Address> addresses = null;
			try {				
				Geocoder gcd = new Geocoder(context, Locale.getDefault());
				addresses = gcd.getFromLocation(latitude, longitude, maxResults);
			} catch (Exception e) {
				// Lookup failures are reported to the callback as a null list
			}
			
			return addresses;
		}
		
		@Override
		protected void onPostExecute(final List<Address> result) {
			// result is null when the lookup threw, so the callback must handle null as well as an
			// empty list.
			handler.doneReverseGeocoding(result);
		}
	}

}
