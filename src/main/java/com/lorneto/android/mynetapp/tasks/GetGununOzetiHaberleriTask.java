/*
 * Downloads the day-summary RSS feed and parses it with YurtHaberXmlHandler every time it runs,
 * with no cache lookup and no write to DataBank. The parser's completion callback keeps a
 * non-empty result in the task field. Listeners get the pre event before the background work and
 * the post event after it, and they read the list through getGunuOzetiHaberleri. That list is null
 * if the feed could not be fetched or parsed, or had no items.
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

public class GetGununOzetiHaberleriTask extends AsyncTask<String, Void, Void> {
	private ArrayList<ITaskEventListener> listeners = new ArrayList<ITaskEventListener>();
	private ArrayList<Haber> gununOzetiDakikaHaberleri;

	public static final String preEventIdentifier = "GUNUN_OZETI_HABER_TASK_PREVENT";
	public static final String postEventIdentifier = "GUNUN_OZETI_HABER_TASK_POSTVENT";

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fireEvent(preEventIdentifier);
	}

	@Override
	protected Void doInBackground(String... params) {
		// The execute arguments are ignored, because the feed address is fixed inside the loader.
		loadSonDakikaHaberleri();
		return null;
	}

	private void loadSonDakikaHaberleri() {

		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Do not resolve external entities from the remote feed
			try {
				// Rejected features are ignored, and parsing goes ahead with the factory's
				// defaults.
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception ignored) {
			}
			SAXParser saxParser = factory.newSAXParser();
			YurtHaberXmlHandler handler = new YurtHaberXmlHandler();
			// The field is assigned only from this callback.
			handler.addParseEventListener(new ParseEventListener() {

				@Override
				public void parseCompleted(ParseEvent evt) {
					try {
						ArrayList<Haber> arrayList = (ArrayList<Haber>) evt
								.getSource();
						// An empty result leaves the field null, so listeners cannot tell an empty
						// feed from a failed download.
						if (arrayList.size() > 0) {
							gununOzetiDakikaHaberleri = arrayList;
						}
					} catch (Exception e) {
						Log.e("NewsPortalApp", TraceUtil.getStackTrace(e));
					}
				}
			});

			URL xmlURL = new URL(
					"http://haber.newsportal.example/mmobile/rss-msite/gununozeti");
			URLConnection con = xmlURL.openConnection();
			// A connect limit of 2 seconds and a read limit of 4 seconds; a timeout ends in the
			// outer catch.
			con.setConnectTimeout(2000);
			con.setReadTimeout(4000);
			InputStream in = con.getInputStream();
			// The stream is closed in finally, whether or not the parse succeeds.
			try {
				saxParser.parse(new InputSource(in), handler);
			} finally {
				in.close();
			}

		} catch (Exception e) {
			// Failures are logged and swallowed, so the task still completes and fires the post
			// event with a null list.
			Log.e("NewsPortalApp", TraceUtil.getStackTrace(e));
		}

	}

	/**
	 * Holds null until a non-empty parse has completed, so call it from the post event.
	 */
	public ArrayList<Haber> getGunuOzetiHaberleri() {
		return this.gununOzetiDakikaHaberleri;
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
	 * Listener exceptions are not caught here; one thrown by a handler stops dispatch to the rest.
	 */
	private synchronized void fireEvent(String eventIdentifier) {
		TaskEvent event = new TaskEvent(this, eventIdentifier);
		Iterator<ITaskEventListener> i = new ArrayList<ITaskEventListener>(listeners).iterator();
		while (i.hasNext()) {
			i.next().handleTaskEvent(event);
		}
	}
}
