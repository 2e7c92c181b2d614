/*
 * Builds one shared OkHttpClient with a disk cache, 60-second timeouts and three interceptors,
 * plus a lenient Gson converter, and hands out Retrofit proxies of DataAPI bound to both. Each
 * load method issues one DataAPI call and reports back through DataLoadInterface with onSuccess or
 * onFailure. Finance and weather can first answer from a shared in-memory copy, and they store
 * each fresh result in that shared holder. Login's XML reply is turned into a UserLoginEntity by
 * parseUserLogin. The load methods reach their API through getInstance, so the client and
 * converter are built once, on first use, and reused by all requests.
 */
package com.lorneto.android.mynetapp.httpconnections;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.GsonBuilder;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.WeatherDataStorage;
import com.lorneto.android.mynetapp.httpconnections.entities.CityEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.FinanceEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.SportFixtureItemEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.SportLeagueItemEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.SportTableEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UserLoginEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.DeviceUtils;
import com.lorneto.android.mynetapp.tools.LogUtil;
import com.lorneto.android.mynetapp.tools.Utils;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Singleton manager for Retrofit2
 */
@SuppressWarnings({"unused"})
public class RetrofitManager {

    //------------------------------------------------------------------------------------------
    //  PRIVATE MEMBERS
    //------------------------------------------------------------------------------------------

    /**
     * Unique instance of the RetrofitManager class.
     */
    private static RetrofitManager mRetrofitManager;

    /**
     * Unique instance of the OKHttpClient class.
     */
    private OkHttpClient client;

    /**
     * Converter factory of Gson
     */
    private Converter.Factory converterFactory;

    /**
     * Returns the OkHttpClient.
     * @return OkHttpClient
     */
    public OkHttpClient getOkHttpClient() {
        // Exposes the same client the Retrofit proxies use, so anything built on it shares the
        // cache and interceptors.
        return client;
    }

    /**
     * Private constructor prohibits external instantiation.
     */
    private RetrofitManager() {

        // Cached responses go to a "responses" folder under the app's cache directory;
        // MynetHaberApp.getMynetApp() must return a non-null context by the first getInstance
        // call.
        File httpCacheDirectory = new File(MynetHaberApp.getMynetApp().getCacheDir(), "responses");
        // 10 * 1024 * 1024 = 10,485,760 bytes, the most OkHttp keeps on disk before evicting
        // entries.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        Cache cache = new Cache(httpCacheDirectory, cacheSize);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.cache(cache);
        // Application interceptors run in the order added: offline-cache rewrite, then logging,
        // then headers, so the logger sees the request before the device and token headers are
        // set.
        builder.addInterceptor(provideOfflineCacheInterceptor());
        builder.addInterceptor(provideHttpLoggingInterceptor());
        builder.addInterceptor(provideHeaderInterceptor());
        builder.followRedirects(true);
        builder.followSslRedirects(true);
        // Whatever builder DeviceUtils.enableTls12OnPreLollipop returns is the one built, so any
        // socket setting it adds lands in the single shared client.
        client = DeviceUtils.enableTls12OnPreLollipop(builder).build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names
        // or single-quoted strings.
        gsonBuilder.setLenient();
        // Created once here and reused by every Retrofit instance that getAPI builds.
        converterFactory = GsonConverterFactory.create(gsonBuilder.create());
    }

    //------------------------------------------------------------------------------------------
    //  PUBLIC STATIC MEMBERS
    //------------------------------------------------------------------------------------------

    /**
     * Create/get an instance of the singleton.
     *
     * @return RetrofitManager
     */
    synchronized public static RetrofitManager getInstance() {

        // Lazy creation inside the synchronized method stops two threads from building two clients
        // with two caches over the same directory.
        if (mRetrofitManager == null) {
            mRetrofitManager = new RetrofitManager();
        }
        return mRetrofitManager;
    }


    //------------------------------------------------------------------------------------------
    //  PUBLIC METHODS
    //------------------------------------------------------------------------------------------

    /**
     * Retrofit2 setup
     *
     * @param aService
     * @return Object
     */
    public <T> T getAPI (final Class<T> aService) {

        // A new Retrofit is built on each call, but it wraps the shared client and converter, so
        // the connection pool and cache are common to all proxies.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl("https://news.example/")
                .client(client);
        builder.addConverterFactory(converterFactory);
        Retrofit retrofit = builder.build();

        return retrofit.create(aService);
    }

    /**
     * Retrofit2 setup
     *
     * @param aService
     * @param baseUrl
     * @return Object
     */
    public <T> T getAPI (final Class<T> aService, String baseUrl) {

        // Same as the one-argument form but with a caller-chosen base; Retrofit's builder throws
        // IllegalArgumentException if baseUrl is not a valid HTTP or HTTPS URL.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client);
        builder.addConverterFactory(converterFactory).build();
        Retrofit retrofit = builder.build();

        return retrofit.create(aService);
    }

    // BASIC level sends only the request line and the response code, duration and size to
    // LogUtil.d; headers such as X-Token and bodies are not written.
    private HttpLoggingInterceptor provideHttpLoggingInterceptor() {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {

                    @Override
                    public void log(String message) {

                        LogUtil.d("HttpLoggingInterceptor", message);
                    }
                }
        );
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return httpLoggingInterceptor;
    }

    private Interceptor provideHeaderInterceptor() {

        return new Interceptor() {

            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                okhttp3.Request original = chain.request();
                // header() replaces any existing value of the same name; the device id and push
                // token are read again for each request, so a token saved later applies without
                // rebuilding the client. OkHttp rejects a null header value, so the prefs lookup
                // must yield a string.
                okhttp3.Request request = original.newBuilder()
                        .header("User-Agent", "newsapp_android_4.188")
                        .header("X-Device-Id", DeviceUtils.getDeviceId(MynetHaberApp.getMynetApp()))
                        .header("X-Platform", "android")
                        .header("X-Token", CommonUtilities.getStringFromSharedPrefs(MynetHaberApp.getMynetApp(),
                                "MynetHaberAndroidDefaultPrefFileName", "push_token"))
                        .build();
                return chain.proceed(request);
            }
        };
    }

    private Interceptor provideCacheInterceptor() {

        return new Interceptor() {

            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                okhttp3.Response response = chain.proceed(chain.request());

                // re-write response header to force use of cache
                CacheControl cacheControl = new CacheControl.Builder()
                        .maxAge(2, TimeUnit.MINUTES)
                        .build();

                return response.newBuilder()
                        .header("Cache-Control", cacheControl.toString())
                        .build();
            }
        };
    }

    // Runs first in the chain and changes only requests made while DeviceUtils reports no
    // connection; online requests pass through and follow normal cache rules.
    private Interceptor provideOfflineCacheInterceptor() {

        return new Interceptor() {

            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {

                okhttp3.Request request = chain.request();

                // maxStale lets a stored response be served up to 7 days past its expiry, e.g. one
                // that expired 3 days ago is served, one that expired 8 days ago is not. It does
                // not forbid the network, so with no usable cached copy the call still tries to
                // connect and fails as usual.
                if (!DeviceUtils.isConnectingToInternet(MynetHaberApp.getMynetApp())) {
                    CacheControl cacheControl = new CacheControl.Builder()
                            .maxStale(7, TimeUnit.DAYS)
                            .build();

                    request = request.newBuilder()
                            .cacheControl(cacheControl)
                            .build();
                }
                return chain.proceed(request);
            }
        };
    }

    /**
     * Financial Data Update API
     *
     * @param completion
     */
    public void loadFinanceData(final boolean useCache, final DataLoadInterface completion) {

        // With useCache and a completion, a non-null shared entity answers at once, on the
        // caller's thread, and no request is made; a null completion always leads to a fetch.
        final FinanceEntity aCached = FinanceEntity.getSharedEntity();
        if (useCache && aCached != null && completion != null) {
            completion.onSuccess(aCached);
            return;
        }

        DataAPI api = RetrofitManager.getInstance().getAPI(DataAPI.class);
        // A null finance_widget_url falls back to a built-in page URL; getConfigEntity() and its
        // config are dereferenced, so both must be non-null.
        String url = ConfigStorage.getInstance().getConfigEntity().config.finance_widget_url;
        Call<FinanceEntity> call = api.getFinance(url == null ? "https://www.news.example/amp/finansdoviz.htm" : url);
        // enqueue runs the call on OkHttp's dispatcher; on Android, Retrofit delivers onResponse
        // and onFailure on the main thread.
        call.enqueue(new Callback<FinanceEntity>() {
            @Override
            public void onResponse(Call<FinanceEntity> call, final retrofit2.Response<FinanceEntity> response) {

                // An error status fails before the shared entity is touched, so the previous copy
                // stays.
                if (!response.isSuccessful()) {
                    if (completion != null) {
                        completion.onFailure();
                    }
                    return;
                }

                // Gson has already converted the body, so the background task only reads it;
                // onPostExecute brings the result back to the main thread for storing and the
                // callback.
                new AsyncTask<Void, Void, FinanceEntity>() {

                    @Override
                    protected FinanceEntity doInBackground(Void... voids) {
                        try {
                            return response.body();
                        } catch (Exception e) {
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(FinanceEntity result) {
                        super.onPostExecute(result);

                        if (result != null) {
                            // Marks when this copy arrived, using the device clock rather than any
                            // server time.
                            result.dataTimestamp = System.currentTimeMillis();
                        }
                        FinanceEntity.setSharedEntity(result);
                        if (completion != null) {
                            if (result != null) {
                                completion.onSuccess(result);
                            } else {
                                completion.onFailure();
                            }
                        }
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }

            @Override
            public void onFailure(Call<FinanceEntity> call, Throwable aThrowable) {

                // Transport errors such as no network or a timeout go to Utils.catchExceptions
                // before the callback fails; the shared entity is not changed.
                Utils.catchExceptions(aThrowable);
                if (completion != null) {
                    completion.onFailure();
                }
            }
        });
    }

    /**
     * Weather Data Update API
     *
     * @param completion
     */
    public void loadWeather(final Context context, final boolean useCache, final DataLoadInterface completion) {

        final HashMap<String, CityEntity.CityBean> aCached = WeatherDataStorage.getInstance().weatherConditions;
        // Same cache rule as finance: with useCache and a completion, a non-null stored map
        // answers immediately.
        if (useCache && aCached != null && completion != null) {
            completion.onSuccess(aCached);
            return;
        }

        // The whole fetch runs synchronously inside one background task through execute(), parses
        // the raw body text with CityEntity.convertData, and passes the map to onPostExecute on
        // the main thread.
        new AsyncTask<Void, Void, HashMap<String, CityEntity.CityBean>>() {

            @Override
            protected HashMap<String, CityEntity.CityBean> doInBackground(Void... voids) {

                try {
                    // Two-minute time bucket used as the request parameter
                    long ts = (long) Math.floor(new Date().getTime() / (1000 * 60 * 2));
                    // The long is printed through %.0f as a whole number with no decimals, and the
                    // request goes to its own plain-HTTP host rather than the default base.
                    retrofit2.Response<ResponseBody> response = RetrofitManager.getInstance().getAPI(DataAPI.class, "http://s.news.example").getWeatherData(String.format("%.0f", (double) ts)).execute();
                    if (response != null) {
                        // For a non-2xx status Retrofit's body() is null, so error replies, like
                        // null or empty bodies, fall through to return null and end in onFailure.
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            String result = responseBody.string();
                            if (result != null && !result.isEmpty()) {
                                return CityEntity.convertData(context, result);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Network and parse exceptions are logged, and the task then returns null.
                    Utils.catchExceptions(e);
                }
                return null;
            }

            @Override
            protected void onPostExecute(HashMap<String, CityEntity.CityBean> result) {
                super.onPostExecute(result);

                // The stored conditions are replaced before the callback runs, including with null
                // when the fetch failed.
                WeatherDataStorage.getInstance().setWeatherConditions(result);
                if (completion != null) {
                    if (result != null) {
                        completion.onSuccess(result);
                    } else {
                        completion.onFailure();
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Login API
     *
     * @param completion
     */
    public void login(String username, String password, final DataLoadInterface completion) {

        // Login uses its own host, against which DataAPI.getLogin's path resolves.
        String region = "https://uyeler.news.example";
        Call<ResponseBody> call = RetrofitManager.getInstance().getAPI(DataAPI.class, region).getLogin(username, password);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final retrofit2.Response<ResponseBody> response) {

                // The body is read only when a completion exists. For a non-2xx status body() is
                // null and .string() throws, so the catch turns that into onFailure.
                try {
                    // Response
                    if (completion != null) {
                        String data = response.body().string();
                        UserLoginEntity result = parseUserLogin(data);
                        // Success needs both a parsed entity and isValid(); a null from
                        // parseUserLogin, as on malformed XML, counts as failure.
                        if (null != result && result.isValid()) {
                            completion.onSuccess(result);
                        } else {
                            completion.onFailure();
                        }
                    }
                } catch (Exception aException) {
                    Utils.catchExceptions(aException);
                    if (completion != null) {
                        completion.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable aThrowable) {

                Utils.catchExceptions(aThrowable);
                if (completion != null) {
                    completion.onFailure();
                }
            }
        });
    }

    /**
     * Spor Leagues API
     *
     * @param completion
     */
    public void loadSportLeagues(final DataLoadInterface completion) {

        // The sport loaders keep no shared copy. Any 2xx goes to onSuccess even with a null body,
        // and transport errors reach onFailure without being passed to Utils.catchExceptions.
        Call<List<SportLeagueItemEntity>> call = RetrofitManager.getInstance().getAPI(DataAPI.class).getSportLeagues("https://www.news.example/spor/ajax/leagues");
        call.enqueue(new Callback<List<SportLeagueItemEntity>>() {

            @Override
            public void onResponse(Call<List<SportLeagueItemEntity>> call, retrofit2.Response<List<SportLeagueItemEntity>> response) {

                if (completion != null) {
                    if (response != null && response.isSuccessful()) {
                        completion.onSuccess(response.body());
                    } else {
                        completion.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<SportLeagueItemEntity>> call, Throwable aThrowable) {

                if (completion != null) {
                    completion.onFailure();
                }
            }
        });
    }

    /**
     * Spor Table API
     *
     * @param completion
     */
    public void loadSportTable(int leagueId, final DataLoadInterface completion) {

        // leagueId is passed to DataAPI as given; results are handled as in loadSportLeagues.
        Call<SportTableEntity> call = RetrofitManager.getInstance().getAPI(DataAPI.class).getSportTable("https://www.news.example/spor/ajax/standings", leagueId);
        call.enqueue(new Callback<SportTableEntity>() {

            @Override
            public void onResponse(Call<SportTableEntity> call, retrofit2.Response<SportTableEntity> response) {

                if (completion != null) {
                    if (response != null && response.isSuccessful()) {
                        completion.onSuccess(response.body());
                    } else {
                        completion.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<SportTableEntity> call, Throwable aThrowable) {

                if (completion != null) {
                    completion.onFailure();
                }
            }
        });
    }

    /**
     * Spor Fixture API
     *
     * @param completion
     */
    public void loadSportFixture(int leagueId, int weekIndex, final DataLoadInterface completion) {

        // leagueId and weekIndex are passed through unchecked; results are handled as in
        // loadSportLeagues.
        Call<List<SportFixtureItemEntity>> call = RetrofitManager.getInstance().getAPI(DataAPI.class).getSportFixture("https://www.news.example/spor/ajax/fixture-bar", leagueId, weekIndex);
        call.enqueue(new Callback<List<SportFixtureItemEntity>>() {

            @Override
            public void onResponse(Call<List<SportFixtureItemEntity>> call, retrofit2.Response<List<SportFixtureItemEntity>> response) {

                if (completion != null) {
                    if (response != null && response.isSuccessful()) {
                        completion.onSuccess(response.body());
                    } else {
                        completion.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<SportFixtureItemEntity>> call, Throwable aThrowable) {

                if (completion != null) {
                    completion.onFailure();
                }
            }
        });
    }

    /**
     * Get UserLogin instance from XML
     * @param data
     * @return UserLogin
     */
    private UserLoginEntity parseUserLogin(String data) {

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            // With namespace processing off, getName returns a tag as written, so a prefixed tag
            // such as x:username would not match below.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(data));
            int eventType = parser.getEventType();

            String exist = null;
            String verified = null;
            String username = null;
            String fullname = null;
            String encrypted = null;
            String msg = null;
            // Walks every event. For each recognised start tag, matched case-insensitively,
            // nextText reads its text, so a repeated tag keeps its last value and unknown tags are
            // passed over. nextText throws if such a tag holds child elements, which ends in a
            // null result.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if (name.equalsIgnoreCase("username")) {
                        username = parser.nextText();
                    } else if (name.equalsIgnoreCase("encrypted")) {
                        encrypted = parser.nextText();
                    } else if (name.equalsIgnoreCase("verified")) {
                        verified = parser.nextText();
                    } else if (name.equalsIgnoreCase("exist")) {
                        exist = parser.nextText();
                    } else if (name.equalsIgnoreCase("msg")) {
                        msg = parser.nextText();
                    } else if (name.equalsIgnoreCase("userfullname")) {
                        fullname = parser.nextText();
                    }
                }
                eventType = parser.next();
            }

            // Only the text "true", in any letter case, gives true; a missing, empty or other
            // value such as "1" gives false.
            boolean userExists = exist != null && !exist.isEmpty() ? Boolean.parseBoolean(exist) : false;
            boolean isVerified = verified != null && !verified.isEmpty() ? Boolean.parseBoolean(verified) : false;

            // String fields whose tags never appeared stay null in the entity.
            return new UserLoginEntity(username, fullname, encrypted, userExists, isVerified, msg);

        } catch (Exception aException) {
            Utils.catchExceptions(aException);
        }
        // Reached only when parsing throws, so a null result always means the XML could not be
        // read.
        return null;
    }

    /**
     * Data Load Callbacks
     */
    public interface DataLoadInterface {
        /**
         * aModel's type depends on the loader: FinanceEntity, a HashMap of CityBean,
         * UserLoginEntity, SportTableEntity or a list of sport items, and the caller must cast it
         * to match.
         */
        void onSuccess(Object aModel);
        void onFailure();
    }

}
