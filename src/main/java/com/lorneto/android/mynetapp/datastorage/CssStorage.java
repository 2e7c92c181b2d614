/*
 * Keeps the light and dark stylesheets, each downloaded from a URL chosen from the current config:
 * large URLs on tablets, default URLs otherwise. Each is cached in memory and in the CSS_UPDATE
 * preferences together with the URL it came from. checkCSS starts one load per theme, and loadCSS
 * skips the download when the configured URL equals the saved one. getCurrentCss reads memory,
 * then prefs, then a bundled asset. getImageInterceptor returns the config's image script or a
 * built-in default.
 */
package com.lorneto.android.mynetapp.datastorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.tools.Utils;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CssStorage
{
	private static CssStorage ourInstance;
	private OkHttpClient client;
	private String currentCss;
	private String currentDarkCss;
	
	private CssStorage()
	{
		client = new OkHttpClient();
	}
	
	public static CssStorage getInstance()
	{
		if (ourInstance == null)
		{
			ourInstance = new CssStorage();
		}

		return ourInstance;
	}
	
	private Context getContext()
	{
		return MynetHaberApp.getMynetApp();
	}
	
	public void checkCSS()
	{
		final boolean isTablet = getContext().getResources().getBoolean(R.bool.isTablet);
		
		// The two themes load on separate threads and may finish in either order.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				loadCSS(isTablet, false);
			}
		}).start();
		
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				loadCSS(isTablet, true);
			}
		}).start();
	}
	
	private void loadCSS(boolean isTablet, boolean dark)
	{
		String cssUrlString = null;

		ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();

		if(configEntity != null && configEntity.config != null && configEntity.config.css_urls != null)
		{
			ConfigEntity.ConfigSettingsEntity.CssUrlsEntity cssUrlsEntity = ConfigStorage.getInstance().getConfigEntity().config.css_urls;
			// When the config has no css_urls, cssUrlString stays null and nothing is downloaded.
			if(isTablet)
				cssUrlString = dark ? cssUrlsEntity.large_dark_url : cssUrlsEntity.large_url;
			else
				cssUrlString = dark ? cssUrlsEntity.default_dark_url : cssUrlsEntity.default_url;
		}

		if (cssUrlString != null && !cssUrlString.isEmpty())
		{
			String currentUrl = getCSSUrl(dark);

			// Download only when the configured URL differs from the saved one
			if (currentUrl == null || !currentUrl.equals(cssUrlString))
			{
				Request request = new Request.Builder().url(cssUrlString).build();
				
				try
				{
					// A successful read replaces both the memory copy and prefs. An IOException
					// or an error status leaves both as they were.
					Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
					if (!response.isSuccessful())
					{
						response.close();
						return;
					}
					String responseStr = response.body().string();

					if (dark)
						currentDarkCss = responseStr;
					else
						currentCss = responseStr;

					saveCSS(cssUrlString, responseStr, dark);
				}
				catch (IOException e)
				{
					Utils.catchExceptions(e);
				}
			}
		}
	}

	
	public String getCurrentCss(boolean dark)
	{
		if(dark)
		{
			if(currentDarkCss == null)
			{
				currentDarkCss = getCSS(dark);
				
				if (currentDarkCss == null)
				{
					currentDarkCss = getCSSFromAsset(dark);
				}
			}
			
			// Only the requested theme stays in memory; the other is dropped and reloaded from
			// prefs or the asset when next asked for.
			currentCss = null;
			
			return currentDarkCss;
		}
		else
		{
			if(currentCss == null)
			{
				currentCss = getCSS(dark);
				
				if (currentCss == null)
				{
					currentCss = getCSSFromAsset(dark);
				}
			}
			
			currentDarkCss = null;
			
			return currentCss;
		}
	}
	
	private String getCSSUrl(boolean dark)
	{
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("CSS_UPDATE", Context.MODE_PRIVATE);
		
		// Each theme has its own URL key, matching the keys written by saveCSS.
		String key = dark ? "CSS_DARK_URL" : "CSS_URL";
		
		if (dark)
		{
			return sharedPreferences.getString(key, null);
		}
		else
		{
			return sharedPreferences.getString(key, null);
		}
	}

	private String getCSS(boolean dark)
	{
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("CSS_UPDATE", Context.MODE_PRIVATE);
		
		String key = dark ? "CSS_DARK" : "CSS";
		
		if (dark)
		{
			return sharedPreferences.getString(key, null);
		}
		else
		{
			return sharedPreferences.getString(key, null);
		}
	}

	private void saveCSS(String url, String css, boolean dark)
	{
		String urlKey;
		String cssKey;
		
		SharedPreferences sharedPref = getContext().getSharedPreferences("CSS_UPDATE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		
		if(dark)
		{
			cssKey = "CSS_DARK";
			urlKey = "CSS_DARK_URL";
		}
		else
		{
			cssKey = "CSS";
			urlKey = "CSS_URL";
		}

		// The CSS and its source URL are written in one edit, so the saved URL is the one the
		// stored CSS came from.
		editor.putString(cssKey, css);
		editor.putString(urlKey, url);
		
		editor.apply();
	}

	private String getCSSFromAsset(boolean dark)
	{
		String fileName = dark ? "appstyles_dark.css" : "appstyles.css";

		// The stylesheet is read with the same asset loader that config.json uses.
		String str = Utils.loadJSONFromAsset(getContext(), fileName);

		return str;
	}
	
	public String getImageInterceptor()
	{
		// The config's js_imgsource wins when present; otherwise the built-in script below is
		// returned.
		if(ConfigStorage.getInstance().getConfigEntity() != null && ConfigStorage.getInstance().getConfigEntity().config != null && ConfigStorage.getInstance().getConfigEntity().config.js_imgsource != null)
		{
			return ConfigStorage.getInstance().getConfigEntity().config.js_imgsource;
		}
		else
		{
			return "!function(){var n,e=document.body.getElementsByTagName(\\\"img\\\");for(n=0;n<e.length;n++)if(null!=e[n].parentNode){var o=e[n].parentNode.nodeName;\\\"a\\\"!=o&&\\\"span\\\"!=o&&\\\"A\\\"!=o&&\\\"SPAN\\\"!=o&&null!=e[n].src&&\\\"\\\"!=e[n].src&&(e[n].onclick=function(){window.location.href=\\\"mynetapp:\\/\\/img?url=\\\"+this.src})}}();";
		}
	}
}
