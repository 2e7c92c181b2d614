/*
 * Fetches the upcoming cinema programme feed on every run and parses it with SinemaXMLHandler.
 * When parsing yields any items, the list passes through GeneralUtil.stripSinemaObjects and is
 * then published to both the task field and DataBank. Listeners get the pre event on the UI thread
 * before the fetch and the post event after it, whether or not the fetch succeeded. They read the
 * list through getSinemaGelecekProgram.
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

public class GetSinemaGelecekProgramTask extends AsyncTask<String, Void, Void> {
	public static final String preEventIdentifier = "SIMEMA_GELECEK_PROGRAM_TASK_PREVENT";
	public static final String postEventIdentifier = "SIMEMA_GELECEK_PROGRAM_TASK_POSTVENT";
	private ArrayList<ITaskEventListener> listeners = new ArrayList<ITaskEventListener>();
	/**
	 * Null until a parse delivers at least one item; a failed or empty fetch leaves it null.
	 */
	private ArrayList<SinemaObject> sinemaGelecekList;
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fireEvent(preEventIdentifier);
	}
	
	@Override
	protected Void doInBackground(String... params) {
		// No cache lookup comes first, so every execution goes to the network.
		loadGelecekProgram();
		return null;
	}
	
	/**
	 * Public, so a direct call runs the network and parse work on the calling thread instead of in
	 * the background.
	 */
	public void loadGelecekProgram() {
		
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Disables external general and parameter entity resolution for the parser built
			// below.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser saxParser = factory.newSAXParser();
			SinemaXMLHandler handler = new SinemaXMLHandler();
			
			handler.addParseEventListener(new ParseEventListener() {
			
			@Override
			public void parseCompleted(ParseEvent evt) {
				try {
					ArrayList<SinemaObject> tmp = (ArrayList<SinemaObject>)evt.getSource();
					// An empty list is dropped, leaving both the field and DataBank as they were.
					if (tmp.size() > 0) {
						sinemaGelecekList = tmp;	
						// The field and DataBank receive the same list reference after stripping,
						// so both see the processed items.
						GeneralUtil.stripSinemaObjects(sinemaGelecekList);
						DataBank.getInstance().setSinemaGelecekProgram(sinemaGelecekList);
					}
					
				} catch (Exception e) {
					Log.e("PortalAndroidApp", TraceUtil.getStackTrace(e));
				}
				
			}
		});
			
		URL xmlURL = new URL("http://sinema.portal.example/mmobile/rss/gelecekprogram.xml");

		URLConnection con = xmlURL.openConnection();
		// Turns off URLConnection caching so each run requests the feed afresh.
		con.setUseCaches(false);
		// A connect beyond 2 s or a read gap beyond 4 s throws, and the catch below logs it.
		con.setConnectTimeout(2000);
		con.setReadTimeout(4000);
		InputStream in = con.getInputStream();
		try {
			InputSource is = new InputSource(in);
			saxParser.parse(is, handler);
		} finally {
			// Closes the stream even when parsing throws.
			in.close();
		}
		
	}catch(Exception e) {
		// Every failure ends here and is logged only; the task still reaches onPostExecute.
		Log.e("PortalAndroidApp", TraceUtil.getStackTrace(e));

	}
}
	
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		fireEvent(postEventIdentifier);
	}
	
	/**
	 * Read after the post event; it returns null when nothing was parsed.
	 */
	public ArrayList<SinemaObject> getSinemaGelecekProgram() {
		return sinemaGelecekList;
	}
	
	public synchronized void addEventListener(ITaskEventListener listener)  {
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
		while(i.hasNext()) {
			i.next().handleTaskEvent(event);
		}
	}		

}
