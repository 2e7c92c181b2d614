/*
 * Fetches a news feed as XML on a background thread and keeps the parsed items, reusing a list
 * already cached in DataBank when there is one. doInBackground calls loadDunyaHaberleri only when
 * the cache is null. That method runs a SAX parse whose handler hands the finished list to
 * parseCompleted, which stores a non-empty list in both the field and DataBank. Listeners get pre
 * and post events around the work and read the list through getDunyaHaberleri after the post
 * event.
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

public class GetDunyaHaberleriTask extends AsyncTask<String, Void, Void>{
	public static final String preEventIdentifier = "DUNYA_HABER_TASK_PREVENT";
	public static final String postEventIdentifier = "DUNYA_HABER_TASK_POSTVENT";
	
	private ArrayList<ITaskEventListener> listeners = new ArrayList<ITaskEventListener>();
	/**
	 * Stays null when the cache is empty and the download or parse fails or yields no items.
	 */
	private ArrayList<Haber> dunyaHaberleri;
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fireEvent(preEventIdentifier);
	}

	@Override
	protected Void doInBackground(String... params) {
		dunyaHaberleri = DataBank.getInstance().getDunyaHaberleri();
		if(dunyaHaberleri == null){
			loadDunyaHaberleri();
		}
		return null;
	}
	
	private void loadDunyaHaberleri()  {
        try {
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // Do not resolve external entities from the downloaded feed
            try {
                spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (Exception e) {
                // A parser that rejects either feature setting is only logged, and the parser is
                // still built and used.
                Log.e("NewsAndroidApp", TraceUtil.getStackTrace(e));
            }
            SAXParser sp = spf.newSAXParser();
            YurtHaberXmlHandler xmlhandler = new YurtHaberXmlHandler();
            // The callback runs inside sp.parse below, on the background thread, before
            // doInBackground returns.
            xmlhandler.addParseEventListener(new ParseEventListener() {
				@Override
				public void parseCompleted(ParseEvent evt) {
					try {
						ArrayList<Haber> list;
						
						list = (ArrayList<Haber>)evt.getSource();
						// An empty list is not stored, so the field and the cache stay null and
						// the next task run tries the network again.
						if(list.size() > 0){
							dunyaHaberleri = list;
							DataBank.getInstance().setDunyaHaberleri(dunyaHaberleri);
						}
					} catch (Exception e) {
						Log.e("NewsAndroidApp", TraceUtil.getStackTrace(e));
					}
				}      		
            });
            URL xmlURL = new URL("http://news.example/mmobile/rss-msite/kategori/dunya");
            URLConnection con;
			con = xmlURL.openConnection();
			// Both limits are in milliseconds: 2 s to connect and 4 s between reads. A timeout
			// throws and ends in the outer catch.
			con.setConnectTimeout(2000);
			con.setReadTimeout(4000);
			InputStream in = con.getInputStream();
			try {
				sp.parse( new InputSource(in), xmlhandler);
			} finally {
				in.close();
			}
        } catch (Exception e) {
        	// Every failure ends here, so doInBackground returns normally and the post event still
        	// fires with the list left null.
        	Log.e("NewsAndroidApp", TraceUtil.getStackTrace(e));
        }        
    }
	
	public ArrayList<Haber> getDunyaHaberleri() {
		return dunyaHaberleri;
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
