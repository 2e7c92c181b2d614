/*
 * Downloads an events feed as XML on a background thread and keeps the parsed items. Unlike the
 * news tasks, it never checks DataBank first, so each run goes to the network. A non-empty parsed
 * list replaces both the field and the DataBank copy through the parse listener. Listeners get pre
 * and post events around the work, and getEtkinlikler returns the list after the post event, or
 * null if nothing usable was parsed.
 */
package com.lorneto.android.mynetapp.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.event.ParseEvent;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.json.entity.Etkinlik;
import com.lorneto.android.mynetapp.listener.ParseEventListener;
import com.lorneto.android.mynetapp.utility.TraceUtil;
import com.lorneto.android.mynetapp.xml.EtkinlikXMLParser;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public class GetEtkinliklerTask extends AsyncTask<String, Void, Void>{
	public static final String preEventIdentifier = "ETKINLIKLER_TASK_PREVENT";
	public static final String postEventIdentifier = "ETKINLIKLER_TASK_POSTVENT";
	
	private ArrayList<ITaskEventListener> listeners = new ArrayList<ITaskEventListener>();
	/**
	 * Null until a parse completes with at least one item, and stays null after a failed or empty
	 * download.
	 */
	private ArrayList<Etkinlik> etkinliklerList;
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fireEvent(preEventIdentifier);
	}

	@Override
	protected Void doInBackground(String... params) {
		loadEtkinlikler();
		return null;
	}
	
	private void loadEtkinlikler()  {
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // Do not resolve external entities from the downloaded feed
            try {
                spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception e) {
                // If the factory rejects a feature, this is logged and parsing still goes ahead.
                Log.e("NewsAndroidApp", TraceUtil.getStackTrace(e));
            }
            SAXParser sp = spf.newSAXParser();
            EtkinlikXMLParser xmlhandler = new EtkinlikXMLParser();
            // Invoked from within sp.parse on the background thread, so the field is set before
            // doInBackground returns.
            xmlhandler.addParseEventListener(new ParseEventListener() {
				@Override
				public void parseCompleted(ParseEvent evt) {
					try {
						ArrayList<Etkinlik> list;
						
						list = (ArrayList<Etkinlik>)evt.getSource();
						// With no items, setEtkinlikler is not called, so DataBank keeps whatever
						// it held before.
						if(list.size() > 0){
						etkinliklerList = list;
							DataBank.getInstance().setEtkinlikler(etkinliklerList);
						}
					} catch (Exception e) {
						Log.e("NewsAndroidApp", TraceUtil.getStackTrace(e));
					}
				}      		
            });
            URL xmlURL = new URL("http://events.example/mmobile/yaklasan_etkinlikler/");
            URLConnection con;
			con = xmlURL.openConnection();
			con.setRequestProperty("User-Agent", "");
			con.setConnectTimeout(2000);
			// Timeouts are in milliseconds, and expiry throws into the outer catch.
			con.setReadTimeout(4000);
			InputStream in = con.getInputStream();
			try {
				sp.parse( new InputSource(in), xmlhandler);
			} finally {
				// Closes the stream whether the parse finishes or throws.
				in.close();
			}
        } catch (Exception e) {
        	// Network, parse and cast failures all end here, and onPostExecute still notifies
        	// listeners.
        	Log.e("NewsAndroidApp", TraceUtil.getStackTrace(e));
        }        
    }
	
	public ArrayList<Etkinlik> getEtkinlikler() {
		return etkinliklerList;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		fireEvent(postEventIdentifier);
	}


	public synchronized void addEventListener(ITaskEventListener listener)   {
		listeners.add(listener);
	}
	public synchronized void removeEventListener(ITaskEventListener listener)   {
		listeners.remove(listener);
	}
	
	/**
	 * Listeners may remove themselves while
	 * notified: the loop runs over a copy of the list.
	 */
	private synchronized void fireEvent(String eventIdentifier) {
		TaskEvent event = new TaskEvent(this, eventIdentifier);
		Iterator<ITaskEventListener> i = new ArrayList<ITaskEventListener>(listeners).iterator();
        while(i.hasNext())  i.next().handleTaskEvent(event);
	}
	
	

}
