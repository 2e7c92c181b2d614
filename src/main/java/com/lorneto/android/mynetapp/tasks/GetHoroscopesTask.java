/*
 * Downloads the daily horoscope XML feed and parses it with HoroscopeXMLParser on a background
 * thread, without checking any cache first. A non-empty result is kept in the task and also passed
 * to DataBank.setHoroscopes for other screens. The pre and post events mark the start and end of
 * the work. Listeners should call getHoroscopes from the post event, and they get null when the
 * download or parse failed or the feed produced no entries.
 */
package com.lorneto.android.mynetapp.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.lorneto.android.mynetapp.datamanage.DataBank;
import com.lorneto.android.mynetapp.event.ParseEvent;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.json.entity.HoroscopeObject;
import com.lorneto.android.mynetapp.listener.ParseEventListener;
import com.lorneto.android.mynetapp.utility.TraceUtil;
import com.lorneto.android.mynetapp.xml.HoroscopeXMLParser;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

public class GetHoroscopesTask extends AsyncTask<String, Void, Void> {
	private ArrayList<ITaskEventListener> listeners = new ArrayList<ITaskEventListener>();
	private ArrayList<HoroscopeObject> horoscopes;

	public static final String preEventIdentifier = "HOROSCOPE_TASK_PREVENT";
	public static final String postEventIdentifier = "HOROSCOPE_TASK_POSTVENT";

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fireEvent(preEventIdentifier);
	}

	@Override
	protected Void doInBackground(String... params) {
		loadHoroscopes();
		return null;
	}

	private void loadHoroscopes() {
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Do not resolve external entities from the remote feed
			try {
				// A parser that rejects these features still gets built, because the exception is
				// ignored.
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception ignored) {
			}
			SAXParser saxParser = factory.newSAXParser();
			HoroscopeXMLParser handler = new HoroscopeXMLParser();
			// This callback is the only writer of the horoscopes field and of the DataBank copy.
			handler.addParseEventListener(new ParseEventListener() {
				@Override
				public void parseCompleted(ParseEvent evt) {
					try {
						// If the event source is not an ArrayList, the cast throws
						// ClassCastException, which is logged by the catch below.
						ArrayList<HoroscopeObject> arrayList = (ArrayList<HoroscopeObject>) evt
								.getSource();
						// An empty list neither overwrites the field nor replaces horoscopes that
						// DataBank already holds.
						if (arrayList.size() > 0) {
							horoscopes = arrayList;
							DataBank.getInstance().setHoroscopes(horoscopes);
						}
					} catch (Exception e) {
						Log.e("NewsPortalApp", TraceUtil.getStackTrace(e));
					}
				}
			});

			URL xmlURL = new URL(
					"http://astroloji.newsportal.example/index.php?act=xml&section=daily");

			URLConnection con = xmlURL.openConnection();
			// A connect timeout of 2 seconds and a read timeout of 4 seconds keep a stalled server
			// from holding the background thread for long.
			con.setConnectTimeout(2000);
			con.setReadTimeout(4000);
			InputStream in = con.getInputStream();
			// The stream is closed in finally, even when the handler or parser throws.
			try {
				saxParser.parse(new InputSource(in), handler);
			} finally {
				in.close();
			}

		} catch (Exception e) {
			// The error is logged and not rethrown, so onPostExecute still runs and listeners see
			// a null result.
			Log.e("NewsPortalApp", TraceUtil.getStackTrace(e));
		}
	}

	public ArrayList<HoroscopeObject> getHoroscopes() {
		return this.horoscopes;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);

		fireEvent(postEventIdentifier);
	}

	public synchronized void addEventListener(ITaskEventListener listener) {
		listeners.add(listener);
	}

	public synchronized void removeEventListener(ITaskEventListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Iterating a copy lets listeners unregister while they handle the event. A listener exception
	 * is logged and skips the listeners after it.
	 */
	private synchronized void fireEvent(String eventIdentifier) {
		try {
			TaskEvent event = new TaskEvent(this, eventIdentifier);
			Iterator<ITaskEventListener> i = new ArrayList<ITaskEventListener>(listeners).iterator();
			while (i.hasNext()) {
				i.next().handleTaskEvent(event);
			}
		} catch (Exception e) {
			Log.e("NewsPortalApp", TraceUtil.getStackTrace(e));
		}
	}
}
