/*
 * Loads the magazine news list off the UI thread. It reuses the copy cached in DataBank when one
 * exists and otherwise fetches and SAX-parses an RSS feed. Listeners registered through
 * addEventListener get a TaskEvent with preEventIdentifier before the work starts and one with
 * postEventIdentifier after it ends; AsyncTask delivers both on the UI thread. On the post event
 * they read the result through getMagazinHaberleri. The parse callback fills both the field and
 * DataBank, so a later run of this task finds the cache filled and skips the network.
 */
package com.lorneto.android.mynetapp.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.event.ParseEvent;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.json.entity.Haber;
import com.lorneto.android.mynetapp.listener.ParseEventListener;
import com.lorneto.android.mynetapp.utility.TraceUtil;
import com.lorneto.android.mynetapp.xml.YurtHaberXmlHandler;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public class GetMagazinHaberleriTask extends AsyncTask<String, Void, Void> {	
	public static final String preEventIdentifier = "MAGAZIN_HABER_TASK_PREVENT";
	public static final String postEventIdentifier = "MAGAZIN_HABER_TASK_POSTVENT";
	private ArrayList<ITaskEventListener> listeners = new ArrayList<ITaskEventListener>();
	/**
	 * Stays null when there was no cache and the fetch failed or the feed held no items, so
	 * callers of the getter must handle null.
	 */
	private ArrayList<Haber> magazinHaberleri;
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fireEvent(preEventIdentifier);
	}
		
	@Override
	protected Void doInBackground(String... params) {
		
		magazinHaberleri = DataBank.getInstance().getMagazinHaberleri();
		
		// Only an absent cache triggers a fetch; this class never stores an empty list, since the
		// callback skips empty results.
		if (magazinHaberleri == null) {
			loadMagazinHaberleri();
		}		
		return null;
	}
	
	private void loadMagazinHaberleri() {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// With both external entity kinds switched off, the parser reads only the feed
			// document itself.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser saxParser = factory.newSAXParser();
			YurtHaberXmlHandler handler = new YurtHaberXmlHandler();
			
			handler.addParseEventListener(new ParseEventListener() {
				
				@Override
				public void parseCompleted(ParseEvent evt) {
					try {
						ArrayList<Haber> tmp = (ArrayList<Haber>)evt.getSource();
						// An empty result leaves the field and DataBank untouched, so the next run
						// tries the network again.
						if (tmp.size() > 0) {
							magazinHaberleri = tmp;
							DataBank.getInstance().setMagazinHaberleri(magazinHaberleri);
						}					
					} catch (Exception e) {
						Log.e("PortalAndroidApp", TraceUtil.getStackTrace(e));
					}
				}
			});
			
			URL xmlURL = new URL("http://haber.portal.example/mmobile/rss-msite/kategori/magazin");
			URLConnection con = xmlURL.openConnection();
			// Waits at most 2 s to connect and 4 s for each read; a timeout throws, is logged
			// below, and the task still completes.
			con.setConnectTimeout(2000);
			con.setReadTimeout(4000);
			InputStream in = con.getInputStream();
			try {
				InputSource is = new InputSource(in);
				saxParser.parse(is, handler);
			} finally {
				// Closes the stream whether or not parsing throws.
				in.close();
			}		
		} catch (Exception e) {
			// No failure is rethrown, so onPostExecute still fires the post event and listeners
			// must check the getter for null.
			Log.e("PortalAndroidApp", TraceUtil.getStackTrace(e));		
		}
	}
	
	public ArrayList<Haber> getMagazinHaberleri() {
		return magazinHaberleri;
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
	
	/**
	 * Shares its lock with add and remove. Listeners may remove themselves while
	 * notified: the loop runs over a copy of the list.
	 */
	private synchronized void fireEvent(String eventIdentifier) {		
		TaskEvent event = new TaskEvent(this, eventIdentifier);
		Iterator<ITaskEventListener> i = new ArrayList<ITaskEventListener>(listeners).iterator();
		while(i.hasNext()) {
			i.next().handleTaskEvent(event);
		}
	}

}
