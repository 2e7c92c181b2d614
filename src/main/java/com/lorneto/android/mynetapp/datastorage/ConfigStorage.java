/*
 * Holds the app's remote configuration. It fetches the config from an endpoint, adding the device
 * country code as a query parameter when one is known, and keeps it in memory. It also saves it as
 * JSON in the CONFIG_UPDATE preferences with version code 686, and falls back to prefs and then a
 * bundled config.json asset. checkConfig runs a background load and reports to a listener.
 * loadData fetches on a plain thread only while isNeedNewConfig is set. Every fetched config goes
 * through reSortingCategoryList before saveConfig, so the saved category order and active flags
 * carry over to new data.
 */
package com.lorneto.android.mynetapp.datastorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.helpers.ImageHelper;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity.CategoriesEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity.ConfigSettingsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity.ConfigSettingsEntity.AdsConfigEntity;
import com.lorneto.android.mynetapp.tools.Utils;

import java.util.ArrayList;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigStorage
{
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static ConfigStorage ourInstance;

	/**
	 * This is the current config, replaced by checkConfig's prefs load, saveConfig,
	 * resetConfigModel or getConfigEntity's fallbacks.
	 */
	private ConfigEntity configEntity;

	/**
	 * It is held for one checkConfig run only; onPostExecute clears it after notifying.
	 */
	private ConfigListener configListener;
	
	/**
	 * checkConfig sets this to true, and it is cleared once a fetched config passes isConfigValid;
	 * loadData does nothing while it is false.
	 */
	private boolean isNeedNewConfig = true;

	private ConfigStorage()
	{
	
	}

	public static ConfigStorage getInstance()
	{
		if (ourInstance == null)
		{
			ourInstance = new ConfigStorage();
		}

		return ourInstance;
	}
	
	private Context getContext()
	{
		return MynetHaberApp.getMynetApp();
	}
	
	public void checkConfig(ConfigListener configListener)
	{
		this.configListener = configListener;
		this.isNeedNewConfig = true;

		// A config saved by an older app version is refetched
		final boolean forceRefresh = 686 > getLastSavedConfigAppVersionCode();

		// onPostExecute runs on the main thread, so the listener is called there; the thread-pool
		// executor lets this task run alongside other AsyncTasks instead of queueing on the serial
		// one.
		new AsyncTask<Void, Integer, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... voids) {
				// When forcing a refresh, the saved config is skipped and the in-memory config is
				// left in place until the fetch saves a new one. If the fetch fails, getConfigEntity
				// will fall back to memory, prefs or the asset.
				ConfigEntity savedEntity = forceRefresh ? null : getSavedConfigModel();

				// A saved config counts as success without any network call, and isNeedNewConfig
				// stays true, so a later loadData still fetches.
				if (savedEntity != null)
				{
					configEntity = savedEntity;
					return true;
				}

				try
				{
					final DataAPI service = RetrofitManager.getInstance().getAPI(DataAPI.class);
					String currentCountryCode = Utils.getDeviceCountryCode(MynetHaberApp.getMynetApp());
					// For example, country code "tr" yields the base URL plus ?country_code=tr,
					// while an empty code leaves the base URL as is.
					String url = !TextUtils.isEmpty(currentCountryCode) ? HttpUrl.parse("https://plugins.newsportal.example/api/mobile/config/v9").newBuilder().addQueryParameter("country_code", currentCountryCode).build().toString() : "https://plugins.newsportal.example/api/mobile/config/v9";

					Response<ConfigEntity> result = service.getConfig(url).execute();

					ConfigEntity entity = result.body();

					// body() is null for error responses and isConfigValid rejects null or empty
					// categories, so only a usable config reaches saveConfig.
					if (result.isSuccessful() && isConfigValid(entity))
					{

						isNeedNewConfig = false;

						saveConfig(reSortingCategoryList(entity));

						return true;
					}
				}
				catch (Exception e)
				{
					Utils.catchExceptions(e);
				}

				// This is reached on an exception, an HTTP error or an empty category list, and
				// the listener then gets onError.
				return false;
			}

			@Override
			protected void onPostExecute(Boolean success) {
				super.onPostExecute(success);

				if (success)
				{
					if(configListener != null)
					{
						configListener.onSuccess();
					}
				}
				else
				{
					if(configListener != null)
					{
						configListener.onError();
					}
				}

				// Cleared so the listener is not kept after this run.
				ConfigStorage.this.configListener = null;
			}
		}.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
	}
	
	public void loadData()
	{
		// After a successful fetch, no more requests are made until checkConfig sets the flag
		// again.
		if (!isNeedNewConfig)
			return;
		
		Thread thread = new Thread(new Runnable()
		{
			final DataAPI service = RetrofitManager.getInstance().getAPI(DataAPI.class);
            // url is a field of the Runnable, so the country-coded URL built in run is reused by
            // the retry in the catch block.
            String url = "https://plugins.newsportal.example/api/mobile/config/v9";
			@Override
			public void run()
			{
                try
                {
                    String currentCountryCode = Utils.getDeviceCountryCode(MynetHaberApp.getMynetApp());
                    if(!TextUtils.isEmpty(currentCountryCode))
                        url = HttpUrl.parse(url).newBuilder().addQueryParameter("country_code", currentCountryCode).build().toString();

                    Response<ConfigEntity> result = service.getConfig(url).execute();

					ConfigEntity entity = result.body();

					if (result.isSuccessful() && isConfigValid(entity))
					{
						isNeedNewConfig = false;

						saveConfig(reSortingCategoryList(entity));
					}
				}
				catch (Exception e)
				{
                    Utils.catchExceptions(e);

                    // On any exception the same request is retried once asynchronously; a failure
                    // there is ignored and the current config stays.
                    service.getConfig(url).enqueue(new Callback<ConfigEntity>()
                    {
                        @Override
                        public void onResponse(final Call<ConfigEntity> call, final Response<ConfigEntity> response)
                        {
							ConfigEntity entity = response.body();

							if (response.isSuccessful() && isConfigValid(entity))
							{
								isNeedNewConfig = false;

								saveConfig(reSortingCategoryList(entity));
							}
                        }

                        @Override
                        public void onFailure(final Call<ConfigEntity> call, final Throwable t)
                        {

                        }
                    });
				}
			}
		});

		thread.start();
	}

	public ConfigEntity reSortingCategoryList(ConfigEntity entity) {
		// The order to keep is read from prefs, not from the in-memory configEntity.
		ConfigEntity savedConfig = getSavedConfigModel();

		if (savedConfig != null && savedConfig.categories != null) {
			try {
				ArrayList<CategoriesEntity> savedConfigCategoryList = savedConfig.categories;

				ArrayList<CategoriesEntity> newCategoryList = new ArrayList<>();

				// Keep the saved order and active flags; new categories go to the end
				for (CategoriesEntity savedItem : savedConfigCategoryList) {
					// Matching uses CategoriesEntity.equals in both contains and getMyCategory.
					// For example, saved [A(off), B] and fetched [B, C, A] give [A(off), B, C],
					// with B's active flag taken from the saved copy.
					if (entity.categories.contains(savedItem)) {
						CategoriesEntity myItem = getMyCategory(entity.categories, savedItem);

						if (myItem != null) {
							myItem.active = savedItem.active;
							newCategoryList.add(myItem);
							// Removing matched items leaves only the categories that are new in
							// this fetch, which are then appended after the saved ones.
							entity.categories.remove(myItem);

							if("size_ozel".equalsIgnoreCase(myItem.id)) {

							}
							if("size_ozel_oyun".equalsIgnoreCase(myItem.id)) {

							}
						}
					}
				}

				if (entity.categories.size() > 0) {
					newCategoryList.addAll(entity.categories);
				}

				entity.categories = newCategoryList;

				return entity;
			} catch (Exception e) {
                // On an exception the entity is returned without the rebuilt list being assigned
                // to it.
                FirebaseCrashlytics.getInstance().recordException(e);
			}
		}

		return entity;
	}

	private CategoriesEntity getMyCategory(ArrayList<CategoriesEntity> categoriesList, CategoriesEntity target){
		for (CategoriesEntity item : categoriesList){
			if (item.equals(target)){
				return item;
			}
		}

		return null;
	}
	
	public void resetConfigModel()
	{
		// This drops the in-memory config in favour of prefs; getConfigEntity then loads the asset
		// if prefs hold nothing valid.
		configEntity = getSavedConfigModel();
		getConfigEntity();
	}
	
	public ConfigEntity getConfigEntity()
	{
		// Fallbacks run in the order memory, then prefs, then asset; the asset result is returned
		// without a validity check.
		if (!isConfigValid(configEntity))
		{
			configEntity = getSavedConfigModel();
			if (!isConfigValid(configEntity))
			{
				configEntity = getConfigFromAsset();
			}
		}

		return configEntity;
	}
	
	public String getAstrologySignsUrl()
	{
		if(configEntity != null && configEntity.config != null)
		{
			return configEntity.config.astrology_signs_url;
		}
		
		return null;
	}
	
	public String getTimelineDataUrl()
	{
		if(configEntity != null && configEntity.config != null && configEntity.config.express_data_url != null)
		{
			return configEntity.config.express_data_url;
		}
		
		// Used when the config or its express_data_url is missing.
		return "https://www.newsportal.example/storage/express-data.json";
	}
	
	public String getPodcastsListUrl()
	{
		if(configEntity != null && configEntity.config != null && configEntity.config.podcasts != null && configEntity.config.podcasts.list_url != null && !configEntity.config.podcasts.list_url.isEmpty())
		{
			return configEntity.config.podcasts.list_url;
		}
		
		return "https://www.newsportal.example/haber/json-api/podcast";
	}
	
	public AdsConfigEntity getAdsConfigEntity()
	{
		if(configEntity != null && configEntity.config != null)
		{
			return configEntity.config.ads_config;
		}
		
		return null;
	}
	
	public ConfigSettingsEntity.SplashScreen getSplashScreen()
	{
		if (configEntity != null && configEntity.config != null)
		{
			return configEntity.config.splash_screen;
		}

		return null;
	}
	
	private boolean isConfigValid(ConfigEntity entity)
	{
		// A config with an empty category list counts as invalid, the same as null.
		return (entity != null && entity.categories != null && entity.categories.size() != 0);
	}
	
	public CategoriesEntity getCategoryConfig(String categoryId)
	{
		ConfigEntity entity = getConfigEntity();

		// Returns the first category whose id equals categoryId, or null if none does.
		for (CategoriesEntity category : entity.categories)
		{
			if (category.id.equals(categoryId))
			{
				return category;
			}
		}
		
		return null;
	}

	private ConfigEntity getConfigFromAsset()
	{
		String str = Utils.loadJSONFromAsset(getContext(), "config.json");
		
		Gson gson = new Gson();
		
		return gson.fromJson(str, ConfigEntity.class);
	}
	
	private ConfigEntity getSavedConfigModel()
	{
		// Gson returns null when no config string has been stored.
		SharedPreferences sharedPreferences = getContext().getSharedPreferences("CONFIG_UPDATE", Context.MODE_PRIVATE);
		String str = sharedPreferences.getString("CONFIG", null);
		
		Gson gson = new Gson();
		
		return gson.fromJson(str, ConfigEntity.class);
	}
	
	public void saveConfig(ConfigEntity entity)
	{
		configEntity = entity;
		
		Gson gson = new Gson();
		String str = gson.toJson(entity);
		
		SharedPreferences sharedPref = getContext().getSharedPreferences("CONFIG_UPDATE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putString("CONFIG", str);
		// Storing 686 with the config means checkConfig uses this saved copy rather than forcing a
		// refetch, because 686 is not greater than the stored code.
		editor.putInt("LAST_SAVED_CONFIG_APP_VERSION_CODE", 686);
		editor.apply();

		// The splash image is downloaded under its id only when both id and assetUrl are
		// non-empty.
		if(configEntity != null && configEntity.config != null && configEntity.config.splash_screen != null && !TextUtils.isEmpty(configEntity.config.splash_screen.id) && !TextUtils.isEmpty(configEntity.config.splash_screen.assetUrl))
		{
			ImageHelper.downloadImageIntoInternalStorage(getContext(), configEntity.config.splash_screen.id, configEntity.config.splash_screen.assetUrl);
		}
	}

	public int getLastSavedConfigAppVersionCode() {
		try {
			SharedPreferences sharedPref = getContext().getSharedPreferences("CONFIG_UPDATE", Context.MODE_PRIVATE);
			// Defaults to 0 when nothing has been saved, so the first checkConfig always forces a
			// fetch, since 686 > 0.
			return sharedPref.getInt("LAST_SAVED_CONFIG_APP_VERSION_CODE", 0);
		} catch (Exception e) {
			return 0;
		}
	}
	
	public boolean hasValidConfig() { return isConfigValid(getConfigEntity()); }
	
	//INTERFACE
	public interface ConfigListener
	{
		void onSuccess();
		void onError();
	}
}
