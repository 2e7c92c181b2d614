/*
 * Holds the last fetched timeline and publishes it, or filtered copies of it, to observers through
 * timelineDataMutableLiveData. fetchTimeline loads the data asynchronously and posts it.
 * updateSelectedFilters works only on the stored data, so it needs an earlier fetch that returned
 * a non-null body.
 */
package com.lorneto.android.mynetapp.timeline;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ItemsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.TimelineData;
import com.lorneto.android.mynetapp.httpconnections.entities.TimelineFilter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimelineViewModel extends ViewModel {
	/**
	 * Set only from a non-null response body; filtering always reads this full set, never the
	 * filtered copies posted later.
	 */
	private TimelineData timelineData = null;
	/**
	 * Starts out holding null, because timelineData is still null when this field is initialised.
	 */
	public MutableLiveData<TimelineData> timelineDataMutableLiveData = new MutableLiveData<>(timelineData);

	public TimelineViewModel() {

	}

	public void fetchTimeline() {
		DataAPI api = RetrofitManager.getInstance().getAPI(DataAPI.class);
		api.getTimeLineData(ConfigStorage.getInstance().getTimelineDataUrl())
				.enqueue(new Callback<TimelineData>() {
					@Override
					public void onResponse(Call<TimelineData> call, Response<TimelineData> response) {
						TimelineData body = response.body();
						if (body != null) {
							timelineData = body;
						}
						// Posts even a null body, so observers must check for null; postValue can
						// be called from any thread.
						timelineDataMutableLiveData.postValue(body);
					}

					@Override
					public void onFailure(Call<TimelineData> call, Throwable t) {
						// A failed call posts nothing, so observers keep their current value.
						t.printStackTrace();
					}
				});
	}

	public void updateSelectedFilters(TimelineFilter filter) {
		ArrayList<ItemsEntity> filteredItems = new ArrayList<>();

		// no_filter posts every stored item. Any other category posts the items whose
		// timelineCategory equals it, in their original order, which may be none. The full filter
		// list is kept in both cases, so every chip stays shown.
		if (TextUtils.equals("no_filter", filter.timelineCategory)) {
			filteredItems.addAll(timelineData.getItems());

			timelineDataMutableLiveData.postValue(new TimelineData(
					filteredItems,
					timelineData.getFilters()
			));

			return;
		}

		for (int i = 0; i < timelineData.getItems().size(); i++) {
			if (TextUtils.equals(timelineData.getItems().get(i).timelineCategory, filter.timelineCategory)) {
				filteredItems.add(timelineData.getItems().get(i));
			}
		}

		timelineDataMutableLiveData.postValue(new TimelineData(
				filteredItems,
				timelineData.getFilters()
		));
	}
}
