/*
 * Supplies the gallery news items. It reuses the DataBank copy when one exists and otherwise
 * downloads and SAX-parses an RSS feed on the background thread. The parser's completion callback
 * stores a non-empty result both in this task and in DataBank, so later tasks can reuse it.
 * Listeners get the pre event before the work and the post event after it, when getGaleriHaberleri
 * can be read. That value stays null if there was no cached list and the download failed, the
 * parse failed or the feed had no items.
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

public class GetGaleriHaberleriTask extends AsyncTask<String, Void, Void> {
	private ArrayList<ITaskEventListener> listeners = new ArrayList<ITaskEventListener>();
	private ArrayList<Haber> galeriHaberleri;

	public static final String preEventIdentifier = "GALERİ_HABER_TASK_PREVENT";
	public static final String postEventIdentifier = "GALERİ_HABER_TASK_POSTVENT";

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fireEvent(preEventIdentifier);
	}

	@Override
	protected Void doInBackground(String... params) {
		this.galeriHaberleri = DataBank.getInstance().getGaleriHaberleri();
		// Only a null cache triggers a download; an empty cached list that is not null is kept as
		// it is.
		if (this.galeriHaberleri == null)
			loadGaleriHaberleri();

		return null;
	}

	private void loadGaleriHaberleri() {

		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Do not resolve external entities from the remote feed
			try {
				factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception ignored) {
			}
			SAXParser saxParser = factory.newSAXParser();
			YurtHaberXmlHandler handler = new YurtHaberXmlHandler();
			// This callback is the only place where the result is stored, in both the field and
			// DataBank.
			handler.addParseEventListener(new ParseEventListener() {

				@Override
				public void parseCompleted(ParseEvent evt) {
					try {
						ArrayList<Haber> arrayList = (ArrayList<Haber>) evt
								.getSource();
						// An empty parse result changes neither the field nor the cache, so the
						// field stays null after a cache miss.
						if (arrayList.size() > 0) {
							galeriHaberleri = arrayList;
							DataBank.getInstance().setGaleriHaberleri(
									galeriHaberleri);
						}
					} catch (Exception e) {
						Log.e("NewsPortalApp", TraceUtil.getStackTrace(e));
					}
				}
			});

			URL xmlURL = new URL(
					"http://aktuel.newsportal.example/galeri/mmobile/mobilerss.xml");
			URLConnection con = xmlURL.openConnection();
			// Connecting may take up to 2 seconds and each read up to 4 seconds. A timeout throws,
			// is logged below, and leaves the list null.
			con.setConnectTimeout(2000);
			con.setReadTimeout(4000);
			InputStream is = con.getInputStream();
			// The finally block closes the stream even when parsing throws.
			try {
				saxParser.parse(new InputSource(is), handler);
			} finally {
				is.close();
			}

		} catch (Exception e) {
			// Failures in setup, network or parsing all end here, so doInBackground returns
			// normally and the post event still fires.
			Log.e("NewsPortalApp", TraceUtil.getStackTrace(e));
		}

	}

	public ArrayList<Haber> getGaleriHaberleri() {
		return galeriHaberleri;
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
	 * A snapshot of the listeners is iterated, so handlers may unregister themselves. A listener
	 * exception is not caught, so it propagates out of onPreExecute or onPostExecute and skips the
	 * remaining listeners.
	 */
	private synchronized void fireEvent(String eventIdentifier) {
		TaskEvent event = new TaskEvent(this, eventIdentifier);
		Iterator<ITaskEventListener> i = new ArrayList<ITaskEventListener>(listeners).iterator();
		while (i.hasNext()) {
			i.next().handleTaskEvent(event);
		}
	}
}
