/*
 * Downloads the cinema news RSS feed each time the task runs, parses it with YurtHaberXmlHandler,
 * and keeps a non-empty result in the field and in DataBank under setSineHaber. onPreExecute and
 * onPostExecute notify registered listeners with the pre and post identifiers on the UI thread.
 * Listeners fetch the parsed list through getSineHaberList once the post event arrives.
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

public class GetSinemaHaberleriTask extends AsyncTask<String, Void, Void>{
	
	public static final String preEventIdentifier = "SINE_HABER_TASK_PREVENT";
	public static final String postEventIdentifier = "SINE_HABER_TASK_POSTVENT";
	private ArrayList<ITaskEventListener> listeners = new ArrayList<ITaskEventListener>();
	/**
	 * Set only from the parse callback, and only to a non-empty list; otherwise it remains null.
	 */
	private ArrayList<Haber> sineHaberList;
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fireEvent(preEventIdentifier);
	}
	
	@Override
	protected Void doInBackground(String... params) {
		// Always fetches: there is no DataBank check before loading.
		loadSinemaHaberleri();
		return null;
	}
	
	/**
	 * Public, so calling it directly performs blocking network work on whatever thread calls it.
	 */
	public void loadSinemaHaberleri( ) {	
		
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// External entities in the feed are neither fetched nor expanded by this parser.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser saxParser = factory.newSAXParser();
			YurtHaberXmlHandler handler = new YurtHaberXmlHandler();
			
			handler.addParseEventListener(new ParseEventListener() {
				
				@Override
				public void parseCompleted(ParseEvent evt) {
					try {
						ArrayList<Haber> tmp = (ArrayList<Haber>)evt.getSource();
						// Skips empty results so that an empty feed does not overwrite what
						// DataBank already holds.
						if (tmp.size() > 0) {
							sineHaberList = tmp;
							DataBank.getInstance().setSineHaber(sineHaberList);
						}
					} catch (Exception e) {
						Log.e("PortalAndroidApp", TraceUtil.getStackTrace(e));
					}
					
				}
			});
		
			URL xmlURL = new URL("http://sinema.portal.example/mmobile/iphone/IPH-RSS-haber.xml");
			URLConnection con = xmlURL.openConnection();
			// Caching is off, so the request is not answered from a stored response.
			con.setUseCaches(false);
			// 2 s to connect and 4 s per read; exceeding either throws into the catch below.
			con.setConnectTimeout(2000);
			con.setReadTimeout(4000);		
			InputStream in = con.getInputStream();
			try {
				InputSource is = new InputSource(in);
				saxParser.parse(is, handler);
			} finally {
				// Runs on both normal and failed parses.
				in.close();
			}
		}catch(Exception e) {
			// Swallows every error after logging, so the post event still fires and the result may
			// be null.
			Log.e("PortalAndroidApp", TraceUtil.getStackTrace(e));
		}
	}
	
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		fireEvent(postEventIdentifier);
	}
	
	public ArrayList<Haber> getSineHaberList() {
		return sineHaberList;
	}
	
	public synchronized void addEventListener(ITaskEventListener listener)  {
		listeners.add(listener);
	}
	
	public synchronized void removeEventListener(ITaskEventListener listener)   {
		listeners.remove(listener);
	}
	
	/**
	 * Holds the listener lock during notification. Listeners may remove themselves while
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
