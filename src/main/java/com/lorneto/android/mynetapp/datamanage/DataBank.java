/*
 * Keeps one process-wide in-memory store for the app's feed data: news category lists, cinema,
 * horoscope, event, finance, weather, live score and league data. Most lists are pushed in by
 * setters that stamp the current time into a matching static timestamp. Their getters hand the
 * list back only while isCacheTimeOver says its age is below that category's limit, and return
 * null otherwise so the caller knows to reload. The headline wrapper and the weather wrapper are
 * instead pulled lazily from AppDataManager on first use and kept until reset. Weather condition
 * codes come from a fixed table filled in a static initializer.
 */
package com.lorneto.android.mynetapp.datamanage;

import com.lorneto.android.mynetapp.json.entity.CanliMac;
import com.lorneto.android.mynetapp.json.entity.Etkinlik;
import com.lorneto.android.mynetapp.json.entity.Finans;
import com.lorneto.android.mynetapp.json.entity.FirstJsonWrapper;
import com.lorneto.android.mynetapp.json.entity.Haber;
import com.lorneto.android.mynetapp.json.entity.HoroscopeObject;
import com.lorneto.android.mynetapp.json.entity.LeagueInfo;
import com.lorneto.android.mynetapp.json.entity.MansetHaber;
import com.lorneto.android.mynetapp.json.entity.SinemaObject;
import com.lorneto.android.mynetapp.json.entity.Video;
import com.lorneto.android.mynetapp.json.entity.WeatherComplexData;
import com.lorneto.android.mynetapp.json.entity.WeatherCondition;
import com.lorneto.android.mynetapp.json.entity.WeatherWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBank {

	/**
	 * Cache lifetimes in milliseconds: 5 * 60 * 1000 is 300,000 ms, five minutes. The product is
	 * computed in int before widening to long, which fits because even the largest value here
	 * stays below the int limit.
	 */
	private static final long SinemaGelecekProgramCacheTime = 5 * 60 * 1000;
	private static final long SinemaVizyonCacheTime = 5 * 60 * 1000;
	private static final long SinemaHaberCacheTime = 5 * 60 * 1000;
	private static final long BurcCacheTime = 5 * 60 * 1000;
	/**
	 * Events are kept longer than the other categories: 12 * 60 * 60 * 1000 is 43,200,000 ms,
	 * twelve hours.
	 */
	private static final long EtkinlikCacheTime = 12 * 60 * 60 * 1000;
	private static final long PolitikaCacheTime = 5 * 60 * 1000;
	private static final long DunyaCacheTime = 5 * 60 * 1000;
	private static final long FinansHaberCacheTime = 5 * 60 * 1000;
	private static final long YasamHaberCacheTime = 5 * 60 * 1000;
	private static final long MagazinHaberCacheTime = 5 * 60 * 1000;
	private static final long TeknolojiHaberCacheTime = 5 * 60 * 1000;
	private static final long GaleriHaberCacheTime = 5 * 60 * 1000;
	private static final long VideoHaberCacheTime = 5 * 60 * 1000;
	private static final long SonDakikaHaberCacheTime = 5 * 60 * 1000;
	private static final long SporHaberCacheTime = 5 * 60 * 1000;
	private static final long KadinHaberCacheTime = 5 * 60 * 1000;

	/**
	 * Created eagerly when the class loads, so getInstance needs no locking; the private
	 * constructor makes this the only instance.
	 */
	private static final DataBank instance = new DataBank();

	/**
	 * Loaded lazily from AppDataManager by the four headline getters and shared between them;
	 * resetFirstPartWrapper sets it back to null so the next of those getters fetches it again.
	 */
	private FirstJsonWrapper firstJsonWrapper = null;
	private WeatherWrapper weatherWrapper = null;
	private List<CanliMac> livescores = null;
	private ArrayList<SinemaObject> sinemaGelecekProgram = null;
	private ArrayList<SinemaObject> sinemaVizyondakilerList = null;
	private ArrayList<Haber> sineHaberList = null;
	private ArrayList<HoroscopeObject> horoscopes = null;
	private ArrayList<Etkinlik> etkinlikler = null;
	private ArrayList<Haber> politikaList = null;
	private ArrayList<Haber> dunyaList = null;
	private ArrayList<Haber> sporList = null;
	private ArrayList<Haber> finansList = null;
	private ArrayList<Haber> yasamList = null;
	private ArrayList<Haber> magazinList = null;
	private ArrayList<Haber> teknolojiList = null;
	private ArrayList<Haber> galeriList = null;
	private ArrayList<Video> videoList = null;
	private ArrayList<Haber> sondakikaList = null;
	private Finans finansHisseler = null;
	private ArrayList<Haber> kadinList = null;
	/**
	 * Static and filled once in the static block below; maps a short condition code to a
	 * WeatherCondition built from a Turkish description and a second string value. Several codes
	 * share the same second value, for example Y, KY, HY and SY all use "11".
	 */
	private static HashMap<String, WeatherCondition> weatherConditions = new HashMap<String, WeatherCondition>();
	private HashMap<String, ArrayList<CanliMac>> gruplar = new HashMap<String,ArrayList<CanliMac>>();
	private ArrayList<LeagueInfo> leagueInfo  =new ArrayList<LeagueInfo>();

	static {
		weatherConditions.put("SY", new WeatherCondition("Sa\u011fanak Ya\u011f\u0131\u015fl\u0131", "11"));
		weatherConditions.put("PB", new WeatherCondition("Par\u00e7al\u0131 Bulutlu", "28"));
		weatherConditions.put("AB", new WeatherCondition("Az Bulutlu", "30"));
		weatherConditions.put("GSY", new WeatherCondition("G\u00f6k G\u00fcr\u00fclt\u00fcl\u00fc Sa\u011fanak Ya\u011f\u0131\u015fl\u0131", "4"));
		weatherConditions.put("HSY", new WeatherCondition("Hafif Sa\u011fanak Ya\u011f\u0131\u015fl\u0131", "11"));
		weatherConditions.put("CB", new WeatherCondition("\u00c7ok Bulutlu", "26"));
		weatherConditions.put("Y", new WeatherCondition("Ya\u011f\u0131\u015fl\u0131", "11"));
		weatherConditions.put("A", new WeatherCondition("A\u00e7\u0131k", "32"));
		weatherConditions.put("HY", new WeatherCondition("Hafif Ya\u011fmur", "11"));
		weatherConditions.put("K", new WeatherCondition("Kar Ya\u011f\u0131\u015fl\u0131", "14"));
		weatherConditions.put("KY", new WeatherCondition("Ya\u011f\u0131\u015fl\u0131", "11"));
		weatherConditions.put("HKY", new WeatherCondition("Hafif Kar Ya\u011f\u0131\u015fl\u0131", "13"));
		weatherConditions.put("YKY", new WeatherCondition("Yo\u011fun Kar Ya\u011f\u0131\u015fl\u0131", "15"));
		weatherConditions.put("DY", new WeatherCondition("Dolu Ya\u011f\u0131\u015fl\u0131", "6"));
		weatherConditions.put("DNM", new WeatherCondition("Duman", "19"));
		weatherConditions.put("R", new WeatherCondition("R\u00fczgarl\u0131", "23"));
		weatherConditions.put("KSY", new WeatherCondition("Kuvvetli Sa\u011fanak", "17"));
		weatherConditions.put("MSY", new WeatherCondition("Mevzi Sa\u011fanak", "12"));
		weatherConditions.put("KF", new WeatherCondition("Toz ve Kum F\u0131rt\u0131nas\u0131", "21"));
		weatherConditions.put("KKY", new WeatherCondition("Karla Kar\u0131\u015f\u0131k Ya\u011fmur", "5"));
		weatherConditions.put("S", new WeatherCondition("Sis", "20"));
		weatherConditions.put("SIS", new WeatherCondition("Sisli", "20"));
		weatherConditions.put("SCK", new WeatherCondition("S\u0131cak", "50"));
	}

	private DataBank() {
	}

	public static DataBank getInstance() {
		return instance;
	}
	/**
	 * Replaces the whole match-group map by reference; getLeaguesMatches expects its keys to be
	 * league ids in string form. Unlike most setters here it is not synchronized and stamps no
	 * time, so this data never expires.
	 */
	public void setGruplar(HashMap<String, ArrayList<CanliMac>> gruplar)
	{
		this.gruplar=gruplar;
	}
	/**
	 * Replaces the league list read by getLeagues and getLeaguesMatches; passing null makes both
	 * throw NullPointerException the next time they loop over it.
	 */
	public void setLeagueInfo(ArrayList<LeagueInfo> leagueInfo)
	{
		this.leagueInfo=leagueInfo;
	}
	
	/**
	 * Loads the wrapper on first use, then reads the day's summary from it. Any exception,
	 * including a null wrapper coming back from AppDataManager, is swallowed and the method
	 * returns null, so callers must handle null rather than catch errors. The next three getters
	 * follow the same pattern.
	 */
	public synchronized ArrayList<Haber> getGununOzeti()
	{
		ArrayList<Haber> gununOzeti = null;

		try {
			if (firstJsonWrapper == null) {
				firstJsonWrapper = AppDataManager.getInstance().getFirstJsonWrapper();
			}
			gununOzeti = firstJsonWrapper.getGununOzeti();
		} catch (Exception e) {
		}
		return gununOzeti;
	}

	public synchronized ArrayList<MansetHaber> getMansetHaberleri() {

		ArrayList<MansetHaber> res = null;

		try {
			if (firstJsonWrapper == null) {
				firstJsonWrapper = AppDataManager.getInstance().getFirstJsonWrapper();
			}
			res = firstJsonWrapper.getMansetHaberleri();
		} catch (Exception e) {
		}

		return res;
	}
	
	public synchronized String getColorCode()
	{
		String code = null;

		try {
			if (firstJsonWrapper == null) {
				firstJsonWrapper = AppDataManager.getInstance().getFirstJsonWrapper();
			}
			code = firstJsonWrapper.getCode();
		} catch (Exception e) {
		}
		
		return code;
	}
	public synchronized int getMansetShowCount() {

		// This default of 15 is returned whenever loading or reading the wrapper throws, for
		// example when AppDataManager returns null.
		int count = 15;

		try {
			if (firstJsonWrapper == null) {
				firstJsonWrapper = AppDataManager.getInstance().getFirstJsonWrapper();
			}
			count = firstJsonWrapper.getMansetShowCount();
		} catch (Exception e) {
		}

		return count;
	}

	/**
	 * Forces the four headline getters to reload from AppDataManager on their next call.
	 */
	public synchronized void resetFirstPartWrapper() {
		firstJsonWrapper = null;
	}

	/**
	 * Live scores are held without a timestamp or lock, so they never expire and are only as fresh
	 * as the last setLiveScores call.
	 */
	public List<CanliMac> getLiveScores() {
		return livescores;
	}

	public void setLiveScores(List<CanliMac> livescores) {
		this.livescores = livescores;
	}

	/**
	 * Unlike the headline getters there is no try/catch here: if AppDataManager returns null or
	 * the city lookup throws, the exception reaches the caller. A null wrapper is fetched again on
	 * the next call.
	 */
	public synchronized ArrayList<WeatherComplexData> getWeatherCity(String sehir) {
		if (weatherWrapper == null) {
			weatherWrapper = AppDataManager.getInstance().getWeatherWrapper();
		}

		return weatherWrapper.data.getCityByName(sehir);
	}

	/**
	 * Each setter below stores the list by reference and stamps its category's timestamp with the
	 * current time, starting a new cache window. Storing null still stamps the time, so the getter
	 * returns null whether or not the window has run out.
	 */
	public synchronized void setSinemaGelecekProgram(ArrayList<SinemaObject> tempMovies) {
		sinemaGelecekProgram = tempMovies;
		SinemaGelecekProgramLastUpdateTime = System.currentTimeMillis();
	}

	public synchronized void setVizyondakiFilmler(ArrayList<SinemaObject> tempMovies) {
		sinemaVizyondakilerList = tempMovies;
		SinemaVizyonLastUpdateTime = System.currentTimeMillis();
	}

	public synchronized void setSineHaber(ArrayList<Haber> tempHaber) {
		sineHaberList = tempHaber;
		SinemaHaberLastUpdateTime = System.currentTimeMillis();
	}

	public synchronized void setHoroscopes(ArrayList<HoroscopeObject> horoscops) {
		horoscopes = horoscops;
		BurcLastUpdateTime = System.currentTimeMillis();
	}

	public synchronized void setEtkinlikler(ArrayList<Etkinlik> lastEtkinlik) {
		etkinlikler = lastEtkinlik;
		EtkinlikLastUpdateTime = System.currentTimeMillis();
	}

	public synchronized void setPolitikaHaberleri(ArrayList<Haber> lastHaber) {
		politikaList = lastHaber;
		PolitikaLastUpdateTime = System.currentTimeMillis();
	}

	public synchronized void setDunyaHaberleri(ArrayList<Haber> lastHaber) {
		dunyaList = lastHaber;
		DunyaLastUpdateTime = System.currentTimeMillis();
	}

	public synchronized void setFinansHaberleri(ArrayList<Haber> lastHaber) {
		finansList = lastHaber;
		FinansHaberLastUpdateTime = System.currentTimeMillis();
	}

	public synchronized void setYasamHaberleri(ArrayList<Haber> lastHaber) {
		yasamList = lastHaber;
		YasamHaberLastUpdateTime = System.currentTimeMillis();
	}

	public synchronized void setMagazinHaberleri(ArrayList<Haber> lastHaber) {
		magazinList = lastHaber;
		MagazinHaberLastUpdateTime = System.currentTimeMillis();
	}

	public synchronized void setTeknolojiHaberleri(ArrayList<Haber> lastHaber) {
		teknolojiList = lastHaber;
		TeknolojiHaberLastUpdateTime = System.currentTimeMillis();
	}

	public synchronized void setGaleriHaberleri(ArrayList<Haber> lastHaber) {
		galeriList = lastHaber;
		GaleriHaberLastUpdateTime = System.currentTimeMillis();
	}

	public synchronized void setVideoHaberleri(ArrayList<Video> lastHaber) {
		videoList = lastHaber;
		VideoHaberLastUpdateTime = System.currentTimeMillis();
	}

	public synchronized void setSonDakikaHaberleri(ArrayList<Haber> lastHaber) {
		sondakikaList = lastHaber;
		SonDakikaHaberLastUpdateTime = System.currentTimeMillis();
	}

	public synchronized void setSporHaberleri(ArrayList<Haber> lastHaber) {
		sporList = lastHaber;
		SporHaberLastUpdateTime = System.currentTimeMillis();
	}
	
	/**
	 * Stores the stock data without a timestamp, so getFinansHisseler returns it with no expiry
	 * check.
	 */
	public synchronized void setFinansHisseler(Finans finans) {
		finansHisseler = finans;
	}
	
	public synchronized void setKadinHaberleri(ArrayList<Haber> lastHaber) {
		kadinList = lastHaber;
		KadinHaberLastUpdateTime = System.currentTimeMillis();
	}

	public synchronized Finans getFinansHisseler(){
		return finansHisseler;
	}
	
	/**
	 * Each category getter returns its list only while the time since its setter ran is below its
	 * cache lifetime, otherwise null. Before any setter has run the timestamp is 0, so the age is
	 * the full epoch time and the getter returns null.
	 */
	public synchronized ArrayList<Haber> getMagazinHaberleri() {
		return isCacheTimeOver(MagazinHaberLastUpdateTime, MagazinHaberCacheTime) ? null : magazinList;
	}

	public synchronized ArrayList<Haber> getTeknolojiHaberleri() {
		return isCacheTimeOver(TeknolojiHaberLastUpdateTime, TeknolojiHaberCacheTime) ? null : teknolojiList;
	}
	
	public synchronized ArrayList<Haber> getKadinHaberleri() {
		return isCacheTimeOver(KadinHaberLastUpdateTime, KadinHaberCacheTime) ? null : kadinList;
	}

	public synchronized ArrayList<Haber> getSporHaberleri() {
		return isCacheTimeOver(SporHaberLastUpdateTime, SporHaberCacheTime) ? null : sporList;
	}

	public synchronized ArrayList<Haber> getSonDakikaHaberleri() {
		return isCacheTimeOver(SonDakikaHaberLastUpdateTime, SonDakikaHaberCacheTime) ? null : sondakikaList;
	}

	public synchronized ArrayList<Video> getVideoHaberleri() {
		return isCacheTimeOver(VideoHaberLastUpdateTime, VideoHaberCacheTime) ? null : videoList;
	}

	public synchronized ArrayList<Haber> getGaleriHaberleri() {
		return isCacheTimeOver(GaleriHaberLastUpdateTime, GaleriHaberCacheTime) ? null : galeriList;
	}

	public synchronized ArrayList<Haber> getYasamHaberleri() {
		return isCacheTimeOver(YasamHaberLastUpdateTime, YasamHaberCacheTime) ? null : yasamList;
	}

	public synchronized ArrayList<Haber> getFinansHaberleri() {
		return isCacheTimeOver(FinansHaberLastUpdateTime, FinansHaberCacheTime) ? null : finansList;
	}

	public synchronized ArrayList<Haber> getDunyaHaberleri() {
		return isCacheTimeOver(DunyaLastUpdateTime, DunyaCacheTime) ? null : dunyaList;
	}

	public synchronized ArrayList<Haber> getPolitikaHaberleri() {
		return isCacheTimeOver(PolitikaLastUpdateTime, PolitikaCacheTime) ? null : politikaList;
	}

	public synchronized ArrayList<SinemaObject> getSinemaGelecekProgram() {
		return isCacheTimeOver(SinemaGelecekProgramLastUpdateTime, SinemaGelecekProgramCacheTime) ? null : sinemaGelecekProgram;
	}

	public synchronized ArrayList<Etkinlik> getEtkinlikler() {
		return isCacheTimeOver(EtkinlikLastUpdateTime, EtkinlikCacheTime) ? null : etkinlikler;
	}

	public synchronized ArrayList<SinemaObject> getVizyondakiFilmler() {
		return isCacheTimeOver(SinemaVizyonLastUpdateTime, SinemaVizyonCacheTime) ? null : sinemaVizyondakilerList;
	}

	public synchronized ArrayList<Haber> getSineHaber() {
		return isCacheTimeOver(SinemaHaberLastUpdateTime, SinemaHaberCacheTime) ? null : sineHaberList;
	}

	public synchronized ArrayList<HoroscopeObject> getHoroscopes() {
		return isCacheTimeOver(BurcLastUpdateTime, BurcCacheTime) ? null : horoscopes;
	}

	/**
	 * Epoch-millisecond times of each category's last setter call. They are static while the lists
	 * they guard are instance fields, which holds together only because the single instance
	 * exists. Zero means never set, which isCacheTimeOver treats as expired.
	 */
	private static long SinemaGelecekProgramLastUpdateTime = 0;
	private static long SinemaVizyonLastUpdateTime = 0;
	private static long SinemaHaberLastUpdateTime = 0;
	private static long BurcLastUpdateTime = 0;
	private static long EtkinlikLastUpdateTime = 0;
	private static long PolitikaLastUpdateTime = 0;
	private static long DunyaLastUpdateTime = 0;
	private static long FinansHaberLastUpdateTime = 0;
	private static long YasamHaberLastUpdateTime = 0;
	private static long MagazinHaberLastUpdateTime=0;
	private static long TeknolojiHaberLastUpdateTime=0;
	private static long GaleriHaberLastUpdateTime=0;
	private static long VideoHaberLastUpdateTime=0;
	private static long SonDakikaHaberLastUpdateTime=0;
	private static long SporHaberLastUpdateTime=0;
	private static long KadinHaberLastUpdateTime=0;

	/**
	 * Compares the age of the data with its lifetime on the wall clock, and the boundary counts as
	 * expired. Example: stamped at 1,000 with a 300,000 ms lifetime, at 300,999 the age is 299,999
	 * and the data is still valid; at 301,000 the age is 300,000 and the getter returns null.
	 */
	public boolean isCacheTimeOver(long lastUpdateTime, long cacheTime) {
		long now = System.currentTimeMillis();
		return (now - lastUpdateTime) >= cacheTime;
	}

	/**
	 * Returns null for any code not in the static table; lookup uses String equality, so codes are
	 * case-sensitive.
	 */
	public WeatherCondition getWeatherCondition(String key) {
		return weatherConditions.get(key);
	}
	
	/**
	 * Collects league names in the order of leagueInfo; an empty league list gives an empty
	 * result, not null.
	 */
	public ArrayList<String> getLeagues(){
		ArrayList<String> array=new ArrayList<>();
		for(LeagueInfo li:leagueInfo){
			array.add(li.getLeagueName());
		}
		return array;
	}
	
	/**
	 * Finds the first league whose name equals leagueName and uses its id, turned into a string,
	 * as the key into gruplar. A null leagueName throws NullPointerException as soon as any league
	 * exists. If no league matches, the initial value of id is used as the key, which gives null
	 * unless gruplar holds that key.
	 */
	public ArrayList<CanliMac> getLeaguesMatches(String leagueName){
		String id="";
		for(LeagueInfo li:leagueInfo){
			if (leagueName.equals(li.getLeagueName())) {
				id=""+li.getLeagueId();
				break;
			}
		}
		
		return gruplar.get(id);
	}
}
