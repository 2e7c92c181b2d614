/*
 * Downloads the widget's headline feed over HTTP and turns the JSON array it returns into a list
 * of WidgetMansetHaber objects. getFirstJsonWrapper sends one GET and reads the whole body through
 * convertStreamToString as UTF-8 text. It then passes that text to Gson. If the request, the read
 * or the parse fails, the method returns an empty list instead of null.
 */
package com.lorneto.android.mynetapp.widget;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;

public class MynetWidgetDataProvider {
	
	/**
	 * Feed address; each call to getFirstJsonWrapper requests it again.
	 */
	private String WidgetDataJsonLink = "http://m.news-portal.example/androidwidgetjson.htm";
	
	public MynetWidgetDataProvider() {
		
	}
	
	//Synchronous method. Block
	public synchronized ArrayList<WidgetMansetHaber> getFirstJsonWrapper() {

		// Blocks on network I/O, so it must not be called on the main thread. A new client is
		// created on every call and shut down after it.
		HttpClient mHttpClient = new DefaultHttpClient();
		((DefaultHttpClient) mHttpClient).setRoutePlanner(new ProxySelectorRoutePlanner(mHttpClient.getConnectionManager().getSchemeRegistry(), null));

		HttpGet httpget = new HttpGet(WidgetDataJsonLink);
		ArrayList<WidgetMansetHaber> list = new ArrayList<WidgetMansetHaber>();
		try {
			HttpResponse mResponse = mHttpClient.execute(httpget);
			HttpEntity mEntity = mResponse.getEntity();
			if (mEntity != null) {
				InputStream mInstream = mEntity.getContent();

				String firstJson = convertStreamToString(mInstream);

				Gson gson = new Gson();

				// Gson maps a top-level JSON array onto the element type; an empty body gives
				// null, hence the check before copying.
				WidgetMansetHaber[] arr = gson.fromJson(firstJson,WidgetMansetHaber[].class);
				if (arr != null) {
					Collections.addAll(list, arr);
				}
			}
		} catch (Exception e) {
		} finally {
			mHttpClient.getConnectionManager().shutdown();
		}

		// Empty, never null, on any failure, because the catch above discards the exception.
		return list;
	}
	
	public static String convertStreamToString(InputStream is) {
		
		String result = null;
		try {
			ByteArrayOutputStream into = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];

			// read returns -1 at end of stream, which ends the loop; each chunk of up to 4096
			// bytes is appended in order.
			for (int n; 0 < (n = is.read(buf));) {
				into.write(buf, 0, n);
			}
			into.close();
			byte[] response = into.toByteArray();
			// The body is decoded only after all of it is read, so a multi-byte UTF-8 character
			// split across two reads is still decoded correctly.
			result = new String(response, "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			try {
				// Closed whether or not reading failed, so callers need not close the stream.
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Callers always get a non-null string; a failed read yields "".
		if(result==null)
			result = "";
		
		return result;
	}
	

}
