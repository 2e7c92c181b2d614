/*
 * Downloads a news feed for one category in the background, parses it with YurtHaberXmlHandler
 * into a list of Haber items, and exposes it through getYurtHaber once the post event fires. The
 * category comes from the first execute argument and falls back to "ana" when it is missing, null
 * or empty. Unlike the cached feed task, every run goes to the network. ITaskEventListener objects
 * get a TaskEvent with preEventIdentifier from onPreExecute and postEventIdentifier from
 * onPostExecute, both on the UI thread.
 */
package com.lorneto.android.mynetapp.tasks;

import android.os.AsyncTask;
import android.util.Log;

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

public class GetYurtHaberTask extends AsyncTask<String, Void, Void>{
	public static final String preEventIdentifier = "YURT_HABER_TASK_PREVENT";
	public static final String postEventIdentifier = "YURT_HABER_TASK_POSTVENT";
	
	private ArrayList<ITaskEventListener> listeners = new ArrayList<ITaskEventListener>();
    private ArrayList<Haber> yurthaberlist;
	
    public GetYurtHaberTask() {
    	super();
	}
    
    @Override
    protected void onPreExecute() {
    	super.onPreExecute();
    	fireEvent(preEventIdentifier);
    }
	
	@Override
	protected Void doInBackground(String... param) {	
		// With no arguments the default category is used; a null first argument is passed through
		// and replaced by the same default inside loadYurtHaber.
		if(param != null && param.length > 0){
			loadYurtHaber(param[0]);
		} else {
			loadYurtHaber("ana");
		}
		return null;
	}	
	
	private void loadYurtHaber(String category){
		try {    	
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Do not resolve external entities from the remote feed
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser sp = spf.newSAXParser();
			YurtHaberXmlHandler xmlHandler = new YurtHaberXmlHandler();
			// Only a non-empty parse result replaces the field, so after a failure or an empty
			// feed getYurtHaber returns null.
			xmlHandler.addParseEventListener(new ParseEventListener() {				
				@Override
				public void parseCompleted(ParseEvent evt) {
					try{
						ArrayList<Haber> parseResult = (ArrayList<Haber>) evt.getSource();						
						if(parseResult.size() > 0)
						{
							yurthaberlist = parseResult;
						}
					} catch(Exception ex){
						Log.e("NewsAndroidApp", TraceUtil.getStackTrace(ex));
					}
				}
			});
			
			String yurt_haber_link = "http://localnews.example/mmobile/kategori/";
			
			// The category is appended directly to the base path with no encoding, so a category
			// such as "spor" yields the base path followed by "spor".
			if(category != null && !category.equals("")){
				yurt_haber_link += category;
			} else {
				yurt_haber_link += "ana";
			}
			
			URL xmlURL = new URL(yurt_haber_link);    
			URLConnection con = xmlURL.openConnection();
			// At most 2000 ms to connect and 4000 ms per read; a timeout is caught and logged by
			// the outer handler.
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
	
	public ArrayList<Haber> getYurtHaber(){
		return this.yurthaberlist;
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
		// The copy of the listener list keeps the loop valid when a listener removes itself during
		// handleTaskEvent.
		Iterator<ITaskEventListener> i = new ArrayList<ITaskEventListener>(listeners).iterator();
		while (i.hasNext())  {
			i.next().handleTaskEvent(event);
		}
	}

}
