/*
 * Fetches the detail rows for one live match through AppDataManager on a background thread, and
 * uses only the first CanliMac passed to execute. Listeners get the pre event before the fetch and
 * the post event after it. getSkorDetayList should be read from the post event, and it stays null
 * when no match was passed.
 */
package com.lorneto.android.mynetapp.tasks;

import android.os.AsyncTask;

import com.lorneto.android.mynetapp.datamanage.AppDataManager;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.json.entity.CanliMac;
import com.lorneto.android.mynetapp.json.entity.CanliSkorDetay;

import java.util.ArrayList;
import java.util.Iterator;

public class GetGameDetailTask extends AsyncTask<CanliMac, Void, Void> {
	private ArrayList<ITaskEventListener> listeners = new ArrayList<ITaskEventListener>();
	public static final String preEventIdentifier = "SKOR_DETAIL_TASK_PREVENT";
	public static final String postEventIdentifier = "SKOR_DETAIL_TASK_POSTVENT";
	private ArrayList<CanliSkorDetay> skorDetayList = null;
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fireEvent(preEventIdentifier);
	}

	@Override
	protected Void doInBackground(CanliMac... params) {
		// Null or empty arguments skip the fetch, and any arguments after the first are ignored.
		if (params != null && params.length > 0) {
			this.skorDetayList = AppDataManager.getInstance().getCanliSkorDetail(
					params[0]);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

		fireEvent(postEventIdentifier);
	}
	
	public ArrayList<CanliSkorDetay> getSkorDetayList() {
		return skorDetayList;
	}

	public synchronized void addEventListener(ITaskEventListener listener) {
		listeners.add(listener);
	}

	public synchronized void removeEventListener(ITaskEventListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Dispatch runs over a copy of the listener list, and a listener exception is not caught here.
	 */
	private synchronized void fireEvent(String eventIdentifier) {
		TaskEvent event = new TaskEvent(this, eventIdentifier);
		Iterator<ITaskEventListener> i = new ArrayList<ITaskEventListener>(listeners).iterator();
		while (i.hasNext()) {
			i.next().handleTaskEvent(event);
		}
	}
}
