/*
 * Collects several cached content lists from DataBank on a worker thread, after first asking
 * AppDataManager for the second JSON wrapper. It then fires the post event so listeners can pull
 * the lists through the getters. Each list getter returns a new ArrayList holding at most a fixed
 * number of leading items, while the Finans object is returned unchanged. The refresh flag travels
 * with the task for the caller's use and plays no part in the loading.
 */
package com.lorneto.android.mynetapp.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.lorneto.android.mynetapp.datamanage.AppDataManager;
import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.json.entity.Finans;
import com.lorneto.android.mynetapp.json.entity.Haber;
import com.lorneto.android.mynetapp.json.entity.Video;
import com.lorneto.android.mynetapp.utility.TraceUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class GetSecondPartOfJsonTask extends AsyncTask<String, Void, Void>{
	public static final String preEventIdentifier = "JSON_SECOND_PART_TASK_PREVENT";
	public static final String postEventIdentifier = "JSON_SECOND_PART_TASK_POSTVENT";
	private ArrayList<ITaskEventListener> listeners = new ArrayList<ITaskEventListener>();	
	private ArrayList<Video> videolar;
	private ArrayList<Haber> finansHaberleri;
	private ArrayList<Haber> magazinHaberleri;	
	private ArrayList<Haber> sondakikaHaberleri;
	private ArrayList<Haber> sporHaberleri;
	private Finans finans;
	
	/**
	 * Set by the caller and reported back through isRefreshTask; doInBackground does not consult
	 * it.
	 */
	private boolean _isRefreshTask = false;
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();	
		fireEvent(preEventIdentifier);		
	}
	
	@Override
	protected Void doInBackground(String... params) {
		
		// The return value is discarded; the call is made before the DataBank reads below.
		AppDataManager.getInstance().getSecondJsonWrapper();	
		
		// Each read may yield null when DataBank holds nothing for that entry, while the trimming
		// helpers expect non-null lists.
		finansHaberleri = DataBank.getInstance().getFinansHaberleri();	
		magazinHaberleri = DataBank.getInstance().getMagazinHaberleri();
		
		finans = DataBank.getInstance().getFinansHisseler();
		sondakikaHaberleri = DataBank.getInstance().getSonDakikaHaberleri();
		videolar = DataBank.getInstance().getVideoHaberleri();
		sporHaberleri = DataBank.getInstance().getSporHaberleri();
		
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);		
		fireEvent(postEventIdentifier);
	}
	
	/* Finans Haberleri dön  */
	public ArrayList<Haber> getFinansHaberleri() {
		// Returns up to the first 15 items; for example, 20 stored gives items 0 to 14, and 9
		// stored gives all 9.
		return sublistHaber(finansHaberleri, 15);
	}
	
	/* Magazin Haberleri dön */
	public ArrayList<Haber> getMagazinHaberleri() {
		// Capped at 8 items; the stored list is not shortened.
		return sublistHaber(magazinHaberleri, 8);
	}
	
	/* Günlük Finans bilgisi dön */
	public Finans getFinansHisseler() {
		return finans;
	}
	
	/* Spor Haberleri dön */
	public ArrayList<Haber> getSporHaberleri() { 
		return sublistHaber(sporHaberleri, 15);
	}
	
	/* Son dakika Haberlerini dön */
	public ArrayList<Haber> getSonDakikaHaberleri() {
		return sublistHaber(sondakikaHaberleri, 10);
	}
	
	/* Video pools  */
	public ArrayList<Video> getVideolar() {
		// Capped at 12 videos through the Video variant of the trimming helper.
		return sublistVideo(videolar, 12);
	}
	
	/**
	 * Copies items whose index is below itemcount and stops at the first one that is not. The
	 * input is left as it was, and an itemcount of 0 or less yields an empty list. Expects a
	 * non-null list.
	 */
	private ArrayList<Haber> sublistHaber(ArrayList<Haber> list, int itemcount) {
		ArrayList<Haber> sublist = new ArrayList<Haber>();
		for (int i=0; i<list.size(); i++) {
			if (i < itemcount)
				sublist.add(list.get(i));
			else break;
		}
		return sublist;
	}
	
	/**
	 * Same rules as sublistHaber, for Video lists.
	 */
	private ArrayList<Video> sublistVideo(ArrayList<Video> list, int itemcount) {
		ArrayList<Video> sublist = new ArrayList<Video>();
		for (int i=0; i<list.size(); i++) {
			if (i < itemcount)
				sublist.add(list.get(i));
			else break;
		}
		return sublist;
	}
	
	public boolean isRefreshTask() {
		return _isRefreshTask;
	}

	public void setRefreshTask(boolean isRefreshTask) {
		this._isRefreshTask = isRefreshTask;
	}
	
	public synchronized void addEventListener(ITaskEventListener listener)  {
		listeners.add(listener);
	}
	
	public synchronized void removeEventListener(ITaskEventListener listener)   {
		listeners.remove(listener);
	}
	
	/**
	 * Holds the same lock as add and remove and loops over a copy, so a listener can remove itself
	 * mid-notification. An exception from a listener is logged, and the listeners after it in the
	 * copy are not notified for that event.
	 */
	private synchronized void fireEvent(String eventIdentifier) {	
		try {
			TaskEvent event = new TaskEvent(this, eventIdentifier);
			Iterator<ITaskEventListener> i = new ArrayList<ITaskEventListener>(listeners).iterator();
			while(i.hasNext()) {
				i.next().handleTaskEvent(event);
			}
		} catch (Exception e) {
			Log.e("PortalAndroidApp", TraceUtil.getStackTrace(e));
		}
	}
}
