/*
 * Loads the list of films now showing from a cinema RSS feed on a worker thread, parsing it with
 * SinemaXMLHandler. When the parse yields at least one item, the list passes through
 * GeneralUtil.stripSinemaObjects and is stored in the field and in DataBank as the films now
 * showing. The pre and post TaskEvents reach listeners on the UI thread around the load. The post
 * event fires even after a failed load, so getSinemaVizyondakiler can return null.
 */
package com.lorneto.android.mynetapp.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.event.ParseEvent;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.json.entity.SinemaObject;
import com.lorneto.android.mynetapp.listener.ParseEventListener;
import com.lorneto.android.mynetapp.utility.GeneralUtil;
import com.lorneto.android.mynetapp.utility.TraceUtil;
import com.lorneto.android.mynetapp.xml.SinemaXMLHandler;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public class GetSinemaVizyondakilerTask extends AsyncTask<String, Void, Void>{	
	public static final String preEventIdentifier = "SIMEMA_VIZYONDAKILER_TASK_PREVENT";
	public static final String postEventIdentifier = "SIMEMA_VIZYONDAKILER_TASK_POSTVENT";
	private ArrayList<ITaskEventListener> listeners = new ArrayList<ITaskEventListener>();
	/**
	 * Holds the parsed list only after a parse that produced items; otherwise null.
	 */
	private ArrayList<SinemaObject> sinemaVizyondakilerList;
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fireEvent(preEventIdentifier);
	}
	
	@Override
	protected Void doInBackground(String... params) {
		
		// No cache check precedes this, so each execution makes a fresh request.
		loadVizyondakiler();
		return null;
		
	}
	
	/**
	 * Private, so it is reached only through doInBackground and runs off the UI thread.
	 */
	private void loadVizyondakiler() {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// External general and parameter entities are disabled before the parser is created.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser saxParser = factory.newSAXParser();
			SinemaXMLHandler handler = new SinemaXMLHandler();
			
			handler.addParseEventListener(new ParseEventListener() {
				
				@Override
				public void parseCompleted(ParseEvent evt) {
					try {
						ArrayList<SinemaObject> tmp = (ArrayList<SinemaObject>)evt.getSource();
						// A zero-item result is ignored, so the previous DataBank value, if any,
						// survives.
						if (tmp.size() > 0) {
							sinemaVizyondakilerList = tmp;	
							// Stripping happens before storage; the field and DataBank then share
							// the stripped list.
							GeneralUtil.stripSinemaObjects(sinemaVizyondakilerList);
							DataBank.getInstance().setVizyondakiFilmler(sinemaVizyondakilerList);
						}
						
					} catch (Exception e) {
						Log.e("PortalAndroidApp", TraceUtil.getStackTrace(e));
					}
				}
			});		
			URL xmlURL = new URL("http://sinema.portal.example/mmobile/rss/vizyondakiler.xml");

			URLConnection con = xmlURL.openConnection();
			// Turns off URLConnection caching so a fresh response is fetched.
			con.setUseCaches(false);
			con.setConnectTimeout(2000);
			// Limits a stalled connect to 2 s and a stalled read to 4 s; either timeout throws.
			con.setReadTimeout(4000);
			InputStream in = con.getInputStream();
			try {
				InputSource is = new InputSource(in);
				saxParser.parse(is, handler);
			} finally {
				// Closing in finally also covers a parse that throws midway.
				in.close();
			}
		
		} catch(Exception e) {
			// Logs and swallows all errors; listeners learn of failure only by a null result after
			// the post event.
			Log.e("PortalAndroidApp", TraceUtil.getStackTrace(e));
		}
	}
	
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		fireEvent(postEventIdentifier);
	}
	
	/**
	 * Returns the list the parse callback stored, or null if none was stored.
	 */
	public ArrayList<SinemaObject> getSinemaVizyondakiler() {
		return sinemaVizyondakilerList;
	}
	
	public synchronized void addEventListener(ITaskEventListener listener)  {
		listeners.add(listener);
	}
	
	public synchronized void removeEventListener(ITaskEventListener listener)   {
		listeners.remove(listener);
	}
	
	/**
	 * Synchronised with add and remove. Listeners may remove themselves while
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
