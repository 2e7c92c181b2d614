/*
 * Looks up a current temperature for a city name on a background thread and reports the start and
 * the finish to registered listeners. onPreExecute fires the pre event. doInBackground maps the
 * name to an id with getCityIdByName, asks AppDataManager for weather data and fills cityTemp and
 * cityName. onPostExecute then fires the post event, after which listeners read the result through
 * getCityTemp and getCityName.
 */
package com.lorneto.android.mynetapp.tasks;

import android.os.AsyncTask;

import com.lorneto.android.mynetapp.datamanage.AppDataManager;
import com.lorneto.android.mynetapp.event.TaskEvent;
import com.lorneto.android.mynetapp.interfce.ITaskEventListener;
import com.lorneto.android.mynetapp.json.entity.WeatherComplexData;

import java.util.ArrayList;
import java.util.Iterator;

public class GetCityWeatherForecastTask extends AsyncTask<String, Void, Void>{
	/**
	 * Sent in the TaskEvent from onPreExecute, while postEventIdentifier goes with onPostExecute,
	 * so a listener shared by several tasks can tell which task and which phase an event belongs
	 * to.
	 */
	public static final String preEventIdentifier = "CITY_WEATHER_TASK_PREVENT";
	public static final String postEventIdentifier = "CITY_WEATHER_TASK_POSTVENT";
	
	private ArrayList<ITaskEventListener> listeners = new ArrayList<ITaskEventListener>();
	/**
	 * Both fields start as empty strings and only doInBackground writes them. They keep these
	 * values when the input is null or empty, or when the weather call returns null or an empty
	 * array.
	 */
	private String cityTemp = "";
	private String cityName = "";
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fireEvent(preEventIdentifier);
	}

	@Override
	protected Void doInBackground(String... params) {

		// A null or empty-string first argument skips the lookup entirely. Only params[0] is used,
		// and any further arguments are ignored.
		if(params != null && params.length > 0 && 
				params[0] != null && !params[0].equals("")){
			String cityId = getCityIdByName(params[0]);
			// Unknown cities fall back to Istanbul
			if(cityId == null){
				cityId = "60";
			}
			// Uses the resolved id, so an unknown name such as "Paris" maps to null, is replaced
			// by "60", and the data fetched is for that id.
			WeatherComplexData[] data = AppDataManager.getInstance().getWeatherOnlyCityWrapper(cityId);
			if(data != null && data.length > 0){
				// Only the first element's getMa() value is kept as the temperature.
				cityTemp = data[0].getMa();
				// The shown name is chosen from the resolved id, not from the input. After a
				// fallback to "60" the task reports "İstanbul" instead of the unknown name the
				// caller passed.
				if(cityId.equals("60")){
					cityName = "İstanbul";
				}else{
					cityName = params[0];
				}
			}
		}
		
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		fireEvent(postEventIdentifier);
	}
	
	public String getCityTemp() {
		// The unit is appended on every call, so without a successful load this returns just "°C".
		return cityTemp + "°C";
	}
	public String getCityName() {
		return cityName;
	}

	/**
	 * Compares the name against each entry in order with case-sensitive equals and returns the id
	 * string of the first match, or null when none matches. For example, "Ankara" yields "7" while
	 * "ankara" yields null. The input must not be null, which doInBackground ensures.
	 */
	private String getCityIdByName(String cityname) {
		return cityname.equals("Adana")	? "1"	:
			   cityname.equals("Adıyaman")	? "2"	:
			   cityname.equals("Afyonkarahisar") ? "3"	:
			   cityname.equals("Ağrı")	? "4"	:
			   cityname.equals("Aksaray") ? "5"	:
			   cityname.equals("Amasya") ? "6"	:
			   cityname.equals("Ankara") ? "7"	:
			   cityname.equals("Antalya") ? "25"	:
			   cityname.equals("Ardahan") ? "26"	:
			   cityname.equals("Artvin") ? "27"	:
			   cityname.equals("Aydın") ? "28"	:
			   cityname.equals("Balıkesir") ? "29"	:
			   cityname.equals("Bartın") ? "30"	:
			   cityname.equals("Batman") ? "31"	:
			   cityname.equals("Bayburt") ? "32"	:
			   cityname.equals("Bilecik") ? "33"	:
			   cityname.equals("Bingöl") ? "34"	:
			   cityname.equals("Bitlis") ? "35"	:
			   cityname.equals("Bolu") ? "36"	:
			   cityname.equals("Düzce") ? "37"	:
			   cityname.equals("Burdur") ? "38"	:
			   cityname.equals("Bursa") ? "39"	:
			   cityname.equals("Çanakkale") ? "40"	:
			   cityname.equals("Çankırı") ? "43"	:
			   cityname.equals("Çorum") ? "44"	:
			   cityname.equals("Denizli") ? "45"	:
			   cityname.equals("Diyarbakır") ? "46"	:
			   cityname.equals("Edirne") ? "47"	:
			   cityname.equals("Elazığ") ? "48"	:
			   cityname.equals("Erzincan") ? "49"	:
			   cityname.equals("Erzurum") ? "50"	:
			   cityname.equals("Eskişehir") ? "51"	:
			   cityname.equals("Gaziantep") ? "52"	:
			   cityname.equals("Giresun") ? "53"	:
			   cityname.equals("Gümüşhane") ? "54"	:
			   cityname.equals("Hakkari") ? "55"	:
			   cityname.equals("Hatay") ? "56"	:
			   cityname.equals("Iğdır") ? "58"	:
			   cityname.equals("Isparta") ? "59"	:
			   cityname.equals("İstanbul") ? "60"	:
			   cityname.equals("İzmir") ? "61"	:
			   cityname.equals("Kahramanmaraş") ? "62"	:
			   cityname.equals("Karabük") ? "63"	:
			   cityname.equals("Karaman") ? "64"	:
			   cityname.equals("Kars") ? "65"	:
			   cityname.equals("Kastamonu") ? "66"	:
			   cityname.equals("Kayseri") ? "69"	:
			   cityname.equals("Kilis") ? "70"	:
			   cityname.equals("Kırıkkale") ? "71"	:
			   cityname.equals("Kırklareli") ? "72"	:
			   cityname.equals("Kırşehir") ? "73"	:
			   cityname.equals("Kocaeli") ? "74"	:
			   cityname.equals("Konya") ? "76"	:
			   cityname.equals("Kütahya") ? "77"	:
			   cityname.equals("Malatya") ? "78"	:
			   cityname.equals("Manisa") ? "79"	:
			   cityname.equals("Mardin") ? "80"	:
			   cityname.equals("Mersin") ? "81"	:
			   cityname.equals("Muğla") ? "83"	:
			   cityname.equals("Muş") ? "88"	:
			   cityname.equals("Nevşehir") ? "89"	:
			   cityname.equals("Niğde") ? "90"	:
			   cityname.equals("Ordu") ? "91"	:
			   cityname.equals("Osmaniye") ? "92"	:
			   cityname.equals("Rize") ? "93"	:
			   cityname.equals("Sakarya") ? "94"	:
			   cityname.equals("Samsun") ? "95"	:
			   cityname.equals("Şanlıurfa") ? "96"	:
			   cityname.equals("Siirt") ? "97"	:
			   cityname.equals("Sinop") ? "98"	:
			   cityname.equals("Şırnak") ? "99"	:
			   cityname.equals("Sivas") ? "100"	:
			   cityname.equals("Tekirdağ") ? "102"	:
			   cityname.equals("Tokat") ? "103"	:
			   cityname.equals("Trabzon") ? "104"	:
			   cityname.equals("Tunceli") ? "105"	:
			   cityname.equals("Uşak") ? "106"	:
			   cityname.equals("Van") ? "107"	:
			   cityname.equals("Yalova") ? "108"	:
			   cityname.equals("Yozgat") ? "109"	:
			   cityname.equals("Zonguldak") ? "110"	:null;
	}

	/**
	 * Synchronized on the task, the same lock fireEvent holds, so adding or removing cannot
	 * interleave with the copy of the list taken there.
	 */
	public synchronized void addEventListener(ITaskEventListener listener)   {
		listeners.add(listener);
	}
	public synchronized void removeEventListener(ITaskEventListener listener)   {
		listeners.remove(listener);
	}
	
	/**
	 * Runs on the UI thread and shares the lock with add/remove. Listeners may remove themselves while
	 * notified: the loop runs over a copy of the list.
	 */
	private synchronized void fireEvent(String eventIdentifier) {
		// The event carries this task and the phase identifier, so a listener can check the
		// identifier and then call the getters on the task.
		TaskEvent event = new TaskEvent(this, eventIdentifier);
		Iterator<ITaskEventListener> i = new ArrayList<ITaskEventListener>(listeners).iterator();
        while(i.hasNext())  i.next().handleTaskEvent(event);
	}
}
