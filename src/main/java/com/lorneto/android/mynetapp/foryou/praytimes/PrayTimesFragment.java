/*
 * Shows daily prayer times for a stored country, city and optional state, with a countdown to the
 * next prayer, either full screen or as a smaller widget layout. Selections are read from
 * ForYouDataStorage and, in full-screen mode, may be filled once from the device's last known
 * network location through reverse geocoding. reloadData builds the request URL from those
 * selections and fetches a list of daily entries with Retrofit, caching the JSON body in shared
 * preferences. updateFields then finds today's entry in the held list, works out the next prayer,
 * drives a CountDownTimer and fills the adapter. The cached list is shown first on view creation,
 * so stale data appears before the network reply.
 */
package com.lorneto.android.mynetapp.foryou.praytimes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.common.reflect.TypeToken;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.admanagers.AdManagerTools;
import com.lorneto.android.mynetapp.customviews.ForYouTitleHeader;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.foryou.ModuleViewType;
import com.lorneto.android.mynetapp.fragments.BaseFragment;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesCityEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesEntity;
import com.lorneto.android.mynetapp.onboarding.OnboardingDataStorage;
import com.lorneto.android.mynetapp.onboarding.praytimes.OnboardingPrayTimesView;
import com.lorneto.android.mynetapp.otto.BusProvider;
import com.lorneto.android.mynetapp.push.CommonUtilities;
import com.lorneto.android.mynetapp.tools.Consts;
import com.lorneto.android.mynetapp.tools.Utils;
import com.squareup.otto.Subscribe;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrayTimesFragment extends BaseFragment {
	/**
	 * Hours, minutes and seconds, each padded to two digits, for the countdown text.
	 */
	private static final String FORMAT = "%02d:%02d:%02d";
	@BindView(R.id.rcy_pray_times)
	RecyclerView recyclerView;
	@BindView(R.id.txt_pray_times_city_indicator)
	TextView cityIndicator;
	@BindView(R.id.txt_pray_times_state_indicator)
	TextView stateIndicator;
	@BindView(R.id.txt_pray_time_date)
	TextView prayTimeDateTextView;
	@BindView(R.id.txt_pray_time_item_title)
	TextView prayTimeItemTextView;
	@BindView(R.id.txt_pray_time_item_hour)
	TextView prayTimeItemHourTextView;
	@BindView(R.id.txt_pray_time_countdown)
	TextView countDownTimerTextView;
	@BindView(R.id.myTextView)
	TextView prayTimesTitle;
	@BindView(R.id.fragment_pray_times_container)
	ConstraintLayout constraintLayout;
	@BindView(R.id.img_pray_times_header)
	ImageView headerImageView;
	@BindView(R.id.fl_pray_time_ad_holder)
	FrameLayout bottomAdHolder;
	/**
	 * Replaced on every updateFields run that has more than two seconds left; the previous timer
	 * is cancelled first so only one ticks at a time.
	 */
	CountDownTimer countDownTimer;
	KProgressHUD kProgressHUD;
	/**
	 * Entry whose date matches today; after yatsi it is swapped for the following day's entry so
	 * the date label and list show tomorrow.
	 */
	PrayTimesEntity todaysEntity;
	private ModuleViewType viewType;
	private static final String PARAM_VIEW_TYPE = "param_view_type";
	/**
	 * Single worker thread that runs the alarm rescheduling off the main thread after each
	 * successful fetch; shut down in onDestroy.
	 */
	ExecutorService executorService = Executors.newFixedThreadPool(1);
	/**
	 * Preference file and key holding the last fetched list as Gson JSON, read back in
	 * onViewCreated.
	 */
	public static final String PRAY_TIMES_CACHE_PREF_NAME = "pray_times_cache";
	public static final String PRAY_TIMES_CACHE_PREF_KEY = "pray_times_key";
	/**
	 * Days returned by the last response or restored from cache; null until one of those sets it,
	 * and updateFields does nothing while it is null.
	 */
	private List<PrayTimesEntity> prayTimesEntities15Days;
	private PrayTimesRecyclerViewAdapter adapter;
	PrayTimesCityEntity selectedCountryEntity;
	PrayTimesCityEntity selectedCityEntity;
	PrayTimesCityEntity selectedStateEntity;

	/**
	 * Guards loadAd so a banner that already loaded is not requested again; reset to false when
	 * loading fails.
	 */
	boolean isAdLoaded = false;

	/**
	 * Each of the three handlers adds a child fragment into the same holder with a slide animation
	 * and a back-stack entry, so Back removes it and returns to the times view.
	 */
	@SuppressLint("NonConstantResourceId")
	@Optional
	@OnClick(R.id.my_image_button_qibla_finder)
	public void onQiblaFindClicked() {
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

		fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, R.anim.slide_in_bottom, R.anim.slide_out_bottom);

		// Back-stack entry plus add rather than replace keeps this fragment's views and timer
		// alive underneath the child.
		fragmentTransaction.addToBackStack("QiblaFinderFragment");
		fragmentTransaction.add(R.id.fl_pray_times_fragment_holder, QiblaFinderFragment.newInstance());
		fragmentTransaction.commit();
	}

	/**
	 * The city and state labels open the same settings screen as the settings button.
	 */
	@SuppressLint("NonConstantResourceId")
	@Optional
	@OnClick({R.id.my_image_button_settings, R.id.txt_pray_times_city_indicator, R.id.txt_pray_times_state_indicator})
	public void onSettingsClicked() {
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

		fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, R.anim.slide_in_bottom, R.anim.slide_out_bottom);

		fragmentTransaction.addToBackStack("PrayTimesSettingsFragment");
		fragmentTransaction.add(R.id.fl_pray_times_fragment_holder, PrayTimesSettingsFragment.newInstance());
		fragmentTransaction.commit();
	}

	@SuppressLint("NonConstantResourceId")
	@Optional
	@OnClick(R.id.my_image_button_pray_times_religious_days)
	public void onPrayTimesReligiousDaysClicked() {
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

		fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, R.anim.slide_in_bottom, R.anim.slide_out_bottom);

		fragmentTransaction.addToBackStack("PrayTimesReligiousDaysFragment");
		fragmentTransaction.add(R.id.fl_pray_times_fragment_holder, PrayTimesReligiousDaysFragment.newInstance());
		fragmentTransaction.commit();
	}

	/**
	 * The view type travels as a serializable argument so it survives fragment re-creation.
	 */
	public static PrayTimesFragment newInstance(ModuleViewType viewType) {
		PrayTimesFragment fragment = new PrayTimesFragment();

		Bundle args = new Bundle();
		args.putSerializable(PARAM_VIEW_TYPE, viewType);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Falls back to FULL_SCREEN when no arguments are present; if arguments exist without the
		// key, getSerializable yields null.
		viewType = ModuleViewType.FULL_SCREEN;
		if (getArguments() != null) {
			viewType = (ModuleViewType) getArguments().getSerializable(PARAM_VIEW_TYPE);
		}
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View mView;
		// WIDGET inflates the compact layout; every other type, including null, gets the
		// full-screen layout.
		if (viewType == ModuleViewType.WIDGET) {
			mView = inflater.inflate(R.layout.fragment_pray_times_widget, container, false);
		} else {
			mView = inflater.inflate(R.layout.fragment_pray_times, container, false);
		}
		unbinder = ButterKnife.bind(this, mView);

		// Progress HUD shown during location lookup and network fetch, dismissed in both Retrofit
		// callbacks.
		kProgressHUD = KProgressHUD.create(mView.getContext());

		return mView;
	}

	/**
	 * Reverse-geocodes a coordinate with a Turkish-locale Geocoder and stores the result as the
	 * selected country and city, both in preferences and in the fields; exceptions, such as a
	 * Geocoder I/O failure, are printed and leave the selections unchanged.
	 */
	public void getAddress(double lat, double lng) {
		Geocoder geocoder = new Geocoder(getContext(), new Locale("tr", "TR"));

		try {
			// Asks for at most one address.
			List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);

			if (addressList != null) {
				String city = addressList.get(0).getAdminArea();
				String country = addressList.get(0).getCountryName();

				if (!TextUtils.isEmpty(country)) {
					String countrySlug = Utils.replaceAllTurkishCharacters(country.toLowerCase());

					// The slug is the lowercased name passed through
					// Utils.replaceAllTurkishCharacters; the display name takes the slug's first
					// letter uppercased in the Turkish locale and the rest of the original country
					// name.
					PrayTimesCityEntity oCity = new PrayTimesCityEntity("country", countrySlug, countrySlug.substring(0, 1).toUpperCase(new Locale("tr", "TR")) + country.substring(1));
					ForYouDataStorage.getInstance().savePrayTimesCountryPrefs(oCity);

					selectedCountryEntity = oCity;
				}

				// The city's display name is built from its slug alone, so both its first letter
				// and the remainder come from the slug.
				city = Utils.replaceAllTurkishCharacters(city.toLowerCase());

				PrayTimesCityEntity oCity = new PrayTimesCityEntity("city", city, city.substring(0, 1).toUpperCase(new Locale("tr", "TR")) + city.substring(1));
				ForYouDataStorage.getInstance().savePrayTimesCityPrefs(oCity);

				selectedCityEntity = oCity;
				return;
			}

			Log.d("PrayTimesFragment", "failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Selections are read before the permission callback runs, because the callback only
		// geocodes when neither country nor city is stored yet.
		selectedCountryEntity = ForYouDataStorage.getInstance().getPrayTimesCountryPrefs();
		selectedCityEntity = ForYouDataStorage.getInstance().getPrayTimesCityPrefs();
		selectedStateEntity = ForYouDataStorage.getInstance().getPrayTimesStatePrefs();

		// Ramazan mode swaps the header image, timer background and colours, and tints the city
		// indicator and its arrow drawable.
		if (CommonUtilities.isRamazanCardEnabled(getContext())) {
			headerImageView.setImageResource(R.drawable.bg_pray_times_ramazan);
			countDownTimerTextView.setBackgroundResource(R.drawable.bg_for_you_pray_times_timer_blue);
			constraintLayout.setBackgroundColor(Color.parseColor("#001326"));
			prayTimesTitle.setTextColor(Color.parseColor("#CCCDCB"));
			prayTimeDateTextView.setTextColor(Color.parseColor("#CCCDCB"));
			cityIndicator.setTextColor(Color.parseColor("#CCCDCB"));
			stateIndicator.setTextColor(Color.parseColor("#CCCDCB"));

			CommonUtilities.setTextViewDrawableColor(cityIndicator, Color.parseColor("#CCCDCB"));
			cityIndicator.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(view.getContext(), R.drawable.ic_down_arrow_white), null);
		}

		// Location permission, geocoding and the bottom banner apply only to the full-screen
		// layout; the widget relies on stored selections or reloadData's defaults.
		if (viewType == ModuleViewType.FULL_SCREEN) {
			PermissionListener permissionlistener = new PermissionListener() {
				@Override
				public void onPermissionGranted() {
					// Geocoding runs only for a first-time user with no stored country and city,
					// and only while the fragment is still attached.
					if (selectedCountryEntity == null && selectedCityEntity == null && !isRemoving() && !isDetached()) {
						kProgressHUD.show();

						if (ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
							LocationManager locationManager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
							if (locationManager != null) {
								// Uses the cached network fix without requesting a new one; with
								// no cached fix the selections stay empty and reloadData's
								// defaults apply.
								Location oLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

								if (oLocation != null) {
									getAddress(oLocation.getLatitude(), oLocation.getLongitude());
								}
							}

							// Called after getAddress so that reloadData, which re-reads the
							// stored selections, picks up the geocoded country and city.
							reloadData();

							// Posts the onboarding start event once onboarding has not been shown;
							// the 250 ms delay lets the layout settle first.
							if (!OnboardingDataStorage.getPrayTimes(view.getContext()))
								new Handler().postDelayed(
										() -> BusProvider.getInstance().post(new ForYouTitleHeader.ForYouOnBoardingStartEvent()), 250);
						}
					}
				}

				@Override
				public void onPermissionDenied(List<String> deniedPermissions) {
					// Without permission the fetch still runs, using stored or default selections.
					reloadData();

					if (!OnboardingDataStorage.getPrayTimes(view.getContext()))
						new Handler().postDelayed(
								() -> BusProvider.getInstance().post(new ForYouTitleHeader.ForYouOnBoardingStartEvent()), 250);
				}
			};

			// Only fine location is requested, while the granted branch accepts either fine or
			// coarse.
			TedPermission.create().setPermissionListener(permissionlistener).setPermissions(Manifest.permission.ACCESS_FINE_LOCATION).check();

			if (Consts.isAdActive) {
				loadAd();
			}
		}

		if (recyclerView != null) {
			adapter = new PrayTimesRecyclerViewAdapter();
			recyclerView.setAdapter(adapter);
			recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
		}

		// first load the previous data and then update data from internet
		String cache = CommonUtilities.getStringFromSharedPrefs(MynetHaberApp.getMynetApp(), PRAY_TIMES_CACHE_PREF_NAME, PRAY_TIMES_CACHE_PREF_KEY);
		// Restored data goes through updateFields immediately, so the timer and list show before
		// the network answers.
		if (!TextUtils.isEmpty(cache)) {
			prayTimesEntities15Days = new Gson()
					.fromJson(cache, new TypeToken<List<PrayTimesEntity>>() {
					}.getType());
			updateFields();
		}

		// When both selections are already stored, the network refresh starts here regardless of
		// the permission outcome.
		if (selectedCountryEntity != null && selectedCityEntity != null) {
			reloadData();
		}
	}

	/**
	 * Re-reads the stored selections, fills defaults, builds the request URL, updates the location
	 * labels and starts an asynchronous fetch whose reply replaces the held list and the cache.
	 */
	public void reloadData() {
		// An exception from the lifecycle checks is recorded and loading continues.
		try {
			if (isRemoving() || isDetached()) {
				return;
			}
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
			e.printStackTrace();
		}

		kProgressHUD.show();

		selectedCountryEntity = ForYouDataStorage.getInstance().getPrayTimesCountryPrefs();
		selectedCityEntity = ForYouDataStorage.getInstance().getPrayTimesCityPrefs();
		selectedStateEntity = ForYouDataStorage.getInstance().getPrayTimesStatePrefs();

		// Missing country and city default to Türkiye and İstanbul, and those defaults are saved
		// so later reads find them.
		if (selectedCountryEntity == null) {
			selectedCountryEntity = new PrayTimesCityEntity("country", "turkiye", "Türkiye");
			ForYouDataStorage.getInstance().savePrayTimesCountryPrefs(selectedCountryEntity);
		}

		if (selectedCityEntity == null) {
			selectedCityEntity = new PrayTimesCityEntity("city", "istanbul", "İstanbul");
			ForYouDataStorage.getInstance().savePrayTimesCityPrefs(selectedCityEntity);
		}

		ConfigEntity configEntity = ConfigStorage.getInstance().getConfigEntity();

		// Built-in URL used unless the config supplies a non-empty times URL.
		String urlString = String.format("https://news.example/yerel-haberler/api/prayer-times/times/%s/%s", selectedCountryEntity.getSlug(), selectedCityEntity.getSlug());

		// With a config URL the country and city slugs are appended as path segments, so the
		// builder encodes them.
		if (configEntity != null && !TextUtils.isEmpty(configEntity.sections.for_you.prayer_times.times_url)) {
			HttpUrl.Builder urlBuilder = HttpUrl.parse(configEntity.sections.for_you.prayer_times.times_url).newBuilder();
			urlBuilder.addPathSegment(selectedCountryEntity.getSlug()).addPathSegment(selectedCityEntity.getSlug());
			urlString = urlBuilder.toString();
		}

		// A state with a non-empty slug adds a third path segment to whichever base is chosen and
		// shows the state label; a state with an empty slug hides that label.
		if (selectedStateEntity != null && !TextUtils.isEmpty(selectedStateEntity.getSlug())) {
			if (configEntity != null && !TextUtils.isEmpty(configEntity.sections.for_you.prayer_times.times_url)) {
				HttpUrl.Builder urlBuilder = HttpUrl.parse(configEntity.sections.for_you.prayer_times.times_url).newBuilder();
				urlBuilder.addPathSegment(selectedCountryEntity.getSlug()).addPathSegment(selectedCityEntity.getSlug()).addPathSegment(selectedStateEntity.getSlug());
				urlString = urlBuilder.toString();
			} else {
				urlString = String.format("https://news.example/yerel-haberler/api/prayer-times/times/%s/%s/%s", selectedCountryEntity.getSlug(), selectedCityEntity.getSlug(), selectedStateEntity.getSlug());
			}

			if (stateIndicator != null) {
				stateIndicator.setText(selectedStateEntity.getName());
				stateIndicator.setVisibility(View.VISIBLE);
			}
		} else if (selectedStateEntity != null && TextUtils.isEmpty(selectedStateEntity.getSlug())) {
			stateIndicator.setVisibility(View.GONE);
		}

		if (cityIndicator != null) cityIndicator.setText(selectedCityEntity.getName());

		// The callbacks arrive on the main thread, so they can touch the HUD and views directly.
		RetrofitManager.getInstance()
				.getAPI(DataAPI.class)
				.getPrayTimesOfCity(urlString)
				.enqueue(new Callback<List<PrayTimesEntity>>() {
					@Override
					public void onResponse(Call<List<PrayTimesEntity>> call, Response<List<PrayTimesEntity>> response) {
						try {
							kProgressHUD.dismiss();

							// The raw body is cached before the fields are updated. A null body is
							// not cached, so the last stored list is kept, and updateFields then
							// returns early.
							if (response.body() != null)
								CommonUtilities.saveStringToSharedPrefs(MynetHaberApp.getMynetApp(), PRAY_TIMES_CACHE_PREF_NAME, PRAY_TIMES_CACHE_PREF_KEY, new Gson().toJson(response.body()));
							// The held list is replaced even with a null body, and updateFields
							// then leaves the current display as it is.
							prayTimesEntities15Days = response.body();

							// Alarm rescheduling is queued on the single worker thread so it does
							// not block the UI.
							executorService.execute(() -> MynetHaberApp.getMynetApp().updatePrayTimesAlarms());

							updateFields();
						} catch (Exception e) {
							e.printStackTrace();
							FirebaseCrashlytics.getInstance().recordException(e);
						}
					}

					// On failure only the HUD is dismissed; the list restored from cache stays
					// displayed.
					@Override
					public void onFailure(Call<List<PrayTimesEntity>> call, Throwable t) {
						try {
							kProgressHUD.dismiss();

							t.printStackTrace();
						} catch (Exception e) {
							e.printStackTrace();
							FirebaseCrashlytics.getInstance().recordException(e);
						}
					}
				});
	}

	/**
	 * Locates today's entry in the held list, picks the next prayer from the current clock time,
	 * starts the countdown and refreshes the date label and adapter; any parse error is recorded
	 * to Crashlytics.
	 */
	public void updateFields() {
		if (prayTimesEntities15Days == null) return;

		// Today's date as yyyy-MM-dd, matched against each entry's date string ignoring case.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr", "TR"));
		String startDateString = sdf.format(new Date());

		PrayTimesEntity oNextDayData = null;
		boolean isTodayFound = false;

		// The entry after today's in the list is kept as the source for tomorrow's imsak.
		for (int i = 0; i < prayTimesEntities15Days.size(); i++) {
			if (startDateString.equalsIgnoreCase(prayTimesEntities15Days.get(i).getDate())) {
				todaysEntity = prayTimesEntities15Days.get(i);
				isTodayFound = true;

				// When today is the last entry there is no next day, so after yatsi no imsak
				// countdown can be built.
				if (i == (prayTimesEntities15Days.size() - 1)) {
					oNextDayData = null;
				} else {
					oNextDayData = prayTimesEntities15Days.get(i + 1);
				}
				break;
			}
		}

		// A list without today's date changes nothing on screen.
		if (!isTodayFound) return;

		try {
			// Both now and the prayer times are parsed as time of day only, so they share the same
			// base date and compare directly; stored times are HH:mm, hence the appended seconds.
			SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", new Locale("tr", "TR"));

			String now = format.format(new Date());

			Date nowDate = format.parse(now);

			Date imsak = format.parse(todaysEntity.getImsak() + ":00");
			Date gunes = format.parse(todaysEntity.getGunes() + ":00");
			Date ogle = format.parse(todaysEntity.getOgle() + ":00");
			Date ikindi = format.parse(todaysEntity.getIkindi() + ":00");
			Date aksam = format.parse(todaysEntity.getAksam() + ":00");
			Date yatsi = format.parse(todaysEntity.getYatsi() + ":00");
			Date mn = format.parse("00:00:00");

			String upNextItem = "";
			String upNextTime = "";
			long timeInMills = 0;

			// Each range includes its start time, so a time exactly on a prayer boundary moves on
			// to the next prayer. Indexes 1 to 5 follow the daily order gunes to yatsi, and 0 is
			// imsak.
			if (nowDate.compareTo(imsak) >= 0 && nowDate.compareTo(gunes) < 0) {
				upNextItem = "Güneş";
				upNextTime = todaysEntity.getGunes();
				timeInMills = gunes.getTime() - nowDate.getTime();
				todaysEntity.setUpNextPrayTimeIndex(1);
			} else if (nowDate.compareTo(gunes) >= 0 && nowDate.compareTo(ogle) < 0) {
				upNextItem = "Öğle";
				upNextTime = todaysEntity.getOgle();
				timeInMills = ogle.getTime() - nowDate.getTime();
				todaysEntity.setUpNextPrayTimeIndex(2);
			} else if (nowDate.compareTo(ogle) >= 0 && nowDate.compareTo(ikindi) < 0) {
				upNextItem = "İkindi";
				upNextTime = todaysEntity.getIkindi();
				timeInMills = ikindi.getTime() - nowDate.getTime();
				todaysEntity.setUpNextPrayTimeIndex(3);
			} else if (nowDate.compareTo(ikindi) >= 0 && nowDate.compareTo(aksam) < 0) {
				upNextItem = "Akşam";
				upNextTime = todaysEntity.getAksam();
				timeInMills = aksam.getTime() - nowDate.getTime();
				todaysEntity.setUpNextPrayTimeIndex(4);
			} else if (nowDate.compareTo(aksam) >= 0 && nowDate.compareTo(yatsi) < 0) {
				upNextItem = "Yatsı";
				upNextTime = todaysEntity.getYatsi();
				timeInMills = yatsi.getTime() - nowDate.getTime();
				todaysEntity.setUpNextPrayTimeIndex(5);
			} else {
				// past midnight the imsak time of the current entry is used
				if (nowDate.compareTo(imsak) < 0) {
					oNextDayData = todaysEntity;
				}

				// Both from yatsi to midnight and from midnight to imsak a next-day imsak is
				// shifted by 24 hours and the result taken modulo 24 hours. Example: at 23:00 with
				// imsak 05:30, 29:30 minus 23:00 gives 6:30; at 02:00 with imsak 05:30, 29:30
				// minus 02:00 gives 27:30, which modulo 24 becomes 3:30.
				if (oNextDayData != null) {
					upNextTime = oNextDayData.getImsak();
					Date oDate = format.parse(oNextDayData.getImsak() + ":00");
					oDate.setTime(oDate.getTime() + TimeUnit.HOURS.toMillis(24));
					timeInMills = (oDate.getTime() - nowDate.getTime()) % TimeUnit.HOURS.toMillis(24);
					// Ensures the remaining time is non-negative.
					timeInMills = timeInMills < 0 ? (timeInMills * -1) : timeInMills;

					// The index is set on the current entry before todaysEntity is switched to the
					// entry supplying the imsak time.
					todaysEntity.setUpNextPrayTimeIndex(0);
					todaysEntity = oNextDayData;
					upNextItem = "İmsak";
				}
			}

			// Only the widget layout has the next-prayer name and hour fields; without a next day
			// both stay empty.
			if (viewType == ModuleViewType.WIDGET) {
				prayTimeItemTextView.setText(upNextItem);
				prayTimeItemHourTextView.setText(upNextTime);
			}

			// At 2000 ms or less, including the no-next-day case of zero, no timer starts and the
			// label shows zero, so onFinish will not refresh the screen.
			if (timeInMills > 2000) {
				if (countDownTimer != null) countDownTimer.cancel();

				countDownTimer = new CountDownTimer(timeInMills, 1000) {

					@Override
					public void onTick(long millisUntilFinished) {

						// Whole hours, then minutes and seconds left over. Example: 3,725,000 ms
						// gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720 = 5 seconds, shown as
						// 01:02:05.
						String hms = String.format(Locale.getDefault(), FORMAT,
								TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
								TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
								TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

						if (countDownTimerTextView != null)
							countDownTimerTextView.setText(hms);
					}

					@Override
					public void onFinish() {
						// Recomputes everything when the countdown ends, which moves to the
						// following prayer and starts a new timer.
						updateFields();
					}
				}.start();
			} else {
				if (countDownTimerTextView != null)
					countDownTimerTextView.setText("00:00:00");
			}

			if (prayTimeDateTextView != null) {
				SimpleDateFormat resultFormat = new SimpleDateFormat(
						"yyyy-MM-dd", new Locale("tr", "TR"));
				// Shows the entry's date in Turkish long form, which is tomorrow's date after
				// yatsi.
				Date odate = resultFormat.parse(todaysEntity.getDate());
				DateFormat df1 = DateFormat.getDateInstance(DateFormat.LONG,
						new Locale("tr", "TR"));
				prayTimeDateTextView.setText(df1.format(odate));
			}

			if (adapter != null) {
				adapter.setData(todaysEntity);
			}

			if (recyclerView != null) {
				// Scrolls to the top when the next prayer lies in the first half of the adapter's
				// items, otherwise to the bottom; with six items, index 2 scrolls to 0 and index 4
				// to the last row.
				recyclerView.smoothScrollToPosition(todaysEntity.getUpNextPrayTimeIndex() < (adapter.getItemCount() / 2) ? 0 : (adapter.getItemCount() - 1));
			}

		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
			e.printStackTrace();
		}

	}

	/**
	 * Requests a single banner for the bottom holder using the widget_footer unit from the ads
	 * config; nothing is requested when that config is missing or disabled.
	 */
	public void loadAd() {
		if (!isAdLoaded) {
			String keywords = "widget_namazvakti";
			String object = "widget_namazvakti";

			ArrayList<ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity> customTargetingKeys = new ArrayList<>();
			customTargetingKeys.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("Keywords", keywords));
			customTargetingKeys.add(new ConfigEntity.ConfigSettingsEntity.AdsConfigEntity.ContentAdsEntity.AndroidEntity.AdsEntity.ParamsEntity("mynet_app", object));

			// Custom targeting sends the same value under Keywords and mynet_app.
			AdManagerAdRequest.Builder adRequest = AdManagerTools.getPublisherAdBuilder(getContext(), "", null, customTargetingKeys, "", "", "",new String[]{null});
			ConfigEntity.ConfigSettingsEntity.AdsConfigEntity oAdsConfigEntity = ConfigStorage.getInstance().getAdsConfigEntity();

			if (oAdsConfigEntity != null && oAdsConfigEntity.other_ads.android.widget_footer.enabled) {
				AdManagerAdView adView = new AdManagerAdView(getContext());
				adView.setAdUnitId(oAdsConfigEntity.other_ads.android.widget_footer.code);
				adView.setAdSizes(AdSize.BANNER);

				try {
					adView.loadAd(adRequest.build());
				} catch (Exception e) {
					Utils.logExceptionToCrashlytics(e);
					adView.loadAd(adRequest.build());
				}

				// The listener is attached after loadAd is called, so it only hears events
				// delivered after this point.
				adView.setAdListener(new AdListener() {
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						super.onAdFailedToLoad(loadAdError);
						bottomAdHolder.setVisibility(View.GONE);
						isAdLoaded = false;
					}

					@Override
					public void onAdLoaded() {
						super.onAdLoaded();

						// The ad view is detached from any earlier parent before being added,
						// because a view can have only one parent.
						if (adView.getParent() != null) {
							((ViewGroup) adView.getParent()).removeView(adView);
						}

						bottomAdHolder.addView(adView);
						// While the onboarding overlay shows, the banner is added but kept hidden.
						if (OnboardingPrayTimesView.isOnboardingShowing) {
							bottomAdHolder.setVisibility(View.GONE);
						} else {
							bottomAdHolder.setVisibility(View.VISIBLE);
						}
						isAdLoaded = true;

						if (todaysEntity != null && recyclerView != null) {
							// After the banner changes the layout, the list is scrolled again
							// after 300 ms using the same half-way rule as updateFields.
							recyclerView.postDelayed(new Runnable() {
								@Override
								public void run() {
									if (recyclerView != null) {
										recyclerView.smoothScrollToPosition(todaysEntity.getUpNextPrayTimeIndex() < (adapter.getItemCount() / 2) ? 0 : (adapter.getItemCount() - 1));
									}
								}
							}, 300);
						}
					}
				});
			}
		}
	}

	/**
	 * Otto delivers a posted PrayTimesReloadEvent here, and reloadData then picks up whatever
	 * selection is stored at that moment.
	 */
	@Subscribe
	public void onPrayTimesDataReloadEventReceived(PrayTimesReloadEvent prayTimesReloadEvent) {
		reloadData();
	}

	@Override
	public void onDestroyView() {
		// Stops the timer so its ticks and onFinish no longer touch views that are being torn
		// down.
		if (countDownTimer != null) countDownTimer.cancel();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		if (countDownTimer != null) countDownTimer.cancel();
		// The worker thread is stopped only when the fragment itself is destroyed, not when its
		// view is.
		executorService.shutdown();
		super.onDestroy();
	}

	/**
	 * Empty marker type carried on the bus to request a reload.
	 */
	public static class PrayTimesReloadEvent {

	}
}
