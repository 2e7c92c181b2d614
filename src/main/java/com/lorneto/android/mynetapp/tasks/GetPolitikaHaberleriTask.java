/*
 * Provides the politics news list to UI listeners, first from the DataBank cache and, only when
 * that is null, by downloading an RSS feed and parsing it with YurtHaberXmlHandler. The work runs
 * in doInBackground. onPreExecute and onPostExecute bracket it with the pre and post TaskEvents on
 * the UI thread. A non-empty parse result is written to the field and to DataBank together, so
 * later runs of this task are served from the cache.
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

public class GetPolitikaHaberleriTask extends AsyncTask<String, Void, Void>{
	public static final String preEventIdentifier = "POLITIKA_HABER_TASK_PREVENT";
	public static final String postEventIdentifier = "POLITIKA_HABER_TASK_POSTVENT";
	private ArrayList<ITaskEventListener> listeners = new ArrayList<ITaskEventListener>();
	/**
	 * Null after a run that had no cache and got nothing usable from the feed.
	 */
	private ArrayList<Haber> politikaHaberleri;
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();		
		fireEvent(preEventIdentifier);		
	}
	
	@Override
	protected Void doInBackground(String... params) {
		
		// The params passed to execute are not used; the feed address is fixed below.
		politikaHaberleri = DataBank.getInstance().getPolitikaHaberleri();
		
		if (politikaHaberleri == null) {
			loadPolitikaHaberleri();
		}
		
		return null;
	}
	
	private void loadPolitikaHaberleri() {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Keeps the SAX parser from resolving external general and parameter entities declared
			// in the feed.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser saxParser = factory.newSAXParser();
			YurtHaberXmlHandler handler = new YurtHaberXmlHandler();
			
			handler.addParseEventListener(new ParseEventListener() {
				
				@Override
				public void parseCompleted(ParseEvent evt) {
					try {
						ArrayList<Haber> tmp = (ArrayList<Haber>)evt.getSource();
						// Storing only non-empty lists keeps the cache check above meaningful: an
						// empty feed leaves null and causes a retry next time.
						if (tmp.size() > 0) {
							politikaHaberleri = tmp;
							// The same list object becomes both the task's result and the shared
							// cached copy.
							DataBank.getInstance().setPolitikaHaberleri(politikaHaberleri);
						}					
					} catch (Exception e) {
						Log.e("PortalAndroidApp", TraceUtil.getStackTrace(e));
					}
				}
			});
			
			URL xmlURL = new URL("http://haber.portal.example/mmobile/rss-msite/kategori/politika");
			URLConnection con = xmlURL.openConnection();
			// 2000 ms connect and 4000 ms read limits bound how long the background thread can
			// block.
			con.setConnectTimeout(2000);
			con.setReadTimeout(4000);
			InputStream in = con.getInputStream();
			try {
				InputSource is = new InputSource(in);
				saxParser.parse(is, handler);
			} finally {
				// Runs even when parse throws, so the connection stream is not left open.
				in.close();
			}
		} catch (Exception e) {
			// Network, parse and setup errors are all logged and swallowed here; the post event
			// follows regardless.
			Log.e("PortalAndroidApp", TraceUtil.getStackTrace(e));		
		}
	}

	/**
	 * Meant to be read after the post event; before that it may still be null or not yet set.
	 */
	public ArrayList<Haber> getPolitikaHaberleri() {
		return politikaHaberleri;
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
	 * Runs under the same lock as add and remove. Listeners may remove themselves while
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
