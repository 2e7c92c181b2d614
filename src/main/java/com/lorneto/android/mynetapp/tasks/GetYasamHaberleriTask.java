/*
 * Fetches an RSS category feed in the background, parses it with YurtHaberXmlHandler into a list
 * of Haber items, and keeps that list in the DataBank singleton so later runs reuse it instead of
 * downloading again. Registered ITaskEventListener objects receive a TaskEvent carrying
 * preEventIdentifier before the work starts and postEventIdentifier after it ends, both on the UI
 * thread. Listeners should call getYasamHaberleri after the post event. It returns null when no
 * cached list existed and the download or parse failed or produced nothing.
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

public class GetYasamHaberleriTask extends AsyncTask<String, Void, Void>{
	public static final String preEventIdentifier = "YASAM_HABER_TASK_PREVENT";
	public static final String postEventIdentifier = "YASAM_HABER_TASK_POSTVENT";
	
	/**
	 * Guarded by this object's monitor through the synchronized add, remove and fire methods.
	 */
	private ArrayList<ITaskEventListener> listeners = new ArrayList<ITaskEventListener>();
    private ArrayList<Haber> yasamHaberleri;
	
    public GetYasamHaberleriTask() {
    	super();
	}
    
    @Override
    protected void onPreExecute() {
    	super.onPreExecute();
    	fireEvent(preEventIdentifier);
    }
	
	@Override
	protected Void doInBackground(String... args) {	
		// A non-null cached list skips the network call entirely, so a cached list is used even if
		// it is empty.
		yasamHaberleri = DataBank.getInstance().getYasamHaberleri();
		if(yasamHaberleri == null)
		{			
			loadYasamHaberleri();			
		}
		return null;
	}	
	
	private void loadYasamHaberleri(){
		try {    	
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Do not resolve external entities from the remote feed
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser sp = spf.newSAXParser();
			YurtHaberXmlHandler xmlHandler = new YurtHaberXmlHandler();
			// The parse result arrives through this callback rather than as a return value of
			// parse; an empty result leaves both the field and the DataBank cache untouched.
			xmlHandler.addParseEventListener(new ParseEventListener() {				
				@Override
				public void parseCompleted(ParseEvent evt) {
					try{
						ArrayList<Haber> parseResult = (ArrayList<Haber>) evt.getSource();						
						if(parseResult.size() > 0)
						{
							yasamHaberleri = parseResult;
							DataBank.getInstance().setYasamHaberleri(yasamHaberleri);
						}
					} catch(Exception ex){
						Log.e("NewsAndroidApp", TraceUtil.getStackTrace(ex));
					}
				}
			});
			URL xmlURL = new URL("http://news.example/mmobile/rss-msite/kategori/yasam");    
			URLConnection con = xmlURL.openConnection();
			// Connecting may take at most 2000 ms and each read may block at most 4000 ms; a
			// timeout throws, is logged by the outer catch, and leaves the list as it was.
			con.setConnectTimeout(2000);  
			con.setReadTimeout(4000);
			InputStream in = con.getInputStream();
			try {
				sp.parse(new InputSource(in), xmlHandler);
			} finally {
				in.close();
			}
		} catch (Exception ex) {
			Log.e("NewsAndroidApp", TraceUtil.getStackTrace(ex));
		}
	}
	
	public ArrayList<Haber> getYasamHaberleri(){
		return this.yasamHaberleri;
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

	private synchronized void fireEvent(String eventIdentifier) {
		TaskEvent event = new TaskEvent(this, eventIdentifier);
		// Iterating over a copy lets a listener add or remove listeners while handling the event
		// without breaking the loop.
		Iterator<ITaskEventListener> i = new ArrayList<ITaskEventListener>(listeners).iterator();
		while (i.hasNext())  {
			i.next().handleTaskEvent(event);
		}
	}

}
