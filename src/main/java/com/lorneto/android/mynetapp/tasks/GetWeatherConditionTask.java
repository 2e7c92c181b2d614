package com.lorneto.android.mynetapp.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.json.entity.WeatherComplexData;
import com.lorneto.android.mynetapp.utility.TraceUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Loads the weather days of the city given to execute in the background and reports start and
 * end to listeners through TaskEvent, using the pre and post identifiers.
 */
public class GetWeatherConditionTask extends AsyncTask<String, Void, Void>{
	public static final String preEventIdentifier = "WEATHER_DATA_TASK_PREVENT";
	public static final String postEventIdentifier = "WEATHER_DATA_TASK_POSTVENT";

	private ArrayList<ITaskEventListener> listeners = new ArrayList<ITaskEventListener>();
	private ArrayList<WeatherComplexData> cityWeatherDataList = new ArrayList<WeatherComplexData>();

	public GetWeatherConditionTask() {
		super();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fireEvent(preEventIdentifier);
	}

	@Override
	protected Void doInBackground(String... args) {
		try {
			ArrayList<WeatherComplexData> days = DataBank.getInstance().getWeatherCity(args[0]);
			if (days != null) {
				cityWeatherDataList = days;
			}
		} catch (Exception ex) {
			Log.e("NewsAndroidApp", TraceUtil.getStackTrace(ex));
		}
		return null;
	}

	/**
	 * Read this after the post event. It is empty when the city's weather could not be loaded.
	 */
	public ArrayList<WeatherComplexData> getCityWeatherDataList() {
		return cityWeatherDataList;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		fireEvent(postEventIdentifier);
	}

	public synchronized void addEventListener(ITaskEventListener listener)  {
		listeners.add(listener);
	}

	public synchronized void removeEventListener(ITaskEventListener listener)   {
		listeners.remove(listener);
	}

	private synchronized void fireEvent(String eventIdentifier) {
		TaskEvent event = new TaskEvent(this, eventIdentifier);
		Iterator<ITaskEventListener> i = new ArrayList<ITaskEventListener>(listeners).iterator();
		while (i.hasNext())  {
			i.next().handleTaskEvent(event);
		}
	}

}
