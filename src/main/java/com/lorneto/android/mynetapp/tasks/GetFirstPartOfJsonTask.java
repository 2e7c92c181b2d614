/*
 * Reads the summary and headline news lists from DataBank on a background thread and reports the
 * start and finish to listeners. When the refresh flag is set before execute, doInBackground first
 * calls resetFirstPartWrapper on DataBank. onPostExecute ends the pull-to-refresh state of the
 * list view given to the constructor, if any, and then fires the post event so listeners can read
 * both lists through the getters.
 */
package com.lorneto.android.mynetapp.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.json.entity.Haber;
import com.lorneto.android.mynetapp.json.entity.MansetHaber;
import com.lorneto.android.mynetapp.utility.TraceUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class GetFirstPartOfJsonTask extends AsyncTask<String, Void, Void>{
	public static final String preEventIdentifier = "JSON_FIRST_PART_TASK_PREVENT";
	public static final String postEventIdentifier = "JSON_FIRST_PART_TASK_POSTVENT";
	
	private ArrayList<ITaskEventListener> listeners = new ArrayList<ITaskEventListener>();
	private ArrayList<Haber> cardListHaberleri;
	private ArrayList<MansetHaber> mansetHaberleri;
	private boolean _isRefreshTask = false;
	/**
	 * Null with the no-argument constructor, in which case onPostExecute skips the refresh
	 * completion.
	 */
	private PullToRefreshListView sView;
	
	public GetFirstPartOfJsonTask(){
		super();
	}
	public GetFirstPartOfJsonTask(PullToRefreshListView sView){
		super();
		this.sView = sView;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fireEvent(preEventIdentifier);
	}

	@Override
	protected Void doInBackground(String... params) {
		// The flag is read on the background thread, so setRefreshTask must be called before
		// execute() to take effect.
		if(isRefreshTask()){
			DataBank.getInstance().resetFirstPartWrapper();
		}
		
		cardListHaberleri = DataBank.getInstance().getGununOzeti();

		mansetHaberleri = DataBank.getInstance().getMansetHaberleri();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		if(sView != null){
			// Ends the list's refreshing state before listeners are notified.
			sView.onRefreshComplete();
		}
		fireEvent(postEventIdentifier);
	}
	
	public boolean isRefreshTask() {
		return _isRefreshTask;
	}
	public void setRefreshTask(boolean isRefreshTask) {
		_isRefreshTask = isRefreshTask;
	}

	public ArrayList<Haber> getCardListHaberleri() {
		return cardListHaberleri;
	}
	public ArrayList<MansetHaber> getMansetHaberleri() {
		return mansetHaberleri;
	}


	private ArrayList<MansetHaber> sublistMansetHaber(ArrayList<MansetHaber> ia, int itemcount){
		ArrayList<MansetHaber> tl = new ArrayList<MansetHaber>();
		// Copies at most itemcount leading items. With 5 items and an itemcount of 3, the result
		// holds items 0 to 2, and an itemcount of 0 or less gives an empty list.
		for ( int i = 0; i < ia.size() && i < itemcount ; i++) {
			tl.add(ia.get(i));
		}
		return tl;
	}
	private ArrayList<Haber> sublistHaber(ArrayList<Haber> ia, int itemcount){
		ArrayList<Haber> tl = new ArrayList<Haber>();
		for ( int i = 0; i < ia.size() && i < itemcount ; i++) {
			tl.add(ia.get(i));
		}
		return tl;
	}


	public synchronized void addEventListener(ITaskEventListener listener)   {
		listeners.add(listener);
	}
	public synchronized void removeEventListener(ITaskEventListener listener)   {
		listeners.remove(listener);
	}
	
	private synchronized void fireEvent(String eventIdentifier) {
		// An exception from building the event or from any listener is logged here. Listeners
		// after the failing one in the copied list are then not called.
		try{
			TaskEvent event = new TaskEvent(this, eventIdentifier);
			Iterator<ITaskEventListener> i = new ArrayList<ITaskEventListener>(listeners).iterator();
	        while(i.hasNext())  i.next().handleTaskEvent(event);
		}catch(Exception e){
        	Log.e("NewsAndroidApp", TraceUtil.getStackTrace(e));
        }
	}
}
