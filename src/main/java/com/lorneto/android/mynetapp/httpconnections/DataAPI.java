/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, along with the address
 * constants that callers pass to it. Most methods take the full target address through @Url, so a
 * caller picks a constant here, fills any %s or %d placeholders with String.format, and passes the
 * result in. The few methods with a path in their @GET or @POST resolve that path against the base
 * URL of the Retrofit instance that creates this interface. Responses are turned into the entity
 * types, a JsonObject tree or a raw ResponseBody by that instance's converter.
 */
package com.lorneto.android.mynetapp.httpconnections;

import com.google.gson.JsonObject;
import com.lorneto.android.mynetapp.foryou.mynetpodcast.MynetPodcastEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.AffiliateCategoryEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.AstrologySignItem;
import com.lorneto.android.mynetapp.httpconnections.entities.AvatorGetOrdersResponse;
import com.lorneto.android.mynetapp.httpconnections.entities.AvatorGetSaleProductsResponse;
import com.lorneto.android.mynetapp.httpconnections.entities.AvatorMakeOrderResponse;
import com.lorneto.android.mynetapp.httpconnections.entities.BankCampaignsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.CategoryEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.CommentEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.DeviceIdCheckEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.FinanceEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.FinanceWidgetStatsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.IPEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.LeftMenuSponsoredContentsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreCreateFavoriteRequest;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreFavoritesEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreLeaguesEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreMatchesEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreNotificationSettingEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.LiveScoreUpdateNotificationPermissionRequest;
import com.lorneto.android.mynetapp.httpconnections.entities.NativeNewsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PluginsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesCityEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.QuoteOfTheDayEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.ReligiousDayEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.SportFixtureItemEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.SportLeagueItemEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.SportTableEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.SubsUser;
import com.lorneto.android.mynetapp.httpconnections.entities.SurveyEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.TimelineData;
import com.lorneto.android.mynetapp.httpconnections.entities.TvChannelGuideEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UserReactionsEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.UserReactionsVoteResponse;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoInfoEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoPostInfoResponseEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.VideoTabResponseEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.WeatherCityResponseEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.WeatherDetailEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.WidgetDataEntity;
import com.lorneto.android.mynetapp.modules.models.ForYouGameCategoryModel;
import com.lorneto.android.mynetapp.modules.models.NewsPaperModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The methods have no bodies because Retrofit builds the implementation at runtime from the
 * annotations. Each method only returns a Call, which sends nothing until the caller runs
 * execute() or enqueue(). A Call runs once, so a repeat request needs clone() or a fresh method
 * call.
 */
public interface DataAPI {

    String UserAgent = "User-Agent: portal_android_4.188";
    String MYNET_BASE_URL = "https://portal.example/";
    String CONFIG_VERSION = "9";
    /**
     * Both operands are constants, so the concatenation happens at compile time and the address
     * ends in "/v" plus CONFIG_VERSION, giving "v9" here. Changing CONFIG_VERSION alone changes
     * the config path.
     */
    String CONFIG_URL = "https://plugins.portal.example/api/mobile/config/v" + CONFIG_VERSION;
    String DEVICE_ID_CHECK = "https://plugins.portal.example/api/device-id-check";

    String LOGIN_URL = "https://uyeler.portal.example";
    String SUBS_API_URL = "https://abone.portal.example/api/";

    String WEATHER_URL = "https://s.portal.example";
    String TRAFFIC_URL = "https://trafik.portal.example";
    String REPORT_URL = "https://yorum.portal.example/index/notice";
    String ASTROLOGY_BASE_URL = "https://kadin.portal.example/site/api/index?act=json";
    String ASTROLOGY_SIGNS_URL = "https://s.portal.example/mobile/astrology/burclar.json";
    String NEWS_PAPERS = "https://www.portal.example/haber/api/newspaper/latest";
    String QUOTE_OF_THE_DAY_URL = "https://www.portal.example/api/gunun-sozu";
    String AFFILIATE_URL = "https://www.portal.example/api/affiliate-posts";
    /**
     * String concatenation appends the int literal as decimal text, so the query ends in
     * "version=686". Because the literal is a constant, the whole string stays a compile-time
     * constant.
     */
    String FOR_YOU_GET_GAMES = "https://webapps.portal.example/api/games-beta?platform=android&version=" + 686;
    String WIDGET_URL =  "https://www.portal.example/amp/androidwidgetjson.htm";
    /**
     * Unlike the other fields, this value is not a constant. It is computed once, when the
     * interface is initialized, from the current time formatted as a four-digit year, two-digit
     * month and two-digit day joined by hyphens. It then stays fixed for the life of the process.
     * The Locale constructor normalizes its arguments to language tr and country TR.
     */
    String TV_GUIDE_URL =  "https://www.portal.example/tv-rehberi/app.json?date=" + new SimpleDateFormat("yyyy-MM-dd", new Locale("TR","tr")).format(Calendar.getInstance().getTime());
    String FINANS_URL =  "https://www.portal.example/amp/finansdoviz.htm";
    String SPORT_FIXTURE =  "https://www.portal.example/spor/ajax/fixture-bar";
    String SPORT_LEAGUES =  "https://www.portal.example/spor/ajax/leagues";
    String SPORT_TABLE = "https://www.portal.example/spor/ajax/standings";

    // Prayer times local-news
    String PRAY_TIMES_OF_CITY = "https://www.portal.example/yerel-haberler/api/prayer-times/times/%s/%s";
    String PRAY_TIMES_OF_STATE = "https://www.portal.example/yerel-haberler/api/prayer-times/times/%s/%s/%s";
    String PRAY_TIME_COUNTRIES = "https://www.portal.example/yerel-haberler/api/prayer-times/locations/countries";
    /**
     * This address takes one %s, PRAY_TIME_STATES_OF_CITY below takes two, and PRAY_TIME_COUNTRIES
     * takes none and is used as it stands.
     */
    String PRAY_TIME_CITIES_OF_COUNTRY = "https://www.portal.example/yerel-haberler/api/prayer-times/locations/%s";
    String PRAY_TIME_STATES_OF_CITY = "https://www.portal.example/yerel-haberler/api/prayer-times/locations/%s/%s";
    /**
     * %d accepts only integral arguments: an int n yields "year=" followed by the decimal digits
     * of n. Passing a String instead throws IllegalFormatConversionException.
     */
    String PRAY_TIMES_RELIGIOUS_DAYS = "https://www.portal.example/yerel-haberler/api/religious-days?year=%d";

    // Finance widgets
    String FINANCE_WIDGET_CURRENCY_URL = "https://finans.portal.example/api/amp/currencies";
    String FINANCE_WIDGET_GOLD_URL = "https://finans.portal.example/api/amp/gold";
    String FINANCE_WIDGET_CRYPTO_URL = "https://finans.portal.example/api/amp/crypto-coins";

    //IP
    String IP_URL = "https://ons.portal.example/getipaddress.php";

    @GET
    @Headers(UserAgent)
    Call<ConfigEntity> getConfig(@Url String Url);

    @GET
    @Headers(UserAgent)
    Call<NativeNewsEntity> checkUrlForNativeContent(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<WeatherCityResponseEntity> getWeatherCities(@Url String url);

    /**
     * The path starts with a slash, so it resolves against the host of the base URL and drops any
     * path the base has. The version is sent as v, and a null version leaves that parameter out.
     * The caller must close the raw ResponseBody after reading it.
     */
    @GET("/hddata/hd.js")
    Call<ResponseBody> getWeatherData(@Query("v") String version);

    @GET
    @Headers(UserAgent)
    Call<WeatherDetailEntity> getWeatherDetail(@Url String url, @Query("city_slug") String city_slug, @Query("admin_slug") String state_slug, @Query("type") String type);

    @GET
    Call<FinanceEntity> getFinance(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<List<FinanceWidgetStatsEntity>> getFinanceWidgetCurrencyData(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<ArrayList<AffiliateCategoryEntity.AffiliateProductEntity>> getAffiliateDeals(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<List<AffiliateCategoryEntity>> getAffiliateCategories(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<JsonObject> getAstrologySignDetails(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<ArrayList<AstrologySignItem>> loadAstrologySigns(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<DetailEntity> getDetail(@Url String url);


    @GET
    @Headers(UserAgent)
    Call<CategoryEntity> getData(@Url String url);

    /**
     * Each map entry becomes a query parameter. Retrofit rejects a null key or null value with
     * IllegalArgumentException when it builds the request, so callers must leave absent values out
     * of the map rather than map them to null.
     */
    @GET
    @Headers(UserAgent)
    Call<CommentEntity> getComments(@Url String url, @QueryMap Map<String,String> data);

    /**
     * Despite its name, this is a GET, so the comment data travels in the query string built from
     * the map. A null cookie argument sends no Cookie header.
     */
    @GET
    @Headers(UserAgent)
    Call<CommentEntity> postComment(@Url String url,@QueryMap Map<String, String> data, @Header("Cookie") String cookie);

    @GET
    @Headers(UserAgent)
    Call<CommentEntity> postLike(@Url String url, @QueryMap Map<String, String> data);

    /**
     * This is also a GET that carries the report data in the query string. The caller must close
     * the returned ResponseBody.
     */
    @GET
    @Headers(UserAgent)
    Call<ResponseBody> postReport(@Url String url, @QueryMap Map<String, String> data, @Header("Cookie") String cookie);

    @GET
    @Headers(UserAgent)
    Call<UserReactionsEntity> getUserReactions(@Url String url);

    /**
     * Only the address is sent, so any vote details must already be encoded in url.
     */
    @GET
    @Headers(UserAgent)
    Call<UserReactionsVoteResponse> sendUserReaction(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<VideoInfoEntity> getVideoTabVideoDetail(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<VideoPostInfoResponseEntity> getVideoReactionInfo(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<ResponseBody> postVideoReaction(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<VideoTabResponseEntity> getVideoTabVideos(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<BankCampaignsEntity> getBankCampaigns(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<QuoteOfTheDayEntity> getQuoteOfTheDay(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<IPEntity> getIP(@Url String url);

    /**
     * The fields are URL-encoded into the POST body, and Retrofit skips any field whose value is
     * null. For example, a null lat and lon leaves both keys out. The parameter one_signal_user_id
     * is sent under the key token.
     */
    @FormUrlEncoded
    @Headers(UserAgent)
    @POST
    Call<DeviceIdCheckEntity> checkDeviceId(@Url String Url, @Field("device_id") String device_id,
                                            @Field("device_platform") String device_platform,
                                            @Field("token") String one_signal_user_id,
                                            @Field("app_version") String app_version,
                                            @Field("username") String username,
                                            @Field("lat") String lat,
                                            @Field("lon") String lon);

    /**
     * The converter serializes the request object into the POST body, and the response is read
     * back as a list of notification settings.
     */
    @POST
    @Headers(UserAgent)
    Call<ArrayList<LiveScoreNotificationSettingEntity>> updateLiveScoreNotificationPermissions(@Url String url, @Body LiveScoreUpdateNotificationPermissionRequest data);

    /**
     * Four query parameters identify the device. one_signal_user_id is sent as token and device_id
     * as deviceId, and any null value is omitted.
     */
    @GET
    @Headers(UserAgent)
    Call<ArrayList<LiveScoreNotificationSettingEntity>> getLiveScoreNotificationPermissions(@Url String url,
                                                                 @Query("token") String one_signal_user_id,
                                                                 @Query("deviceId") String device_id,
                                                                 @Query("platform") String platform,
                                                                 @Query("mobileService") String mobileService);

    @GET
    @Headers(UserAgent)
    Call<ArrayList<LiveScoreNotificationSettingEntity>> getLiveScoreNotificationList(@Url String url);

    /**
     * The caller formats date and include as strings, and either one is left out of the query when
     * it is null.
     */
    @GET
    @Headers(UserAgent)
    Call<ArrayList<LiveScoreMatchesEntity>> getLiveScoreMatches(@Url String url, @Query("date") String date, @Query("include") String include);

    @GET
    @Headers(UserAgent)
    Call<ArrayList<LiveScoreLeaguesEntity>> getLiveScoreLeagues(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<LiveScoreFavoritesEntity> getLiveScoreFavorites(@Url String url,
                                                         @Query("token") String one_signal_user_id,
                                                         @Query("deviceId") String device_id,
                                                         @Query("platform") String platform,
                                                         @Query("mobileService") String mobileService);

    /**
     * This method has the same signature and body type as deleteFavoriteTeam, so only the url
     * decides which operation the server performs.
     */
    @POST
    @Headers(UserAgent)
    Call<LiveScoreFavoritesEntity> createFavoriteTeamsAndMatches(@Url String url, @Body LiveScoreCreateFavoriteRequest data);

    /**
     * The body type is shared with the create call, and the address passed here must be the delete
     * endpoint.
     */
    @POST
    @Headers(UserAgent)
    Call<LiveScoreFavoritesEntity> deleteFavoriteTeam(@Url String url, @Body LiveScoreCreateFavoriteRequest data);


    @GET
    @Headers(UserAgent)
    Call<List<SurveyEntity>> getSurveyDetail(@Url String url);
    
    /**
     * This is a POST with no body parameter, so Retrofit sends an empty body and the vote has to
     * be carried in url.
     */
    @POST
    @Headers(UserAgent)
    Call<ResponseBody> sendSurveyVote(@Url String url);
    

    @GET
    @Headers(UserAgent)
    Call<PluginsEntity> getPluginsDetail(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<TimelineData> getTimeLineData(@Url String url);

    /**
     * This method has no User-Agent annotation, and Gson-style conversion into an ArrayList
     * depends on the instance's converter.
     */
    @GET
    Call<ArrayList<WidgetDataEntity>> getWidgetData(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<List<TvChannelGuideEntity>> getTvGuides(@Url String url);

    /**
     * The coordinates are boxed Doubles, so a null one is left out. Retrofit sends non-null values
     * as their toString text, so 41.0 becomes "41.0".
     */
    @GET
    @Headers(UserAgent)
    Call<JsonObject> getCityFromLocation(@Url String url, @Query("lat") Double lat, @Query("lng") Double lng);

    /**
     * "v1/collect" has no leading slash, so it is appended to the base URL's path after its last
     * slash. The converter serializes the map into the body. Both headers are set per call, and a
     * null one is not sent.
     */
    @Headers(UserAgent)
    @POST("v1/collect")
    Call<ResponseBody> sendDeviceDataToGroupM(@Body Map<String, Object> body, @Header("Authorization")String auth, @Header ("x-api-key")String apiKey);

    /**
     * The path resolves relatively in the same way as the call above, and this call sends only the
     * x-api-key header, with no Authorization.
     */
    @Headers(UserAgent)
    @POST("v1/authentication")
    Call<ResponseBody> fetchGroupMToken(@Body Map<String, Object> body, @Header ("x-api-key")String apiKey);

    /**
     * With a base URL ending in "/api/", as SUBS_API_URL does, this relative path resolves to that
     * base plus customer/products.
     */
    @Headers(UserAgent)
    @POST("customer/products")
    Call<SubsUser> fetchSubsUser(@Body Map<String, String> body);

    @Headers(UserAgent)
    @POST("purchase")
    Call<ResponseBody> validatePurchase(@Url String url, @Field("product_id") String productID, @Field("purchase_token") String purchaseToken, @Field("user_name") String subsUsername, @Field("os") String os);

    //Sport Scores
    @GET
    Call<List<SportLeagueItemEntity>> getSportLeagues(@Url String url);

    /**
     * leagueId and week are primitive ints, so both are always sent. There is no User-Agent
     * annotation.
     */
    @GET
    Call<List<SportFixtureItemEntity>> getSportFixture(@Url String url, @Query("leagueId") int leagueID, @Query("week") int week);

    @GET
    Call<SportTableEntity> getSportTable(@Url String url, @Query("leagueId") int leagueID);

    //NEWS PAPERS
    @GET
    @Headers(UserAgent)
    Call<List<NewsPaperModel>> getNewsPapers(@Url String url);

    //For You
    @GET
    @Headers(UserAgent)
    Call<ForYouGameCategoryModel> getForYouGames(@Url String url);

    /**
     * The leading slash resolves this path from the base host's root. The credentials travel as
     * the form fields u and p in the POST body, and the caller must close the raw ResponseBody.
     */
    @FormUrlEncoded
    @POST("/index/newregister/thirdparty/iphone")
    @Headers(UserAgent)
    Call<ResponseBody> getLogin(@Field("u") String username,
                                @Field("p") String password);

    @GET
    @Headers(UserAgent)
    Call<List<PrayTimesCityEntity>> getCitiesOfCountry(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<List<PrayTimesCityEntity>> getStatesOfCity(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<List<PrayTimesEntity>> getPrayTimesOfState(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<List<PrayTimesEntity>> getPrayTimesOfCity(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<List<LeftMenuSponsoredContentsEntity>> getLeftMenuSponsoredContents(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<ReligiousDayEntity> getReligiousDaysOFYear(@Url String url);

    /**
     * per_page and page are primitive ints, so both are always sent exactly as the caller passes
     * them.
     */
    @GET
    @Headers(UserAgent)
    Call<List<MynetPodcastEntity>> getPodcasts(@Url String url, @Query("per_page") int perPage, @Query("page") int pageNumber);

    @GET
    @Headers(UserAgent)
    Call<List<VideoInfoEntity>> getPopularVideos(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<List<VideoInfoEntity>> getPopularVideosForHomePage(@Url String url);

    @POST("/haber/reklamdemo/handler.php")
    @Headers(UserAgent)
    Call<ResponseBody> sendFeedback(@QueryMap Map<String, String> data);

    /**
     * The file part supplies its own name and filename through the MultipartBody.Part, while the
     * data part is named "data". The parts are written in parameter order.
     */
    @POST
    @Multipart
    @Headers(UserAgent)
    Call<ResponseBody> sendFeedbackForm(@Url String url,
                                    @Part MultipartBody.Part file,
                                    @Part("data") RequestBody data);
    /**
     * Whichever converter factory the Retrofit instance has turns the String into the request
     * body, so its form on the wire depends on that converter.
     */
    @POST
    @Headers(UserAgent)
    Call<ResponseBody> sendEmail(@Url String url, @Body String body);

    /**
     * This method is form-encoded like checkDeviceId, with productId and receipt in the body and
     * any null one omitted.
     */
    @FormUrlEncoded
    @POST
    @Headers(UserAgent)
    Call<AvatorMakeOrderResponse> avatorMakeOrder(@Url String url, @Field("productId") String productId, @Field("receipt") String receipt);

    /**
     * The raw response is returned unconverted, and the caller must close it after reading.
     */
    @GET
    @Headers(UserAgent)
    Call<ResponseBody> avatorHandshake(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<AvatorGetSaleProductsResponse> avatorGetSaleProducts(@Url String url);

    @GET
    @Headers(UserAgent)
    Call<AvatorGetOrdersResponse> avatorGetOrders(@Url String url);
}
