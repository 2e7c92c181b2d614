/*
 * Sets up a TabCollectionFragment for city news: shows the country header, fills the city spinner
 * and points the fragment's server URL at one city. execute builds an ordered key-to-name map and
 * moves the default city to its end. That default is the saved choice, or the geocoded nearest
 * city found by setClosestCity. The names are then shown reversed, so the default comes first. A
 * selection listener later saves the picked key to shared preferences and reloads the category
 * with the base URL plus that key.
 */
package com.lorneto.android.mynetapp.strategies;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import com.lorneto.android.mynetapp.PrincipalActivity;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.fragments.TabCollectionFragment;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class CountryNewsStrategy implements CollectionFragmentStrategy {
	
	/**
	 * Base URL read before any city key is appended; the listener appends each new key to this
	 * value, so keys never pile up.
	 */
	String serverUrl;
	
	/**
	 * City key to display name; the last inserted entry is the default city and is shown first in
	 * the spinner.
	 */
	LinkedHashMap<String, String> items;
	
	@Override
	public void execute(final TabCollectionFragment collectionFragment) {
		collectionFragment.getRlCountryNewsHeader().setVisibility(View.VISIBLE);
		collectionFragment.getRlCollectionTabHeader().setVisibility(View.INVISIBLE);
		
		final Spinner spinner = collectionFragment.getSpinnerCountry();
		List<String> collection = new ArrayList<String>(
	            Arrays.asList(collectionFragment.getContext().getResources().getStringArray(R.array.city_names)));
		
		
	    List<String> keys = new ArrayList<String>(
	            Arrays.asList(collectionFragment.getContext().getResources().getStringArray(R.array.city_values)));
	    
	    items = new LinkedHashMap<String, String>();// SPINNER CONTENT
	    // Both lists are reversed together so pairs stay aligned; city_values needs at least as
	    // many entries as city_names, since keys is indexed by each name position.
	    Collections.reverse(keys);
	    Collections.reverse(collection);
	    for(int i = 0; i < collection.size(); i++) {
	    	items.put(keys.get(i), collection.get(i));
		}
	    // Removing and re-adding these three keys moves them to the end of the insertion order
	    // with fixed names, leaving istanbul last and so the default unless another city is moved
	    // after it.
	    items.remove("izmir");
	    items.remove("ankara");
	    items.remove("istanbul");
	    items.put("izmir", "\u0130zmir");
	    items.put("ankara", "Ankara");
	    items.put("istanbul", "\u0130stanbul");
	    // Location search logic
	    
	    boolean isLocationSelected = CommonUtilities.getBooleanFromSharedPrefs(collectionFragment.getContext(), "country_news", "location_selected", false);
	    if(!isLocationSelected) { // Location is not selected
	    	setClosestCity(collectionFragment, spinner);
	    }
	    else { // Location selected before
	    	String selectedKey = CommonUtilities.getStringFromSharedPrefs(collectionFragment.getContext(), "country_news", "selected_location");
			// A saved key is moved to the end the same way; an empty or missing key leaves
			// istanbul as the default.
			if(selectedKey != null && !selectedKey.equalsIgnoreCase("")) {
				String selectedValue = items.get(selectedKey);
	    		items.remove(selectedKey);
	    		LinkedHashMap<String, String> temp = new LinkedHashMap<String, String>();
	    		temp.put(selectedKey, selectedValue);
	    		items.putAll(temp);
			}
			else {
				Log.d(TAG, "Why is this happening?");
			}
	    }
	    
	    // Reversing puts the map's last entry at spinner position 0, matching the key appended to
	    // the URL below.
	    List<String> values = new ArrayList<String>(items.values());
	    Collections.reverse(values);
	    spinner.setAdapter(new ArrayAdapter(collectionFragment.getContext(),CommonUtilities.isDarkModeEnabled(collectionFragment.getContext()) ? R.layout.country_news_spinner_item_dark : R.layout.country_news_spinner_item, values));
		
	    serverUrl = collectionFragment.getMServerUrl();
	    
	    List<String> sKeys = new ArrayList<String>(items.keySet());
	    collectionFragment.setMServerUrl(serverUrl + sKeys.get(sKeys.size() - 1));
	    collectionFragment.setSelectedCityCode(sKeys.get(sKeys.size() - 1));
	    
	    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				
				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}
				
				@Override
				public void onItemSelected(AdapterView<?> adapterView, View selectedView,
						int selectedItemPosition, long selectedId) {
					// The chosen name is mapped back to its key by a case-insensitive search over
					// the values; with no match, selectedKey stays empty and the base URL alone is
					// loaded.
					String selectedName = (String) spinner.getSelectedItem();
					
					// The first selection marks a location as chosen, so later execute calls
					// restore the saved key instead of geocoding.
					boolean isLocationSelected = CommonUtilities.getBooleanFromSharedPrefs(collectionFragment.getContext(), "country_news", "location_selected", false);
					if(!isLocationSelected) { // Location is not selected
		    	    	CommonUtilities.saveBooleanToSharedPrefs(collectionFragment.getContext(),"country_news", "location_selected", true);
					}
					
					String selectedKey = "";
					for (String key : items.keySet()) {
			    		String value = items.get(key);
			    		if(value.equalsIgnoreCase(selectedName) && !key.equalsIgnoreCase("")) {
			    			selectedKey = key;
			    			CommonUtilities.saveStringToSharedPrefs(collectionFragment.getContext(), "country_news", "selected_location", key);
			    			break;
			    		}
					}
					
					String newServerUrl = serverUrl + selectedKey;
					
					collectionFragment.getMyCategory().setSelectedCityCode(selectedKey);
					collectionFragment.getMyCategory().setServerUrl(newServerUrl);
					collectionFragment.setMServerUrl(newServerUrl);
					
					// Reset and reload
					collectionFragment.getMyCategory().setCategoryDataEntity(null);
					collectionFragment.getMyCategory().loadDataIfNeeded(collectionFragment.getMServerUrl());
				}
			});
	    
	    collectionFragment.getTvCountryNewsHeader().setText(collectionFragment.getMyCategory().getAppCategory().display_name);
	    
	}

	/**
	 * Moves the city whose name equals a geocoded admin area to the end of items, making it the
	 * default. Nothing moves without a PrincipalActivity, a current location or geocoder results,
	 * and a logged IOException has the same effect. Each of up to 10 addresses is checked in turn,
	 * so the last matching one wins.
	 */
	private void setClosestCity(final TabCollectionFragment collectionFragment, final Spinner spinner) {
		// Use location logic
		FragmentActivity activity = collectionFragment.getActivity();
		if(activity != null && activity instanceof PrincipalActivity) {
			Location currentLocation = ((PrincipalActivity) activity).getCurrentLocation();
			if(currentLocation != null) {
				double currentLatitude = currentLocation.getLatitude();
				double currentLongitude = currentLocation.getLongitude();
				
				Geocoder geocoder = new Geocoder(collectionFragment.getActivity(), Locale.getDefault());
				
				List<Address> addresses = null;
				try {
					addresses = geocoder.getFromLocation(currentLatitude, currentLongitude, 10);
				} catch (IOException e1) {
					Utils.logExceptionToCrashlytics(e1);
				}
				
				if(addresses != null && addresses.size() > 0) {
					// Found closest
					for (Address address : addresses) {
						if(items.containsValue(address.getAdminArea())) {
							// Change spinner position to this
							for (String key : items.keySet()) {
					    		String value = items.get(key);
					    		if(value.equalsIgnoreCase(address.getAdminArea())) {
					    			items.remove(key);
					    			LinkedHashMap<String, String> temp = new LinkedHashMap<String, String>();
					    			temp.put(key, address.getAdminArea());
					    			items.putAll(temp);
					    			break;
					    		}
					    	}
						}
					}
				}
			}
		}
	}
	
}
