/*
 * Renders the large pray-times widget. On each update it loads cached daily times, then requests
 * fresh times for the stored country and city slugs, and caches whatever arrives. updateFields
 * finds today's entry and picks the next pray time from the current clock time. It highlights that
 * time and runs a one-second countdown that pushes the shared RemoteViews to the widget manager on
 * each tick. Updates come from the framework's standard broadcasts or from the base class's minute
 * alarm, which onReceive turns into onUpdate for every placed widget.
 */
package com.lorneto.android.mynetapp.widget.praytimes;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.common.reflect.TypeToken;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.lorneto.android.mynetapp.MynetHaberApp;
import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.datastorage.ConfigStorage;
import com.lorneto.android.mynetapp.datastorage.ForYouDataStorage;
import com.lorneto.android.mynetapp.httpconnections.DataAPI;
import com.lorneto.android.mynetapp.httpconnections.RetrofitManager;
import com.lorneto.android.mynetapp.httpconnections.entities.ConfigEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesCityEntity;
import com.lorneto.android.mynetapp.httpconnections.entities.PrayTimesEntity;
import com.lorneto.android.mynetapp.push.CommonUtilities;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementation of App Widget functionality.
 */
public class PrayTimesBig extends BasePrayTimesAppWidget
{
	/**
	 * Static and shared by all placed widgets, so starting a countdown for one widget cancels the
	 * countdown running for any other.
	 */
	public static CountDownTimer countDownTimer;

	/**
	 * Builds one RemoteViews, renders the cached data into it at once, and then enqueues a network
	 * request whose callback renders into the same object.
	 */
	static void updateAppWidget( Context context, AppWidgetManager appWidgetManager,
			int appWidgetId )
	{
		RemoteViews views = new RemoteViews( context.getPackageName(), R.layout.pray_times_big );
		final RemoteViews finalViews = views;

		// The cache holds the JSON written by the previous successful response; when it is empty,
		// nothing is rendered until the network answers.
		String pref = CommonUtilities.getStringFromSharedPrefs( MynetHaberApp.getMynetApp(), "pray_times_cache", "pray_times_key" );
		if ( !TextUtils.isEmpty( pref ) )
		{
			Gson gson = new Gson();
			Type type = new TypeToken<List<PrayTimesEntity>>()
			{
			}.getType();
			// Replaces the static list that updateFields reads, so the cached days are shown
			// before the request completes.
			prayTimesEntities15Days = gson.fromJson( pref, type );
			updateFields( finalViews, appWidgetManager, appWidgetId );
		}
		PrayTimesCityEntity prayTimesCountryReadyForFromStorage = ForYouDataStorage.getInstance().getPrayTimesCountryPrefs();
		PrayTimesCityEntity prayTimesCityReadyForFromStorage = ForYouDataStorage.getInstance().getPrayTimesCityPrefs();

		// When no country has been chosen yet, a default is stored, so later reads, including the
		// city name read in updateFields, find a value.
		if ( prayTimesCountryReadyForFromStorage == null )
		{
			prayTimesCountryReadyForFromStorage = new PrayTimesCityEntity( "country", "turkiye",
					"Türkiye" );
			ForYouDataStorage.getInstance()
					.savePrayTimesCountryPrefs( prayTimesCountryReadyForFromStorage );
		}

		if ( prayTimesCityReadyForFromStorage == null )
		{
			prayTimesCityReadyForFromStorage = new PrayTimesCityEntity( "city", "istanbul", "İstanbul" );
			ForYouDataStorage.getInstance().savePrayTimesCityPrefs( prayTimesCityReadyForFromStorage );
		}

		// Fallback URL built from the same two slugs; it is used when no config exists or the
		// config's times_url is empty.
		String REQ_URL = String.format( "https://www.newsportal.example/yerel-haberler/api/prayer-times/times/%s/%s",
				prayTimesCountryReadyForFromStorage.getSlug(), prayTimesCityReadyForFromStorage.getSlug() );
		String PRAY_TIMES_URL = null;
		ConfigEntity config = ConfigStorage.getInstance().getConfigEntity();
		if ( config != null )
		{
			if ( !TextUtils.isEmpty( config.sections.for_you.prayer_times.times_url ) )
			{
				// HttpUrl.parse returns null for an unparseable URL, in which case newBuilder
				// throws.
				HttpUrl url = HttpUrl.parse( config.sections.for_you.prayer_times.times_url );
				// The country slug first, then the city slug.
				PRAY_TIMES_URL = url.newBuilder().addPathSegment( prayTimesCountryReadyForFromStorage.getSlug() )
						.addPathSegment( prayTimesCityReadyForFromStorage.getSlug() ).toString();
			}
			else
			{
				//load static url
				PRAY_TIMES_URL = REQ_URL;
			}
		}
		else
		{
			//load static url
			PRAY_TIMES_URL = REQ_URL;
		}
		DataAPI service = RetrofitManager.getInstance().getAPI( DataAPI.class );
		// Asynchronous: this method returns and pushes the views before the response arrives, and
		// the callback later renders the fresh data into finalViews.
		service.getPrayTimesOfCity( PRAY_TIMES_URL ).enqueue( new Callback<List<PrayTimesEntity>>()
		{
			@Override
			public void onResponse( Call<List<PrayTimesEntity>> call,
					Response<List<PrayTimesEntity>> response )
			{
				try
				{
					// A non-null body is cached as JSON for the next updateAppWidget call before it
					// replaces the static list.
					if ( response.body() != null )
					{
						CommonUtilities.saveStringToSharedPrefs( MynetHaberApp.getMynetApp(), "pray_times_cache", "pray_times_key", new Gson().toJson( response.body() ) );
						prayTimesEntities15Days = response.body();
					}
					// Runs even for a null body, re-rendering from whatever list is already
					// loaded.
					updateFields( finalViews, appWidgetManager, appWidgetId );
				}
				catch ( Exception e )
				{
					e.printStackTrace();
					// Rendering errors are logged and reported to Crashlytics; the widget keeps
					// its previous content.
					FirebaseCrashlytics.getInstance().recordException( e );
				}
			}

			@Override
			public void onFailure( Call<List<PrayTimesEntity>> call, Throwable t )
			{
				// On network failure the widget keeps showing the cached data rendered earlier.
				t.printStackTrace();
				FirebaseCrashlytics.getInstance().recordException( t );
			}
		} );

		// Instruct the widget manager to update the widget

		appWidgetManager.updateAppWidget( appWidgetId, views );
	}

	/**
	 * Finds today's entry, works out the next pray time and the remaining milliseconds, colours
	 * and fills the views, and then starts or schedules the countdown. Errors within today's entry
	 * are reported, not thrown.
	 */
	private static void updateFields( RemoteViews views, AppWidgetManager appWidgetManager,
			int appWidgetId )
	{
		// Nothing is rendered until the cache or the network has supplied a list.
		if ( prayTimesEntities15Days != null )
		{
			PrayTimesEntity itemToRead = null;
			PrayTimesEntity nextDayItemAsTomorrow = null;

			// Entry dates are compared as yyyy-MM-dd text against the device's current date.
			String today = new SimpleDateFormat( "yyyy-MM-dd", new Locale( "tr", "TR" ) ).format( new Date() );

			for ( int i = 0; i < prayTimesEntities15Days.size(); i++ )
			{
				if ( today.equalsIgnoreCase( prayTimesEntities15Days.get( i ).getDate() ) )
				{
					itemToRead = prayTimesEntities15Days.get( i );
					try
					{
						// The following list entry serves as tomorrow; for the last entry,
						// tomorrow stays null.
						if ( i == prayTimesEntities15Days.size() - 1 )
						{
							//last day in the list has no next day
						}
						else
						{
							nextDayItemAsTomorrow = prayTimesEntities15Days.get( i + 1 );
						}

						SimpleDateFormat dateFormat = new SimpleDateFormat( "HH:mm:ss", new Locale( "tr", "TR" ) );
						// Formatting and re-parsing keeps only the time of day, so the current
						// time and the "HH:mm" entries parsed below all fall on the same epoch day
						// and compare directly.
						Date currentTimeAsDate = dateFormat.parse( dateFormat.format( new Date() ) );

						Date imsakAsDate = dateFormat.parse( itemToRead.getImsak() + ":00" );
						Date gunesAsDate = dateFormat.parse( itemToRead.getGunes() + ":00" );
						Date ogleAsDate = dateFormat.parse( itemToRead.getOgle() + ":00" );
						Date ikindiAsDate = dateFormat.parse( itemToRead.getIkindi() + ":00" );
						Date aksamAsDate = dateFormat.parse( itemToRead.getAksam() + ":00" );
						Date yatsiAsDate = dateFormat.parse( itemToRead.getYatsi() + ":00" );

						String upcomingPrayTimeName = "";
						long diff = 0;
						// Each branch takes the half-open interval between two consecutive times,
						// e.g. at 12:00 with gunes 06:50 and ogle 13:10 it picks Öğle with a diff
						// of 70 minutes.
						if ( currentTimeAsDate.compareTo( imsakAsDate ) >= 0 && currentTimeAsDate.compareTo( gunesAsDate ) < 0 )
						{
							upcomingPrayTimeName = "Güneş";
							diff = gunesAsDate.getTime() - currentTimeAsDate.getTime();
							// The index is stored on the entry; 0 means imsak, and then 1 to 5
							// follow gunes to yatsi.
							itemToRead.setUpNextPrayTimeIndex( 1 );
						}
						else if ( currentTimeAsDate.compareTo( gunesAsDate ) >= 0 && currentTimeAsDate.compareTo( ogleAsDate ) < 0 )
						{
							upcomingPrayTimeName = "Öğle";
							diff = ogleAsDate.getTime() - currentTimeAsDate.getTime();
							itemToRead.setUpNextPrayTimeIndex( 2 );
						}
						else if ( currentTimeAsDate.compareTo( ogleAsDate ) >= 0 && currentTimeAsDate.compareTo( ikindiAsDate ) < 0 )
						{
							upcomingPrayTimeName = "İkindi";
							diff = ikindiAsDate.getTime() - currentTimeAsDate.getTime();
							itemToRead.setUpNextPrayTimeIndex( 3 );
						}
						else if ( currentTimeAsDate.compareTo( ikindiAsDate ) >= 0 && currentTimeAsDate.compareTo( aksamAsDate ) < 0 )
						{
							upcomingPrayTimeName = "Akşam";
							diff = aksamAsDate.getTime() - currentTimeAsDate.getTime();
							itemToRead.setUpNextPrayTimeIndex( 4 );
						}
						else if ( currentTimeAsDate.compareTo( aksamAsDate ) >= 0 && currentTimeAsDate.compareTo( yatsiAsDate ) < 0 )
						{
							upcomingPrayTimeName = "Yatsı";
							diff = yatsiAsDate.getTime() - currentTimeAsDate.getTime();
							itemToRead.setUpNextPrayTimeIndex( 5 );
						}
						else
						{
							// next is imsak; counted from today's times before today's imsak, else from tomorrow's when listed
							if ( currentTimeAsDate.compareTo( imsakAsDate ) < 0 || nextDayItemAsTomorrow == null )
							{
								// Before today's imsak, or when tomorrow is not listed, today's
								// imsak is used.
								nextDayItemAsTomorrow = itemToRead;
							}
							if ( nextDayItemAsTomorrow != null )
							{
								Date imsakTomorrowAsDate = dateFormat.parse( nextDayItemAsTomorrow.getImsak() + ":00" );
								// Adding 24 hours and then taking the result modulo 24 hours gives
								// the wrap-around gap. At 23:00 with an imsak of 05:28, that is
								// 29:28 − 23:00 = 6h28m. At 03:00 with an imsak of 05:30, it is
								// 26:30 − 03:00 = 26h30m, which mod 24h gives 2h30m.
								imsakTomorrowAsDate.setTime( imsakTomorrowAsDate.getTime() + TimeUnit.HOURS
										.toMillis( 24 ) );
								diff = ( imsakTomorrowAsDate.getTime() - currentTimeAsDate
										.getTime() ) % TimeUnit.HOURS
										.toMillis( 24 );
								if ( diff < 0 )
								{
									diff *= -1;
								}
								itemToRead.setUpNextPrayTimeIndex( 0 );
								upcomingPrayTimeName = "İmsak";
								// After the index is set, the displayed times switch to the entry
								// that supplied the imsak, so after yatsi the widget shows
								// tomorrow's times.
								itemToRead = nextDayItemAsTomorrow;
							}
						}

						//All times and other texts normal
						int defaultTextsColor = Color.parseColor( "#87AFA0" );
						// Every label is first reset to the default colour, so the previously
						// highlighted time does not stay dark after the next time moves on.
						views.setTextColor( R.id.txt_app_widget_pray_time_hour_imsak, defaultTextsColor );
						views.setTextColor( R.id.txt_app_widget_pray_time_hour_gunes, defaultTextsColor );
						views.setTextColor( R.id.txt_app_widget_pray_time_hour_ogle, defaultTextsColor );
						views.setTextColor( R.id.txt_app_widget_pray_time_hour_ikindi, defaultTextsColor );
						views.setTextColor( R.id.txt_app_widget_pray_time_hour_aksam, defaultTextsColor );
						views.setTextColor( R.id.txt_app_widget_pray_time_hour_yatsi, defaultTextsColor );

						views.setTextColor( R.id.txt_app_widget_pray_imsak, defaultTextsColor );
						views.setTextColor( R.id.txt_app_widget_pray_gunes, defaultTextsColor );
						views.setTextColor( R.id.txt_app_widget_pray_ogle, defaultTextsColor );
						views.setTextColor( R.id.txt_app_widget_pray_ikindi, defaultTextsColor );
						views.setTextColor( R.id.txt_app_widget_pray_aksam, defaultTextsColor );
						views.setTextColor( R.id.txt_app_widget_pray_yatsi, defaultTextsColor );


						views.setTextViewText( R.id.txt_app_widget_pray_time_hour_imsak, itemToRead.getImsak() );
						views.setTextViewText( R.id.txt_app_widget_pray_time_hour_gunes, itemToRead.getGunes() );
						views.setTextViewText( R.id.txt_app_widget_pray_time_hour_ogle, itemToRead.getOgle() );
						views.setTextViewText( R.id.txt_app_widget_pray_time_hour_ikindi, itemToRead.getIkindi() );
						views.setTextViewText( R.id.txt_app_widget_pray_time_hour_aksam, itemToRead.getAksam() );
						views.setTextViewText( R.id.txt_app_widget_pray_time_hour_yatsi, itemToRead.getYatsi() );

						// The shown date is the device's current date, even when the hours come
						// from tomorrow's entry.
						views.setTextViewText( R.id.txt_pray_app_widget_date, new SimpleDateFormat( "dd.MM.yyyy" )
								.format( new Date() ) );

						// Reads the stored city again; updateAppWidget saves a default when none
						// exists.
						views.setTextViewText( R.id.txt_pray_app_widget_city, ForYouDataStorage.getInstance().getPrayTimesCityPrefs().getName() );

						// The bold span is built here, but only the plain name drives the switch
						// below.
						SpannableString upcomingVakitName = new SpannableString( upcomingPrayTimeName );
						SpannableStringBuilder builder = new SpannableStringBuilder();
						upcomingVakitName.setSpan( new StyleSpan( Typeface.BOLD ), 0, upcomingPrayTimeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
						builder.append( upcomingVakitName );

						// Darkens the hour and label of the upcoming time; the names must match
						// the strings assigned above exactly.
						switch ( upcomingPrayTimeName )
						{
							case "İmsak" :
								views.setTextColor( R.id.txt_app_widget_pray_time_hour_imsak, Color.BLACK );
								views.setTextColor( R.id.txt_app_widget_pray_imsak, Color.BLACK );
								break;
							case "Güneş" :
								views.setTextColor( R.id.txt_app_widget_pray_time_hour_gunes, Color.BLACK );
								views.setTextColor( R.id.txt_app_widget_pray_gunes, Color.BLACK );
								break;
							case "Öğle" :
								views.setTextColor( R.id.txt_app_widget_pray_time_hour_ogle, Color.BLACK );
								views.setTextColor( R.id.txt_app_widget_pray_ogle, Color.BLACK );
								break;
							case "İkindi" :
								views.setTextColor( R.id.txt_app_widget_pray_time_hour_ikindi, Color.BLACK );
								views.setTextColor( R.id.txt_app_widget_pray_ikindi, Color.BLACK );
								break;
							case "Akşam" :
								views.setTextColor( R.id.txt_app_widget_pray_time_hour_aksam, Color.BLACK );
								views.setTextColor( R.id.txt_app_widget_pray_aksam, Color.BLACK );
								break;
							case "Yatsı" :
								views.setTextColor( R.id.txt_app_widget_pray_time_hour_yatsi, Color.BLACK );
								views.setTextColor( R.id.txt_app_widget_pray_yatsi, Color.BLACK );
								break;
						}

						// Below about two seconds the countdown is skipped, to avoid starting
						// near-zero timers when a time is reached.
						if ( diff > 2000 )
						{
							// Cancels the previous countdown before a new one starts, so only one
							// ticks at a time.
							if ( countDownTimer != null )
							{
								countDownTimer.cancel();
							}
							countDownTimer = new CountDownTimer( diff, 1000 )
							{

								public void onTick( long millisUntilFinished )
								{
									// Formats the remaining time as hours:minutes:seconds, e.g.
									// 3725000 ms gives 01:02:05.
									String year = String.format( Locale.getDefault(), "%02d:%02d:%02d",
											TimeUnit.MILLISECONDS.toHours( millisUntilFinished ),
											TimeUnit.MILLISECONDS.toMinutes( millisUntilFinished ) -
													TimeUnit.HOURS.toMinutes(
															TimeUnit.MILLISECONDS
																	.toHours( millisUntilFinished ) ),
											TimeUnit.MILLISECONDS.toSeconds( millisUntilFinished ) -
													TimeUnit.MINUTES.toSeconds(
															TimeUnit.MILLISECONDS.toMinutes(
																	millisUntilFinished ) ) );

									// Each tick pushes the whole RemoteViews, including the
									// highlight set above, to the widget manager.
									views.setTextViewText( R.id.appwidget_text, year );
									appWidgetManager.updateAppWidget( appWidgetId, views );
								}

								// Two seconds after reaching zero, it recomputes the next time,
								// which by then lies in the next interval.
								public void onFinish()
								{
									final Handler handler = new Handler();
									handler.postDelayed( new Runnable()
									{
										@Override
										public void run()
										{
											updateFields( views, appWidgetManager, appWidgetId );
										}
									}, 2000 );
								}

							}.start();

						}
						else
						{
							// With no usable countdown, it shows zeros and retries the whole
							// computation after three seconds.
							final Handler handler = new Handler();
							handler.postDelayed( new Runnable()
							{
								@Override
								public void run()
								{
									updateFields( views, appWidgetManager, appWidgetId );
								}
							}, 3000 );
							views.setTextViewText( R.id.appwidget_text, "00:00:00" );
							appWidgetManager.updateAppWidget( appWidgetId, views );
						}

					}
					catch ( Exception e )
					{
						// Parse errors in the entry's times end rendering for this pass; the views
						// keep their previous content.
						FirebaseCrashlytics.getInstance().recordException( e );
						e.printStackTrace();
					}
					// Only the first entry matching today is used.
					break;
				}
			}
		}
	}

	@Override
	public void onUpdate( Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds )
	{
		// There may be multiple widgets active, so update all of them
		for ( int appWidgetId : appWidgetIds )
		{
			// Each widget ID gets its own RemoteViews and network request.
			updateAppWidget( context, appWidgetManager, appWidgetId );
		}
	}

	@Override
	public void onReceive( Context context, Intent intent )
	{
		// The superclass handles the standard widget broadcasts, which call onEnabled, onDisabled
		// and onUpdate.
		super.onReceive( context, intent );

		// The alarm's custom action is not a standard widget broadcast, so it is turned into
		// onUpdate here for every placed PrayTimesBig widget.
		if ( BasePrayTimesAppWidget.ACTION_AUTO_UPDATE.equals( intent.getAction() ) )
		{
			Log.d( "PrayTimesBigWidget", "Broadcast received, auto_update" );

			ComponentName bigWidget = new ComponentName( context, PrayTimesBig.class );
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance( context );
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds( bigWidget );
			onUpdate( context, appWidgetManager, appWidgetIds );
		}
	}
}
