/*
 * Fetches remote data over HTTP, turns the JSON bodies into entity objects with Gson and returns
 * them to callers through one shared instance. Every public fetch method follows the same steps:
 * build a fresh DefaultHttpClient, send a GET, read the body as a string with HttpUtil, parse it,
 * and shut the connection manager down in a finally block. Any exception is logged under the tag
 * NewsAndroidApp and the method returns null, which it also does when the response has no entity.
 * The fetch methods are synchronized on the single instance, so only one request from this class
 * runs at a time. getSecondJsonWrapper also copies its parsed lists into the DataBank singleton.
 */
package com.lorneto.android.mynetapp.datamanage;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorneto.android.mynetapp.json.entity.CanliMac;
import com.lorneto.android.mynetapp.json.entity.CanliSkorDetay;
import com.lorneto.android.mynetapp.json.entity.CanliSkorDetayWrapper;
import com.lorneto.android.mynetapp.json.entity.Finans;
import com.lorneto.android.mynetapp.json.entity.FirstJsonWrapper;
import com.lorneto.android.mynetapp.json.entity.SecondJsonWrapper;
import com.lorneto.android.mynetapp.json.entity.WeatherComplexData;
import com.lorneto.android.mynetapp.json.entity.WeatherWrapper;
import com.lorneto.android.mynetapp.utility.HttpUtil;
import com.lorneto.android.mynetapp.utility.TraceUtil;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.ProxySelectorRoutePlanner;

/**
 * Eager singleton: the instance is created when the class loads, and the private constructor
 * blocks any other instance.
 */
public class AppDataManager {
	private static final AppDataManager instance = new AppDataManager();

	private AppDataManager() {
	}

	public static AppDataManager getInstance() {
		return instance;
	}
	
	/**
	 * hava durumu verisini getirir
	 */
	public synchronized WeatherWrapper getWeatherWrapper() {
		// A new client per call means no connections are reused between calls. The finally block
		// frees this one even when execute or parsing throws.
		HttpClient mHttpClient = new DefaultHttpClient();
		((DefaultHttpClient) mHttpClient).setRoutePlanner(new ProxySelectorRoutePlanner(mHttpClient.getConnectionManager().getSchemeRegistry(), null));
		HttpGet httpget = new HttpGet("http://s.portal.example/hddata/hd.js");

		WeatherWrapper wrapper = null;
		try {
			HttpResponse mResponse = mHttpClient.execute(httpget);
			HttpEntity mEntity = mResponse.getEntity();

			if (mEntity != null) {

				InputStream mInstream = mEntity.getContent();

				// the response is a JS assignment; strip it down to the JSON value
				String jsonWeather = HttpUtil.convertStreamToString(mInstream)
						.replaceAll("var hd =", "").trim();
				Gson gson = new Gson();
				wrapper = gson.fromJson(jsonWeather, WeatherWrapper.class);

			}
		} catch (Exception e) {
			Log.e("NewsAndroidApp", TraceUtil.getStackTrace(e));
		} finally {
			mHttpClient.getConnectionManager().shutdown();
		}

		// Null here means a failed request, an empty entity, or a parse error, and callers cannot
		// tell which.
		return wrapper;
	}
	
	/**
	 * Sadece şehir verisinin havasını getirir
	 * @param cityId
	 */
	public synchronized WeatherComplexData[] getWeatherOnlyCityWrapper(String cityId) {
		HttpClient mHttpClient = new DefaultHttpClient();
		
		// cityId is appended exactly as given, so the caller must supply a value that is already
		// valid in a query string.
		HttpGet httpget = new HttpGet("http://havadurumu.portal.example/city/data/?id="+cityId);

		WeatherComplexData[] wrapper = null;
		try {
			HttpResponse mResponse = mHttpClient.execute(httpget);
			HttpEntity mEntity = mResponse.getEntity();

			if (mEntity != null) {

				InputStream mInstream = mEntity.getContent();

				String jsonWeather = HttpUtil.convertStreamToString(mInstream);
				Gson gson = new Gson();
				// Parsing into an array type expects the body to be a top-level JSON array, not an
				// object.
				wrapper = gson.fromJson(jsonWeather, WeatherComplexData[].class);

			}
		} catch (Exception e) {
			Log.e("NewsAndroidApp", TraceUtil.getStackTrace(e));
		} finally {
			mHttpClient.getConnectionManager().shutdown();
		}

		return wrapper;
	}
		

	/**
	 * İlk json wrapper'i almak için
	 */
	public synchronized FirstJsonWrapper getFirstJsonWrapper() {
		HttpClient mHttpClient = new DefaultHttpClient();
		((DefaultHttpClient) mHttpClient).setRoutePlanner(new ProxySelectorRoutePlanner(mHttpClient.getConnectionManager().getSchemeRegistry(), null));

		HttpGet httpget = new HttpGet(
				"http://portal.example/haber/?controller=XmlServices&action=mobileApi");

		FirstJsonWrapper wrapper = null;
		try {
			HttpResponse mResponse = mHttpClient.execute(httpget);
			HttpEntity mEntity = mResponse.getEntity();

			if (mEntity != null) {

				InputStream mInstream = mEntity.getContent();

				String firstJson = HttpUtil.convertStreamToString(mInstream);
				Gson gson = new Gson();
				wrapper = gson.fromJson(firstJson, FirstJsonWrapper.class);

			}
		} catch (Exception e) {
			Log.e("NewsAndroidApp", TraceUtil.getStackTrace(e));
		} finally {
			mHttpClient.getConnectionManager().shutdown();
		}

		return wrapper;

	}
	
	/**
	 * Finans verilerini getirir
	 */
	public synchronized Finans getFinansWrapper() {
		HttpClient mHttpClient = new DefaultHttpClient();

		HttpGet httpget = new HttpGet("http://m.portal.example/finansdoviz.htm");

		Finans wrapper = null;
		try {
			HttpResponse mResponse = mHttpClient.execute(httpget);
			HttpEntity mEntity = mResponse.getEntity();

			if (mEntity != null) {

				InputStream mInstream = mEntity.getContent();

				String firstJson = HttpUtil.convertStreamToString(mInstream);
				Gson gson = new Gson();
				wrapper = gson.fromJson(firstJson, Finans.class);

			}
		} catch (Exception e) {
			Log.e("NewsAndroidApp", TraceUtil.getStackTrace(e));
		} finally {
			mHttpClient.getConnectionManager().shutdown();
		}

		return wrapper;

	}

	
	/**
	 * Canli maclari al
	 */
	public synchronized List<CanliMac> getLiveScores(String scoreJsonURL) {
		HttpClient mHttpClient = new DefaultHttpClient();
		((DefaultHttpClient) mHttpClient).setRoutePlanner(new ProxySelectorRoutePlanner(mHttpClient.getConnectionManager().getSchemeRegistry(), null));

		// The caller chooses the endpoint. An invalid URL string makes the HttpGet constructor
		// throw before the try block, so that exception reaches the caller and is not logged.
		HttpGet httpget = new HttpGet(scoreJsonURL);
		List<CanliMac> macList = null;
		try {
			HttpResponse mResponse = mHttpClient.execute(httpget);
			HttpEntity mEntity = mResponse.getEntity();

			if (mEntity != null) {

				InputStream mInstream = mEntity.getContent();

				String liveScores = HttpUtil.convertStreamToString(mInstream);
				// The anonymous TypeToken subclass keeps the element type CanliMac, which a plain
				// List.class would lose to erasure.
				Type t = new TypeToken<List<CanliMac>>() {}.getType();
				Gson gson = new Gson();
				macList = gson.fromJson(liveScores,t);

			}
		} catch (Exception e) {
			Log.e("NewsAndroidApp", TraceUtil.getStackTrace(e));
		} finally {
			mHttpClient.getConnectionManager().shutdown();
		}

		return macList;
	}

	/**
	 * ikinciJson verisini al
	 */
	public synchronized SecondJsonWrapper getSecondJsonWrapper() {
		HttpClient mHttpClient = new DefaultHttpClient();

		HttpGet httpget = new HttpGet(
				"http://m.portal.example/secondjson.htm");

		SecondJsonWrapper wrapper = null;
		try {
			HttpResponse mResponse = mHttpClient.execute(httpget);
			HttpEntity mEntity = mResponse.getEntity();

			if (mEntity != null) {

				InputStream mInstream = mEntity.getContent();

				String secondJson = HttpUtil.convertStreamToString(mInstream);
				Gson gson = new Gson();
				wrapper = gson.fromJson(secondJson, SecondJsonWrapper.class);
				
				// These DataBank updates run only after a parse that returns an object. If the
				// body is empty, Gson returns null, the first getter throws NullPointerException,
				// and that is caught. The method then returns null and DataBank keeps its earlier
				// lists.
				DataBank.getInstance().setSonDakikaHaberleri(wrapper.getSondakika());
				DataBank.getInstance().setSporHaberleri(wrapper.getSporHaberleri());
				DataBank.getInstance().setFinansHaberleri(wrapper.getFinansHaberleri());
				DataBank.getInstance().setMagazinHaberleri(wrapper.getMagazinHaberleri());
				DataBank.getInstance().setFinansHisseler(wrapper.getFinansHisseler());
				// The six setters run in sequence, so an exception partway through leaves DataBank
				// with some lists replaced and others unchanged.
				DataBank.getInstance().setVideoHaberleri(wrapper.getSonVideolar());

			}
		} catch (Exception e) {
			Log.e("NewsAndroidApp", TraceUtil.getStackTrace(e));
		} finally {
			mHttpClient.getConnectionManager().shutdown();
		}

		return wrapper;

	}
	
	/**
	 * Canli skor detayını al
	 */
	public synchronized ArrayList<CanliSkorDetay> getCanliSkorDetail(CanliMac mac) {
		HttpClient mHttpClient = new DefaultHttpClient();
		try {
			// Each bracketed placeholder is swapped for a value from the match. Only the two team
			// names are URL-encoded as UTF-8, so a team "Real Madrid" is sent as Real+Madrid. The
			// match id is inserted as it is.
			String link = "http://iddaa.portal.example/api/macdetay?MAC_ID=[MACID]&MAC_1TAKIM=[TAKIM1]&MAC2_2TAKIM=[TAKIM2]";
			link = link.replace("[MACID]", mac.getMAC_ID());
			// A null team name makes URLEncoder.encode throw, and the catch below turns that into
			// a null result.
			link = link.replace("[TAKIM1]", URLEncoder.encode(mac.getMAC_1TAKIM(), "UTF-8"));
			link = link.replace("[TAKIM2]", URLEncoder.encode(mac.getMAC_2TAKIM(), "UTF-8"));
			
			((DefaultHttpClient) mHttpClient).setRoutePlanner(new ProxySelectorRoutePlanner(mHttpClient.getConnectionManager().getSchemeRegistry(), null));
	
			HttpGet httpget = new HttpGet(link);
	
			
			CanliSkorDetayWrapper wrapper = null;
			
				HttpResponse mResponse = mHttpClient.execute(httpget);
				HttpEntity mEntity = mResponse.getEntity();
	
				if (mEntity != null) {
	
					InputStream mInstream = mEntity.getContent();
	
					String secondJson = HttpUtil.convertStreamToString(mInstream);
					Gson gson = new Gson();
					wrapper = gson.fromJson(secondJson, CanliSkorDetayWrapper.class);
					// The method returns from inside try, and the finally block still shuts down
					// the client. If the parsed wrapper or its nested object is null, the
					// NullPointerException is logged and the method falls through to return null.
					return wrapper.canliSkorDetay.alSkorDetay;
	
				}
			
	
		} catch (Exception e) {
			Log.e("NewsAndroidApp", TraceUtil.getStackTrace(e));
		} finally {
			mHttpClient.getConnectionManager().shutdown();
		}
		// Reached when the response has no entity or when any step above threw.
		return null;

	}

}
