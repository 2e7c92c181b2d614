/*
 * Lets the UI read the day-summary and headline lists that the DataBank singleton holds, on a
 * background thread. If the task is flagged as a refresh, it first calls resetFirstPartWrapper on
 * DataBank. onPreExecute fires the pre event to registered listeners, and doInBackground copies
 * both lists into fields. onPostExecute ends the pull-to-refresh animation and then fires the post
 * event, so listeners should call the getters from that event. setRefreshTask must be called
 * before execute for the reset to happen.
 */
package com.lorneto.android.mynetapp.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.json.entity.Haber;
import com.lorneto.android.mynetapp.json.entity.MansetHaber;
import com.lorneto.android.mynetapp.utility.TraceUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class GetFirstPartOfJsonTask2 extends AsyncTask<String, Void, Void> {
	private ArrayList<ITaskEventListener> listeners = new ArrayList<ITaskEventListener>();
	private ArrayList<Haber> gununOzeti;
	private ArrayList<MansetHaber> mansetHaberleri;
	
	/**
	 * Read only once, at the start of doInBackground, so it must be set before execute().
	 */
	private boolean _isRefreshTask = false;

	public static final String preEventIdentifier = "JSON_FIRST_PART_TASK_PREVENT";
	public static final String postEventIdentifier = "JSON_FIRST_PART_TASK_POSTVENT";
	
	 private PullToRefreshScrollView sView;
	
	 /**
	  * sView may be null, and onPostExecute then skips ending the refresh animation.
	  */
	 public GetFirstPartOfJsonTask2(PullToRefreshScrollView sView){
		 this.sView = sView;		 
	 }
 
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fireEvent(preEventIdentifier);
	}

	@Override
	protected Void doInBackground(String... params) {
		
		// On a refresh the wrapper is reset before either list is read, so both reads below come
		// after the reset.
		if(isRefreshTask())
			DataBank.getInstance().resetFirstPartWrapper();
		
			this.gununOzeti = DataBank.getInstance().getGununOzeti();
			this.mansetHaberleri = DataBank.getInstance().getMansetHaberleri();
		
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		
		// The animation is stopped before listeners run, so a listener that starts a new refresh
		// does not have it cancelled here.
		if(this.sView !=null){
			this.sView.onRefreshComplete();
		}
		
		fireEvent(postEventIdentifier);
	}

	public boolean isRefreshTask() {
		return _isRefreshTask;
	}

	public void setRefreshTask(boolean isRefreshTask) {
		_isRefreshTask = isRefreshTask;
	}

	
	public ArrayList<Haber> getGununOzeti() {
		// Returns a new list holding at most the first 15 items: 20 items give 15, and 8 give all
		// 8. This is only valid once doInBackground has set the field, because sublistHaber calls
		// size() on it.
		return sublistHaber(this.gununOzeti, 15);
	}

	public ArrayList<MansetHaber> getMansetHaberleri() {
		// A positive configured count wins: with a count of 5 and 12 headlines, 5 are returned. A
		// count of zero or less falls back to 15.
		int count = DataBank.getInstance().getMansetShowCount();
		if(count > 0)
			return sublistMansetHaber(this.mansetHaberleri, count);
		return sublistMansetHaber(this.mansetHaberleri, 15);
	}
	
	public ArrayList<MansetHaber> getTumMansetHaberleri() {		
		// Returns the field itself, untrimmed, so changes made by the caller show up in this
		// task's list.
		return this.mansetHaberleri;
	}
	

	/**
	 * Copies leading items into a fresh list and stops at whichever is smaller, the list size or
	 * itemcount; an itemcount of 0 gives an empty list.
	 */
	private ArrayList<MansetHaber> sublistMansetHaber(
			ArrayList<MansetHaber> ia, int itemcount) {
		ArrayList<MansetHaber> tl = new ArrayList<MansetHaber>();
		for (int i = 0; i < ia.size() && i < itemcount; i++) {
			tl.add(ia.get(i));
		}
		return tl;
	}

	private ArrayList<Haber> sublistHaber(ArrayList<Haber> ia, int itemcount) {
		ArrayList<Haber> tl = new ArrayList<Haber>();
		for (int i = 0; i < ia.size() && i < itemcount; i++) {
			tl.add(ia.get(i));
		}
		return tl;
	}

	public synchronized void addEventListener(ITaskEventListener listener) {
		listeners.add(listener);
	}

	public synchronized void removeEventListener(ITaskEventListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Listeners are walked over a snapshot copy, so a listener may add or remove listeners while
	 * handling the event. An exception from any listener is logged and skips the listeners after
	 * it.
	 */
	private synchronized void fireEvent(String eventIdentifier) {
		try {
			TaskEvent event = new TaskEvent(this, eventIdentifier);
			Iterator<ITaskEventListener> i = new ArrayList<ITaskEventListener>(listeners).iterator();
			while (i.hasNext()) {
				i.next().handleTaskEvent(event);
			}
		} catch (Exception e) {
			Log.e("NewsPortalApp", TraceUtil.getStackTrace(e));
		}
	}
}
