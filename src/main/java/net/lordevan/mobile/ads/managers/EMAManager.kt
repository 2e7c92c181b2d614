/*
 * Fetches an ad configuration (the "app view") from the ad server, parses its sessions, profile
 * targeting and ad zones into models, and hands out banner, native, sticky and app-open managers
 * built from those models. It is one shared instance that registers itself for process foreground
 * and background events. Those events, together with a main-looper timer, re-send the app view
 * request at the interval the server returns. Banner and native loads requested before any ads are
 * parsed are queued, then replayed on the main thread once a response arrives, which also
 * initializes Criteo 100 ms later. Every Google Ad Manager request is built from profile values,
 * the app version, merged targeting, the content URL and an optional Criteo bid. Call init with an
 * Activity first, because it creates local storage and sets the application that the later calls
 * read.
 */
package net.lordevan.mobile.ads.managers

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.criteo.publisher.Criteo
import com.criteo.publisher.CriteoInitException
import com.criteo.publisher.model.AdSize
import com.criteo.publisher.model.AdUnit
import com.criteo.publisher.model.BannerAdUnit
import com.criteo.publisher.model.InterstitialAdUnit
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import java.io.IOException
import java.sql.Timestamp
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import net.lordevan.mobile.ads.helpers.AdsDisplayListener
import net.lordevan.mobile.ads.helpers.AppViewParserListener
import net.lordevan.mobile.ads.helpers.EMASettings
import net.lordevan.mobile.ads.managers.DebugManager.Companion.printLog
import net.lordevan.mobile.ads.managers.ad.AdStatusListener
import net.lordevan.mobile.ads.managers.ad.AppOpenAdManager
import net.lordevan.mobile.ads.managers.ad.DFPBannerManager
import net.lordevan.mobile.ads.managers.ad.DFPNativeBannerManager
import net.lordevan.mobile.ads.managers.display.InterstitialDisplayManager
import net.lordevan.mobile.ads.miscellaneous.AdTestingType
import net.lordevan.mobile.ads.miscellaneous.AdType
import net.lordevan.mobile.ads.miscellaneous.AdType.APP_OPEN
import net.lordevan.mobile.ads.miscellaneous.AdType.DFP_BANNER
import net.lordevan.mobile.ads.miscellaneous.AdType.DFP_INTERSTIAL
import net.lordevan.mobile.ads.miscellaneous.AdType.DFP_STICKY
import net.lordevan.mobile.ads.miscellaneous.AdType.MIDROLL
import net.lordevan.mobile.ads.miscellaneous.AdType.MRAID
import net.lordevan.mobile.ads.miscellaneous.AdType.NATIVE
import net.lordevan.mobile.ads.miscellaneous.AdType.PAUSEROLL
import net.lordevan.mobile.ads.miscellaneous.AdType.POSTROLL
import net.lordevan.mobile.ads.miscellaneous.AdType.PREROLL
import net.lordevan.mobile.ads.miscellaneous.AdType.REWARDED
import net.lordevan.mobile.ads.miscellaneous.EMAAdBroadcastType
import net.lordevan.mobile.ads.miscellaneous.LogLevel
import net.lordevan.mobile.ads.miscellaneous.LogLevel.ERROR
import net.lordevan.mobile.ads.models.AdConfiguration
import net.lordevan.mobile.ads.models.AdModel
import net.lordevan.mobile.ads.models.EMANativeAdDisplayAdapter
import net.lordevan.mobile.ads.models.LoadingBannerObject
import net.lordevan.mobile.ads.models.Session
import net.lordevan.mobile.ads.models.programmatic.AppOpen
import net.lordevan.mobile.ads.models.programmatic.DFPBannerViewModel
import net.lordevan.mobile.ads.models.programmatic.DFPIMAModel
import net.lordevan.mobile.ads.models.programmatic.DFPInterstitialModel
import net.lordevan.mobile.ads.models.programmatic.DFPNativeViewModel

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONObject

/**
 * Only the companion's instance exists because the constructor is private, so parsed ads, queued
 * loads and per-screen managers are shared by every caller in the process. The annotated ON_STOP
 * and ON_START methods are called by ProcessLifecycleOwner.
 */
class EMAManager private constructor() : LifecycleObserver {
  /**
   * Assigned in sendAppView before the request is enqueued, so the response callback can
   * broadcast; reading it before the first sendAppView would throw because it is lateinit.
   */
  private lateinit var localBroadcastManager: LocalBroadcastManager
  /**
   * Set by init and again by every sendAppView; onAppForegrounded checks isInitialized because a
   * process start can fire ON_START before init runs.
   */
  lateinit var application: Application
  var adsDisplayListener: AdsDisplayListener? = null
  /**
   * A single client serves both the app view requests and the ad event pings, so they share its
   * connection pool and dispatcher.
   */
  private val okHttpClient = OkHttpClient()
  /**
   * Replaced by the "profile" object of each parsed response, and becomes null when that key is
   * absent; with null, no profile targeting is added to requests.
   */
  private var profileValues: JSONObject? = JSONObject()
  private var isCriteoInitialized = false
  private var criteo: Criteo? = null
  /**
   * Main-looper handler that holds the pending app view refresh; sendAppView drops its queued
   * runnables before sending, and a new handler is created whenever a response schedules the next
   * refresh.
   */
  private var appViewHandler: Handler? = null
  /**
   * Refresh interval in milliseconds, taken from the response's "refresh" seconds times 1000;
   * while it is still 0, coming back to the foreground always passes the interval check and sends
   * at once.
   */
  private var appViewRefresh: Long = 0
  var appViewParserListener: AppViewParserListener? = null

  val appViewURL = "https://ng.adserver.example/appview"
  val pageViewURL = "https://ng.adserver.example/pageview"
  val ngUserEndpoint = "https://ng.adserver.example/nuser"

  /**
   * Set once by init and never cleared, so repeated init calls are ignored; the private setter
   * keeps other code from changing it.
   */
  var isSdkInitialized = false
    private set
  /**
   * Set to true after a response is parsed; adsReadyForDisplay replays queued banner loads only
   * while it is true.
   */
  var isAdsReadyForDisplay = false
  /**
   * When this is true during adsReadyForDisplay, it is reset and the interstitial is shown right
   * after the interstitial state is reset.
   */
  var isInterstitialRequested = false
  var isAppLovinInitialized = false
  /**
   * Empty until a response has been parsed; the loaders treat size 0 as "not parsed yet" and queue
   * their requests in loadingBanners instead of matching zones.
   */
  var parsedAds: CopyOnWriteArrayList<AdModel> = CopyOnWriteArrayList()
  /**
   * Read when a delayed refresh fires, not when it is scheduled, so setting it to false stops the
   * next timed app view request from being sent.
   */
  var autoRefresh = true
  /**
   * Filled from the response properties; initializeCriteo returns without doing anything while it
   * is empty.
   */
  private var criteoPublisherId = ""
  private var demandManagerAccountId = ""
  var contentPage = ""
  /**
   * Merged into each loadDFPAdRequest before the per-call customParameters, so a custom key with
   * the same name replaces the global list.
   */
  var globalTargeting: Map<String, List<String>> = HashMap()

  /**
   * Keyed by zone id and written only by getStickyBannerManager; getBannerManagers reuses these
   * managers for matching zones instead of creating new ones.
   */
  private var availableManagers = HashMap<String, DFPBannerManager>()
  /**
   * Requests made while parsedAds was empty; adsReadyForDisplay replays each one with its saved
   * manager and then clears the list.
   */
  private var loadingBanners = ArrayList<LoadingBannerObject>()

  /**
   * Keyed by the Activity or Fragment passed as descriptor; the lifecycle callbacks act only on
   * DFPBannerManager and DFPNativeBannerManager entries and ignore any other element type.
   */
  internal var loadedBannerManagers = HashMap<Any, ArrayList<Any>>()

  /**
   * Runs when the companion creates the instance; LifecycleRegistry requires addObserver on the
   * main thread, and a new observer is brought up to the current state, so ON_START can arrive
   * right away if the app is already started.
   */
  init {
    /**
     * This class listens for app's foreground and background state
     * and manages the app view request if needed
     */
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
  }

  /**
   * Listens on app enters background
   *
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun onAppBackgrounded() {
    printLog("Application goes in background")
    // Both flags are raised together; isAppInBackground makes sendAppView refuse to send until
    // onAppForegrounded clears it, while isUserComingFromBackground is not reset anywhere in this
    // class.
    EMASettings.getInstance().isAppInBackground = true
    EMASettings.getInstance().isUserComingFromBackground = true
    // The stored epoch milliseconds are read back by onAppForegrounded to measure how long the app
    // stayed in the background.
    AdLocalDataManager
        .instance
        .sharedPreferencesStorage
        ?.save("empower.ads.background.start.timestamp", Timestamp(Date().time).time)
  }

  /**
   * Listens on app enters foreground
   * Checks if the refresh interval for main app view is passed
   * Performs main app view request if past interval time is more than refresh time
   *
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun onAppForegrounded() {
    printLog("Application goes in foreground")
    // Acts only after onAppBackgrounded has run, so the first ON_START after launch does nothing
    // here and init sends the first request instead.
    if (EMASettings.getInstance().isAppInBackground) {
      val appBackgroundTimestamp =
          AdLocalDataManager
              .instance
              .sharedPreferencesStorage
              ?.getLong("empower.ads.background.start.timestamp", 0)
      // getLong returns 0 when nothing was stored, which makes the difference the full current
      // epoch time and takes the immediate-send branch; when storage is null the block is skipped
      // and the background flag stays set.
      appBackgroundTimestamp?.let { backgroundTimestamp: Long ->
        val currentTimestamp = Timestamp(Date().time).time
        val differenceInMillis = currentTimestamp - backgroundTimestamp
        val differenceInSeconds = TimeUnit.MILLISECONDS.toSeconds(differenceInMillis)
        // Example: with appViewRefresh 60000 and 45 s spent in the background, 45 < 60, so the
        // else branch waits the remaining 60000 - 45000 = 15000 ms; after 70 s in the background
        // it sends at once.
        if (differenceInSeconds >= appViewRefresh / 1000) {
          if (this::application.isInitialized) {
            sendAppView(application)
          }

        } else if (this::application.isInitialized) {
          // Nothing is scheduled when appViewHandler is still null, which happens if no response
          // has yet returned a positive refresh.
          appViewHandler?.postDelayed({
                if (autoRefresh) {
                  sendAppView(application)
                }
              },
              appViewRefresh - differenceInMillis
          )
        }
        EMASettings.getInstance().isAppInBackground = false
      }
    }

  }

  /**
   * This function sends main app view request.
   * Only sends if ads are not disabled and app is not in background
   *
   * @param application Application
   */
  fun sendAppView(application: Application) {
    // The application is stored before the checks, so delayed refreshes and initializeCriteo use
    // the latest one even when this call does not send.
    this.application = application
    if (!EMASettings.getInstance().isAdsDisabled &&
        !EMASettings.getInstance().isAppInBackground
    ) {
      // Clearing the pending callbacks keeps an earlier timer from firing a second request after a
      // manual or foreground-triggered send.
      if (appViewHandler != null) {
        printLog("AppView handler is destroyed")
        appViewHandler!!.removeCallbacksAndMessages(null)
      }
      printLog("Sending AppView")
      localBroadcastManager =
          LocalBroadcastManager.getInstance(
              application.applicationContext
          )

      // Each "+" is encoded as %2B so the server does not read a literal plus in the query
      // parameters as a form-encoded space.
      val endpoint = "$appViewURL?${EMASettings.getInstance().getAdRequestParams()}".replace("+", "%2B")
      printLog(endpoint)
      val request = Request.Builder().url(endpoint).build()
      // The call is wrapped for Firebase Performance Monitoring, and its callbacks run on an
      // OkHttp background thread, which is why the UI-related work below is posted to the main
      // looper.
      FirebasePerfOkHttpClient.enqueue(
          okHttpClient.newCall(request),
          object : Callback {
            override fun onResponse(call: Call, response: Response) {
              // An empty body ends the callback silently, with no failure listener called and no
              // refresh scheduled.
              val responseData = response.body?.string() ?: return
              try {
                // Invalid JSON throws here and goes to the catch below, which reports adsFailed
                // and onFailedAppViewParse.
                val appViewJson = JSONObject(responseData)
                parseAppViewResponse(appViewJson)

                //                  parsing properties
                val properties = appViewJson.optJSONObject("properties")
                properties?.let { props ->
                  try {
                    // A missing "sessionRefresh" gives "" from optString, and toInt then throws
                    // NumberFormatException; that is caught and logged, and the previous count is
                    // kept.
                    InterstitialDisplayManager
                        .getInstance()
                        .sessionRefreshCount =
                        props
                            .optString("sessionRefresh")
                            .toInt()
                  } catch (e: Exception) {
                    printLog(
                        "AppView Interstitial Display Manager" +
                            " session refresh: ${e.localizedMessage}",
                        logLevel = ERROR
                    )
                  }
                  try {
                    // optString returns "" for missing keys, so each response overwrites these
                    // three fields, and a response without them clears the previous values.
                    criteoPublisherId = props.optString("criteoPublisherId")
                    contentPage = props.optString("url")
                    demandManagerAccountId = props.optString("demandManagerAccountId")
                  } catch (e: Exception) {
                    printLog(
                        "AppView Criteo Error: ${e.localizedMessage}",
                        logLevel = ERROR
                    )
                  }
                }

                // The broadcast goes out before the refresh scheduling and the empty-ads check, so
                // receivers get it even when no ads were parsed.
                localBroadcastManager.sendBroadcast(
                    Intent(EMAAdBroadcastType.ADS_READY_FOR_DISPLAY.name)
                )
                // The server sends seconds; 300 becomes 300000 ms. A missing or zero value
                // schedules no refresh and leaves appViewRefresh at its previous value.
                val refresh = appViewJson.optInt("refresh") * 1000
                if (refresh > 0) {
                  appViewRefresh = refresh.toLong()
                  printLog(
                      "Setting up next app view request " + "with interval: $refresh"
                  )

                  // A recorded send time within 10 seconds of now makes the return below leave
                  // onResponse at once, before a new timer, the ready flag and the listener calls.
                  val appViewSentTime =
                      AdLocalDataManager
                          .instance
                          .sharedPreferencesStorage
                          ?.getLong("empower." + "ads.appView.sent.time", 0)
                  if (appViewSentTime == 0L) {
                    AdLocalDataManager
                        .instance
                        .sharedPreferencesStorage
                        ?.save(
                            "empower." + "ads.appView.sent.time",
                            Timestamp(Date().time).time
                        )
                  } else {
                    appViewSentTime?.let { sent ->
                      val currentTimestamp = Timestamp(Date().time).time
                      val differenceInMillis = currentTimestamp - sent
                      val differenceInSeconds =
                          TimeUnit.MILLISECONDS.toSeconds(differenceInMillis)
                      if (differenceInSeconds < 10) {
                        return
                      }
                      if (differenceInSeconds == 10L) {
                        AdLocalDataManager
                            .instance
                            .sharedPreferencesStorage
                            ?.save("empower." + "ads.appView.sent.time", 0)
                      } else {
                        AdLocalDataManager
                            .instance
                            .sharedPreferencesStorage
                            ?.save("empower." + "ads.appView.sent.time", currentTimestamp)
                      }
                    }

                  }

                  // A fresh main-looper handler is stored so that the next sendAppView and
                  // onAppForegrounded can cancel or reuse the pending refresh.
                  appViewHandler = Handler(Looper.getMainLooper())
                  appViewHandler?.postDelayed({
                        if (autoRefresh) {
                          sendAppView(application)
                        }
                      },
                      refresh.toLong()
                  )
                }

                // The flag is set and adsReadyForDisplay is posted before the empty check below,
                // so queued loads are replayed on the main thread even when this response yields
                // no ads.
                isAdsReadyForDisplay = true
                Handler(Looper.getMainLooper()).post { adsReadyForDisplay() }
                // Zero parsed ads are turned into an exception so that the catch block reports
                // failure to both listeners instead of success.
                if (parsedAds.size == 0) {
                  throw Exception("No ads parsed.")
                }

                adsDisplayListener?.adsReadyToDisplay()
                appViewParserListener?.onSuccessAppViewParse()
              } catch (e: Exception) {
                adsDisplayListener?.adsFailed()
                appViewParserListener?.onFailedAppViewParse()
                printLog(
                    "appView response is invalid for reason " +
                        "${e.localizedMessage} with cause: ${e.message}",
                    logLevel = ERROR
                )
              }
            }

            // Network failures only notify the listeners; no retry is scheduled here, and any
            // earlier timer was already cleared at the start of sendAppView.
            override fun onFailure(call: Call, e: IOException) {
              adsDisplayListener?.adsFailed()
              appViewParserListener?.onFailedAppViewParse()
              e.printStackTrace()
              printLog("appView request failed ${e.toString()}", logLevel = ERROR)
            }

          }
      )
    } else {
      printLog(
          "AppView has not been sent because ads are disabled or app is in background"
      )
    }
  }

  /**
   * Configure main parameter for AdManager
   *
   * @param activity Activity
   * @param appAdIdentifier String
   * @param adAppVersion String
   * @param testMode Boolean
   */
  @JvmOverloads
  fun init(
    activity: Activity,
    appAdIdentifier: String,
    adAppVersion: String = "1",
    testMode: Boolean = false
  ) {
    // A second call returns immediately, so arguments passed later, such as a different testMode
    // or app version, are ignored.
    if (isSdkInitialized) {
      return
    }
    // Storage is created first because onAppBackgrounded, onAppForegrounded and the response
    // callback all read shared preferences through it.
    AdLocalDataManager
        .instance
        .createStorage(activity.application)
    EMASettings
        .getInstance()
        .activity = activity
    EMASettings
        .getInstance()
        .appIdentifier = appAdIdentifier
    EMASettings
        .getInstance()
        .adAppVersion = adAppVersion
    EMASettings
        .getInstance()
        .testMode = testMode
    isSdkInitialized = true

    //    AppLovin initialized
    AppLovinSdk
        .getInstance(EMASettings.getInstance().activity)
        .mediationProvider = "max"
    AppLovinSdk
        .getInstance(
            EMASettings.getInstance().activity
        )
        .initializeSdk {
          printLog("AppLovin is initialized")
          // Set asynchronously in the SDK callback, so it can still be false after init has
          // returned.
          isAppLovinInitialized = true
        }

    application = activity.application
    if (testMode) {
      EMASettings.getInstance().logLevel = LogLevel.ALL
    }
    // Sends the first app view request; the response parses ads and then triggers the replay of
    // any queued loads.
    sendAppView(application)
  }

  /**
   * A null response returns early and keeps the previous sessions, profile and parsed ads.
   */
  fun parseAppViewResponse(responseData: JSONObject?) {
    if (responseData == null) {
      return
    }
    // The whole response object is passed to EMASettings before sessions, profile and ads are
    // read.
    EMASettings.getInstance().setNoktaId(responseData)
    val version = responseData.optString("version")
    printLog("Parsing app view with version: $version")
    // Sessions are replaced only when the array is present, and restoreStoredSessions runs after
    // that replacement; without "sessions" the stored list is left as it was.
    responseData.optJSONArray("sessions")?.let { sessions: JSONArray ->
      val parsedSessions: MutableList<Session> = ArrayList()
      for (i in 0 until sessions.length()) {
        // optJSONObject returns null for an element that is not an object, and that null is handed
        // to the Session constructor as is.
        val session = sessions.optJSONObject(i)
        parsedSessions.add(Session(session))
      }
      AdSessionsManager.getInstance().sessions = ArrayList(parsedSessions)
      AdSessionsManager.getInstance().restoreStoredSessions()
    }

    // A missing "profile" sets profileValues to null, so later requests carry no profile
    // targeting.
    profileValues = responseData.optJSONObject("profile")
    parseAds(responseData.optJSONObject("ads"))
    printLog("Parse app view response operation is complete!")
  }

  /**
   * Resume operations for main view descriptor
   *
   * @param descriptor Activity or Fragment
   */
  fun onResume(descriptor: Any) {
    // An unknown descriptor has no entry, so the safe call makes this do nothing.
    loadedBannerManagers[descriptor]?.forEach { bannerObject ->
      when (bannerObject) {
        is DFPBannerManager -> {
          bannerObject.adIsVisible()
        }

        is DFPNativeBannerManager -> {
          bannerObject.adIsVisible()
        }
      }
    }
  }

  /**
   * Pause operations for main view descriptor
   *
   * @param descriptor Activity or Fragment
   */
  fun onPause(descriptor: Any) {
    loadedBannerManagers[descriptor]?.forEach { bannerObject ->
      when (bannerObject) {
        is DFPBannerManager -> {
          bannerObject.adIsInvisible()
        }

        is DFPNativeBannerManager -> {
          bannerObject.adIsInvisible()
        }
      }
    }
  }

  /**
   * Destroy operations for main view descriptor
   *
   * @param descriptor Activity or Fragment
   */
  fun onDestroy(descriptor: Any) {
    loadedBannerManagers[descriptor]?.forEach { bannerObject ->
      when (bannerObject) {
        is DFPBannerManager -> {
          bannerObject.destroy()
        }

        is DFPNativeBannerManager -> {
          bannerObject.destroy()
        }
      }
    }
    // The entry is removed after every manager is destroyed so the map no longer holds the
    // destroyed Activity or Fragment.
    loadedBannerManagers.remove(descriptor)
  }

  /**
   * Parse ads from app view response
   *
   * @param zonesData JSONObject
   */
  fun parseAds(zonesData: JSONObject?) {
    if (zonesData == null) {
      return
    }
    printLog("Parsing ads")
    // Models collect in a local list and are published all at once at the end.
    val parsedZones = ArrayList<AdModel>()

    val zonesIterator = zonesData.keys()
    while (zonesIterator.hasNext()) {
      val key = zonesIterator.next()
      val ad: JSONObject = zonesData.optJSONObject(key) ?: return
      ad.let { jsonAd: JSONObject ->
        val type = AdType.fromValue(jsonAd.optString("type"))
        printLog("Ad exist for $key - ${type.value}")

        when (type) {
          DFP_BANNER -> {
            parsedZones.add(
                DFPBannerViewModel(jsonAd, key)
            )
          }

          // Sticky zones use the same banner model; getStickyBannerManager tells them apart by
          // comparing adConstraints.type.
          DFP_STICKY -> {
            parsedZones.add(
                DFPBannerViewModel(jsonAd, key)
            )
          }

          DFP_INTERSTIAL -> {
            // A zone without a code is logged and skipped; return@let leaves only this lambda, so
            // the while loop goes on to the next key.
            if (jsonAd.optString("code") == "") {
              printLog(
                  "Error: DFPInterstitial ad code value is not defined",
                  logLevel = LogLevel.ERROR
              )
              return@let
            }
            parsedZones.add(
                DFPInterstitialModel(jsonAd, key)
            )
          }

          // All four video placement types share one model class.
          PREROLL, MIDROLL, PAUSEROLL, POSTROLL -> {
            parsedZones.add(
                DFPIMAModel(jsonAd, key)
            )
          }

          REWARDED -> {
            // Rewarded zones are stored as DFPInterstitialModel too and need a code in the same
            // way.
            if (jsonAd.optString("code") == null ||
                jsonAd.optString("code") == "") {
              printLog(
                  "Error: DFPInterstitial ad code value is not defined",
                  logLevel = LogLevel.ERROR
              )
              return@let
            }

            parsedZones.add(
                DFPInterstitialModel(jsonAd, key)
            )
          }

          NATIVE -> {
            parsedZones.add(
                DFPNativeViewModel(jsonAd, key)
            )
          }

          MRAID -> {
            // MRAID zones are skipped
          }

          APP_OPEN -> {
            parsedZones.add(
                AppOpen(jsonAd, key)
            )
          }

          else -> {
            printLog("Undefined AdType", logLevel = LogLevel.WARNING)
          }
        }
      }
    }
    // The list is replaced as a whole only after every key was read. Iterations started before
    // the swap keep their old snapshot.
    parsedAds = CopyOnWriteArrayList(parsedZones)
  }

  /**
   * Runs on the main looper after each parsed response and replays every queued request with its
   * saved manager, so objects already returned to callers are filled in.
   */
  private fun adsReadyForDisplay() {
    if (loadingBanners.size > 0 && isAdsReadyForDisplay) {
      for (i in 0 until loadingBanners.size) {
        // Native requests are queued with the adapter in the viewGroup slot; any other entry is
        // cast to ViewGroup and treated as a banner.
        if (loadingBanners[i].viewGroup is EMANativeAdDisplayAdapter) {
          loadNativeAd(
              loadingBanners[i].activity,
              loadingBanners[i].zoneId,
              loadingBanners[i].viewGroup as EMANativeAdDisplayAdapter,
              loadingBanners[i].listener,
              loadingBanners[i].adConfiguration,
              loadingBanners[i].bannerManager as DFPNativeBannerManager?,
              loadingBanners[i].customParameters
          )
        } else {
          loadBannerAd(
              loadingBanners[i].activity,
              loadingBanners[i].zoneId,
              loadingBanners[i].viewGroup as ViewGroup,
              loadingBanners[i].listener,
              loadingBanners[i].adConfiguration,
              loadingBanners[i].customParameters,
              loadingBanners[i].keywords,
              loadingBanners[i].category,
              loadingBanners[i].bannerManager as DFPBannerManager?
          )
        }
      }

      // Cleared after the loop so each queued request is replayed only once.
      loadingBanners.clear()
    }

    // The interstitial state is reset on every parse before a pending show request is honoured.
    InterstitialDisplayManager.getInstance().resetInterstitialAd()
    if (isInterstitialRequested) {
      isInterstitialRequested = false
      InterstitialDisplayManager.getInstance().showInterstitial()
    }

    // The 100 ms delay runs Criteo setup after the replayed loads, using the publisher id and
    // Criteo-flagged models from the latest response.
    Handler(Looper.getMainLooper()).postDelayed(
        {
          initializeCriteo(application, criteoPublisherId)
        },
        100
    )
  }

  /**
   * Setup test ad models based on EMAAdTestingType
   *
   * @return testAds ArrayList<AdModel>
   */
  private fun getTestAds(): ArrayList<AdModel> {
    // Test models are added only for the types that parsedAds does not already contain; the banner
    // and sticky cases both add DFPBannerViewModel.getTestAd().
    val testAds = ArrayList<AdModel>()

    if (arrayListOf(
            AdTestingType.ADMOB_BANNER,
            AdTestingType.DFP_BANNER,
            AdTestingType.DFP_ALL
        )
            .contains(EMASettings.getInstance().testingType)
    ) {
      if (!isAdExists(AdType.DFP_BANNER)) {
        testAds.add(DFPBannerViewModel.getTestAd())
      }

      if (!isAdExists(AdType.DFP_STICKY)) {
        testAds.add(DFPBannerViewModel.getTestAd())
      }
    }

    if (arrayListOf(AdTestingType.DFP_INTERSTIAL, AdTestingType.ADMOB_INTERSTIAL).contains(
            EMASettings.getInstance().testingType
        )
    ) {
      if (!isAdExists(AdType.DFP_INTERSTIAL)) {
        testAds.add(DFPInterstitialModel.getTestAd())
      }
    }

    if (arrayListOf(AdTestingType.IMA_PREROLL).contains(
            EMASettings.getInstance().testingType
        )
    ) {
      if (!isAdExists(AdType.PREROLL)) {
        testAds.add(DFPIMAModel.getTestAd())
      }
    }

    return testAds
  }

  /**
   * Linear scan over parsedAds that compares each model's adConstraints type; models without
   * constraints never match.
   */
  private fun isAdExists(type: AdType): Boolean {
    for (ad in parsedAds) {
      if (type == ad.adConstraints?.type) {
        return true
      }
    }
    return false
  }

  /**
   * Use mute operation for ads
   *
   */
  fun muteAds() {
    // MobileAds.initialize is called before changing audio settings; app volume ranges from 0.0 to
    // 1.0, and mute goes with volume 0.
    MobileAds.initialize(application)
    MobileAds.setAppMuted(true)
    MobileAds.setAppVolume(0.0f)
  }

  /**
   * Use unmute operation for ads
   *
   */
  fun unmuteAds() {
    MobileAds.initialize(application)
    // Unmuting sets the volume to half (0.5) rather than restoring an earlier value.
    MobileAds.setAppMuted(false)
    MobileAds.setAppVolume(0.5f)
  }

  /**
   * Update Criteo settings with criteo account id
   *
   * @param application Application
   * @param criteoPublisherId String
   */
  private fun initializeCriteo(application: Application, criteoPublisherId: String) {
    // Without a publisher id Criteo is not set up, and criteo keeps whatever instance it held
    // before.
    if (criteoPublisherId == "") {
      return
    }

    // Only Criteo-flagged banner and interstitial models become ad units; banners carry their
    // width and height and interstitials only their code.
    val adUnits = ArrayList<AdUnit>()
    parsedAds.forEach { ad ->
      when (ad) {
        is DFPBannerViewModel -> {
          if (ad.adConstraints?.isCriteo == true) {
            adUnits.add(
                BannerAdUnit(
                    ad.code,
                    AdSize(ad.width, ad.height)
                )
            )
          }
        }

        is DFPInterstitialModel -> {
          if (ad.adConstraints?.isCriteo == true) {
            adUnits.add(InterstitialAdUnit(ad.code))
          }
        }

        else -> {}
      }
    }
    try {
      // criteo is assigned only when init succeeds; on CriteoInitException the earlier instance,
      // if any, stays in the field while isCriteoInitialized becomes false.
      criteo = Criteo.Builder(application, criteoPublisherId).adUnits(adUnits).init()
      isCriteoInitialized = true
    } catch (e: CriteoInitException) {
      printLog("Criteo exception: ${e.message}", logLevel = ERROR)
      isCriteoInitialized = false
    }
  }

  /**
   * Create and ready to load banner object
   *
   * @param adCategories ArrayList<String>
   * @param type AdType DFP-BANNER / DFP-STICKY
   * @param adaptivePadding Int
   */
  @JvmOverloads
  fun getBannerManagers(
    adCategories: ArrayList<String> = arrayListOf("*"),
    type: AdType = DFP_BANNER,
    adaptivePadding: Int = 0
  ): ArrayList<DFPBannerManager> {
    // adaptivePadding is written to every banner model, matching or not. Example: models for zones
    // "5" and "7" with a stored sticky manager for "5" return that manager plus a new one for "7".
    var managers = ArrayList<DFPBannerManager>()

    parsedAds.forEach { ad ->
      when (ad) {
        is DFPBannerViewModel -> {
          ad.adaptivePadding = adaptivePadding
          // A model matches when its type equals the requested type and its constraints accept the
          // given category group; the default group is ["*"].
          if (ad.adConstraints?.type == type && ad.adConstraints.isAvailableForCategoryGroup(adCategories)) {
            val managerArray =
                availableManagers.filterValues { manager: DFPBannerManager -> manager.bannerModel?.adConstraints?.zoneId == ad.adConstraints.zoneId }
            if (managerArray.isEmpty()) {
              val manager = DFPBannerManager(ad)
              managers.add(manager)
            } else {
              managers.addAll(managerArray.values)
            }
          }
        }
      }
    }
    return managers
  }

  /**
   * The first AppOpen model is used, and each call builds a new AppOpenAdManager; with no such
   * model the result is null.
   */
  fun getAppOpenManager(context: Context): AppOpenAdManager? {
    val model =
        parsedAds.find { ad ->
          ad is AppOpen
        }
    return model?.let { adModel ->
      return AppOpenAdManager(context, adModel as AppOpen)
    }
  }

  fun listenDescriptorLifeCycle(descriptor: Any) {
    // An empty list is created first so the resume, pause and destroy callbacks find an entry for
    // this descriptor.
    if (loadedBannerManagers[descriptor] == null) {
      loadedBannerManagers[descriptor] = ArrayList()
    }
    // Throws if the descriptor is neither an Activity nor a Fragment
    lateinit var activity: Any
    // An Activity descriptor must be an AppCompatActivity, because the cast throws
    // ClassCastException for a plain Activity.
    when {
      descriptor is Activity -> {
        activity = descriptor as AppCompatActivity
      }

      descriptor is Fragment -> {
        activity = descriptor
      }
    }
    if (activity is AppCompatActivity) {

      // The observer is added through runOnUiThread on the stored Activity, since addObserver must
      // run on the main thread.
      EMASettings.getInstance().activity.runOnUiThread {
        (activity as AppCompatActivity).lifecycle.addObserver(object :
            LifecycleEventObserver {
          // Holds the previous event so the condition below can compare it with the current one.
          var state = Lifecycle.Event.ON_ANY

          override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_PAUSE || (state == Lifecycle.Event.ON_RESUME &&
                event == Lifecycle.Event.ON_START)) {
              this@EMAManager.onPause(descriptor)
            } else if (event == Lifecycle.Event.ON_RESUME) {
              this@EMAManager.onResume(descriptor)
            } else if (event == Lifecycle.Event.ON_DESTROY) {
              // After the managers are destroyed, the observer removes itself so it is not called
              // again for this owner.
              this@EMAManager.onDestroy(descriptor)
              (activity as AppCompatActivity).lifecycle.removeObserver(this)
            }

            state = event
          }
        })
      }
    } else if (activity is Fragment) {
      EMASettings.getInstance().activity.runOnUiThread {
        (activity as Fragment).lifecycle.addObserver(object :
            LifecycleEventObserver {
          var state = Lifecycle.Event.ON_ANY

          override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            Log.d("Fragment1", "state: $state")
            if (event == Lifecycle.Event.ON_PAUSE || (state == Lifecycle.Event.ON_RESUME &&
                event == Lifecycle.Event.ON_START)) {
              this@EMAManager.onPause(descriptor)
            } else if (event == Lifecycle.Event.ON_RESUME) {
              this@EMAManager.onResume(descriptor)
            } else if (event == Lifecycle.Event.ON_DESTROY) {
              this@EMAManager.onDestroy(descriptor)
              (activity as Fragment).lifecycle.removeObserver(this)
            }

            state = event
          }
        })
      }
    }
  }

  @JvmOverloads
  fun loadWebViewBanner(
    descriptor: Any,
    zoneId: Int,
    bannerContainer: ViewGroup,
    category: String? = ""
  ): DFPBannerManager {
    // Delegates with no listener, configuration, custom parameters or keywords; the zone's
    // provider still decides between the Google and the web view path.
    return loadBannerAd(descriptor, zoneId, bannerContainer, null, null, null, null, category)
  }

  /**
   * Load banner ad according to zoneId and category
   *
   * @param descriptor Activity or Fragment
   * @param zoneId Int
   * @param bannerContainer ViewGroup
   * @param listener AdStatusListener
   * @param adConfiguration AdConfiguration
   * @param customParameters Map
   * @param keywords String
   * @param category String
   * @param bannerManager DFPBannerManager returned for a queued request, filled when it is replayed
   */
  @JvmOverloads
  fun loadBannerAd(
    descriptor: Any,
    zoneId: Int,
    bannerContainer: ViewGroup,
    listener: AdStatusListener? = null,
    adConfiguration: AdConfiguration? = null,
    customParameters: Map<String, List<String>>? = null,
    keywords: String? = null,
    category: String? = "",
    bannerManager: DFPBannerManager? = null
  ): DFPBannerManager {
    // A queued request's manager is reused so that the object returned earlier gets the model;
    // otherwise a new empty manager is made.
    var manager =
        (bannerManager ?: DFPBannerManager()).apply {
          this.bannerContainer = bannerContainer
        }

    // Lifecycle tracking is registered before the parsed check, so queued requests are tracked
    // too.
    listenDescriptorLifeCycle(descriptor)

    // Before parsing, the request is queued with its manager; adsReadyForDisplay later calls this
    // method again with the same manager.
    if (parsedAds.size == 0) {
      loadingBanners.add(
          LoadingBannerObject(
              manager,
              descriptor,
              bannerContainer,
              zoneId,
              listener,
              adConfiguration,
              customParameters,
              keywords,
              category
          )
      )
    } else {
      parsedAds.forEach { ad ->
        when (ad) {
          is DFPBannerViewModel -> {
            // Zone ids are compared as strings, so zoneId 12 matches "12"; a null or empty
            // category matches any model, otherwise the constraints must accept that category.
            if (ad.adConstraints?.zoneId == zoneId.toString() && (category.isNullOrEmpty() ||
                    ad.adConstraints.isAvailableForCategory(category))) {
              ad.let {
                manager.bannerModel = it
                if (it.provider == "dfp") {
                  // The manager's listener wraps the caller's listener and is installed before any
                  // load starts.
                  manager.listener = this.bannerAdStatusListener(
                      manager,
                      bannerContainer,
                      this,
                      descriptor,
                      listener
                  )
                  // A null configuration loads at once; a configuration loads only when autloLoad
                  // is true.
                  if (adConfiguration != null) {
                    if (adConfiguration.autloLoad!!) {
                      manager.bannerContainer = bannerContainer
                      manager.loadBanner(customParameters, keywords)
                    }
                  } else {
                    manager.bannerContainer = bannerContainer
                    manager.loadBanner(customParameters, keywords)
                  }
                } else if (it.provider == "virgul") {
                  manager.bannerContainer = bannerContainer
                  manager.listener = this.bannerWebViewListener(manager, bannerContainer, this, descriptor)
                  manager.loadWebViewBanner(bannerContainer)
                }
              }
            }
          }
        }
      }
    }
    return manager
  }

  /**
   * Load native ad according to zoneId
   *
   * @param descriptor Activity or Fragment
   * @param zoneId Int
   * @param emaNativeAdDisplayAdapter EMANativeAdDisplayAdapter
   * @param listener AdStatusListener
   * @param adConfiguration AdConfiguration
   * @param bannerManager DFPNativeBannerManager returned for a queued request, filled when it is replayed
   * @param customParameters Map
   * @param keywords String
   */
  @JvmOverloads
  fun loadNativeAd(
    descriptor: Any,
    zoneId: Int,
    emaNativeAdDisplayAdapter: EMANativeAdDisplayAdapter,
    listener: AdStatusListener? = null,
    adConfiguration: AdConfiguration? = null,
    bannerManager: DFPNativeBannerManager? = null,
    customParameters: Map<String, List<String>>? = null,
    keywords: String? = null
  ): DFPNativeBannerManager {
    // The adapter is set before the parsed check, so queued native requests keep their adapter on
    // the manager.
    var manager = bannerManager ?: DFPNativeBannerManager()
    manager.emaNativeAdDisplayAdapter = emaNativeAdDisplayAdapter
    listenDescriptorLifeCycle(descriptor)
    if (parsedAds.size == 0) {
      loadingBanners.add(
          LoadingBannerObject(
              manager,
              descriptor,
              emaNativeAdDisplayAdapter,
              zoneId,
              listener,
              adConfiguration,
              customParameters,
              keywords,
              ""
          )
      )
    } else {
      parsedAds.forEach { ad ->
        when (ad) {
          is DFPNativeViewModel -> {
            if (ad.adConstraints?.zoneId == zoneId.toString()) {
              ad.let {
                // Unless a queued request's manager is replayed, the placeholder is replaced, so
                // the returned object is a new manager bound to the matching model.
                manager = bannerManager ?: DFPNativeBannerManager(it)
                manager.nativeModel = it
                manager.listener = this.nativeAdStatusListener(manager, emaNativeAdDisplayAdapter, this, descriptor, listener)
                // With no configuration the ad loads immediately; with one it loads only when
                // autloLoad is true, and keywords are not passed.
                if (adConfiguration == null || adConfiguration.autloLoad!!) {
                  manager.loadNativeAd(emaNativeAdDisplayAdapter, customParameters)
                }
              }
            }
          }
        }
      }
    }
    return manager
  }

  /**
   * Create and ready to load sticky banner object
   *
   * @param adCategories ArrayList<String>
   * @param type AdType
   * @return DFPBannerManager?
   */
  fun getStickyBannerManager(
    adCategories: ArrayList<String> = arrayListOf("*"),
    type: AdType = DFP_STICKY
  ): DFPBannerManager? {
    // Every matching model creates a new manager that replaces the stored one for its zone, and
    // the last match is returned; without a match the result is null.
    var manager: DFPBannerManager? = null
    parsedAds.forEach { ad ->
      when (ad) {
        is DFPBannerViewModel -> {
          if (ad.adConstraints?.type == type && ad.adConstraints.isAvailableForCategoryGroup(adCategories)) {
            manager = DFPBannerManager(ad)
            val managerToDestroy = availableManagers[manager!!.bannerModel?.adConstraints?.zoneId]
            // The replaced manager for the same zone is destroyed on the UI thread before the new
            // one is stored.
            EMASettings.getInstance().activity.runOnUiThread { managerToDestroy?.destroy() }
            availableManagers[manager!!.bannerModel?.adConstraints?.zoneId!!] = manager as DFPBannerManager
          }
        }
      }
    }
    return manager
  }

  /**
   * Return banners for ad placer
   *
   * @param adCategories ArrayList<String>
   * @param type AdType
   * @param availableManagers ArrayList<DFPBannerManager>
   * @return ArrayList<DFPBannerManager>
   */
  @JvmOverloads
  fun getBannerManagersForAdPlacer(
    adCategories: ArrayList<String> = arrayListOf("*"),
    type: AdType = DFP_BANNER,
    availableManagers: ArrayList<DFPBannerManager>
  ): ArrayList<DFPBannerManager> {
    // Unlike getBannerManagers, reuse comes from the caller's list rather than availableManagers,
    // and adaptivePadding is left unchanged.
    var managers = ArrayList<DFPBannerManager>()
    parsedAds.forEach { ad ->
      when (ad) {
        is DFPBannerViewModel -> {
          if (ad.adConstraints?.type == type && ad.adConstraints.isAvailableForCategoryGroup(adCategories)) {
            val managerArray = availableManagers.filter { manager ->
              manager.bannerModel?.adConstraints?.zoneId == ad.adConstraints.zoneId
            }
            if (managerArray.isEmpty()) {
              managers.add(DFPBannerManager(ad))
            } else {
              managers.addAll(managerArray)
            }
          }
        }
      }
    }
    return managers
  }

  /**
   * Load native ad, init request and banner with DFP
   *
   * @param adsLoader AdLoader
   * @param customParameters HashMap<String, List<String>>
   * @param keywords String
   */
  internal fun loadNativeAdRequest(
    adsLoader: AdLoader,
    customParameters: Map<String, List<String>> = HashMap(),
    keywords: String? = null
  ) {
    // With no model or view, the request falls through to the final branch and is loaded by
    // adsLoader.
    loadDFPAdRequest(null, null, customParameters, keywords, adsLoader, null)
  }

  /**
   * Load ad, init request and banner with DFP
   *
   * @param adModel Any
   * @param adView Any
   * @param customParameters HashMap<String, List<String>>
   * @param keywords String
   * @param adsLoader AdLoader
   * @param loadCallback InterstitialAdLoadCallback
   */
  internal fun loadDFPAdRequest(
    adModel: Any?,
    adView: Any?,
    customParameters: Map<String, List<String>> = HashMap(),
    keywords: String? = null,
    adsLoader: AdLoader? = null,
    loadCallback: InterstitialAdLoadCallback? = null
  ) {
    // Targeting is added in a fixed order: profile values, appVersion, merged global and custom
    // parameters, content URL, keywords, then the non-personalized flag.
    val builder = AdManagerAdRequest.Builder()

    val keys = profileValues?.keys()
    keys?.let { keysList: MutableIterator<String> ->
      while (keysList.hasNext()) {
        val key = keysList.next()
        val value = profileValues?.optString(key)
        value?.let { profileValue: String ->
          builder.addCustomTargeting(key, profileValue)
        }
      }
    }
    //    ADD PROFILE VALUES BEFORE MICROSITE ONES!
    builder.addCustomTargeting("appVersion", EMASettings.getInstance().adAppVersion)

    // Example: global {"a":["1"]} with custom {"a":["2"],"b":[]} gives a=["2"]; "b" is skipped
    // because its list is empty.
    var merged = HashMap<String, List<String>>()
    merged.putAll(globalTargeting)
    merged.putAll(customParameters)
    for ((key, value) in merged) {
      value?.let {
        if (it.isNotEmpty()) {
          builder.addCustomTargeting(key, value)
        }
      }
    }
    if (contentPage.isNotEmpty()) {
      builder.setContentUrl(contentPage)
    }

    keywords?.let {
      builder.addKeyword(it)
    }

    // The "npa" = "1" extras bundle for AdMobAdapter asks the Google SDK for non-personalized ads.
    if (EMASettings.getInstance().isAdsNonPersonalized) {
      val extras = Bundle()
      extras.putString("npa", "1")
      builder.addNetworkExtrasBundle(
          AdMobAdapter::class.java,
          extras
      )
    }
    // The view's type picks the load path: Ad Manager banner view, interstitial, plain AdView, or
    // AdLoader.
    if (adView is AdManagerAdView) {
      if (adModel is DFPBannerViewModel) {
        try {
          // A Criteo bid is requested only when Criteo was set up and the model is flagged; the
          // bid callback adds the bid when it is present and then loads.
          val useCriteo = criteo != null && adModel.adConstraints?.isCriteo == true
          val zoneId = adView.adUnitId
          // Ad unit ids that start with "ca" load directly without a Criteo bid.
          if (zoneId.startsWith("ca")) {
            adView.loadAd(builder.build())
          } else {
            val criteoInstance = criteo
            if (useCriteo && criteoInstance != null) {
              criteoInstance.loadBid(BannerAdUnit(adModel.code, AdSize(adModel.width, adModel.height))) { bid ->
                bid?.let { criteo!!.enrichAdObjectWithBid(builder, it) }
                adView.loadAd(builder.build())
              }
            } else {
              adView.loadAd(builder.build())
            }
          }
        } catch (e: Exception) {
          printLog(
              "Criteo not initialized yet. Continue with google1 ${e.message} $isCriteoInitialized $criteo"
          )
        }
      }
    } else if (adView is com.google.android.gms.ads.interstitial.InterstitialAd) {
      if (adModel is DFPInterstitialModel) {
        try {
          // The interstitial path reads the Criteo singleton through Criteo.getInstance() rather
          // than the criteo field.
          val forGoogle = Criteo.getInstance() == null || !adModel.adConstraints?.isCriteo!!
          val zoneId = adView.adUnitId
          if (zoneId.startsWith("ca")) {
            // Interstitials load through the static InterstitialAd.load with the stored Activity,
            // and nothing is loaded when no callback was given.
            loadCallback?.let { callback ->
              com.google.android.gms.ads.interstitial.InterstitialAd.load(
                  EMASettings.getInstance().activity,
                  adView.adUnitId,
                  builder.build(),
                  callback
              )
            }
          } else {
            if (!forGoogle) {
              Criteo.getInstance().loadBid(InterstitialAdUnit(adModel.code)) { bid ->
                bid?.let {
                  Criteo.getInstance().enrichAdObjectWithBid(builder, it)
                }
                loadCallback?.let { callback ->
                  com.google.android.gms.ads.interstitial.InterstitialAd.load(
                      EMASettings.getInstance().activity,
                      adView.adUnitId,
                      builder.build(),
                      callback
                  )
                }
              }
            } else {
              loadCallback?.let { callback ->
                com.google.android.gms.ads.interstitial.InterstitialAd.load(
                    EMASettings.getInstance().activity,
                    adView.adUnitId,
                    builder.build(),
                    callback
                )
              }
            }
          }
        } catch (e: Exception) {
          printLog("Criteo not initialized yet. Continue with google2 ${e.message}")
        }
      }
    } else if (adView is AdView) {
      // A plain AdView gets a bare AdRequest with none of the targeting built above.
      val adRequest = AdRequest.Builder().build()
      adView.loadAd(adRequest)
    } else {
      // Any other view type, including null, uses the native AdLoader with the full request, and
      // nothing happens when adsLoader is null.
      adsLoader?.loadAd(builder.build())
    }
  }

  /**
   * AppLovin MAX views load themselves; a null view is ignored.
   */
  internal fun loadAppLovinRequest(adView: MaxAdView?) {
    adView?.loadAd()
  }

  /**
   * Build DFP ad request, enriched with a Criteo bid when the ad supports it
   *
   * @param ad Any
   * @return AdManagerAdRequest
   */
  internal fun getDFPAdRequest(ad: Any? = null): AdManagerAdRequest {
    // Unlike loadDFPAdRequest, this builder gets no global or custom targeting and no keywords.
    val builder = AdManagerAdRequest.Builder()

    val keys = profileValues?.keys()
    keys?.let { keysList: MutableIterator<String> ->
      while (keysList.hasNext()) {
        val key = keysList.next()
        val value = profileValues?.optString(key)
        value?.let { profileValue: String ->
          builder.addCustomTargeting(key, profileValue)
        }
      }
    }
    //    ADD PROFILE VALUES BEFORE MICROSITE ONES!
    builder.addCustomTargeting("appVersion", EMASettings.getInstance().adAppVersion)

    if (contentPage.isNotEmpty()) {
      builder.setContentUrl(contentPage)
    }
    if (EMASettings.getInstance().isAdsNonPersonalized) {
      val extras = Bundle()
      extras.putString("npa", "1")
      builder.addNetworkExtrasBundle(
          AdMobAdapter::class.java,
          extras
      )
    }
    if (ad is DFPBannerViewModel) {
      try {
        val instance = Criteo.getInstance()
        // The bid is requested only for Criteo-flagged banners when the Criteo singleton exists;
        // exceptions are logged and the request is still returned.
        if (ad.adConstraints?.isCriteo == true && instance != null) {
          instance.loadBid(BannerAdUnit(ad.code, AdSize(ad.width, ad.height))) { bid ->
            printLog(
                "DemandManager criteo fetch demand $bid",
                logLevel = LogLevel.DEFAULT
            )
            bid?.let {
              instance.enrichAdObjectWithBid(builder, it)
            }
          }
        }
      } catch (e: Exception) {
        printLog("Criteo not initialized yet. Continue with google3 ${e.message}")
      }
    } else if (ad is DFPInterstitialModel) {
      try {
        val instance = Criteo.getInstance()
        if (ad.adConstraints?.isCriteo == true && instance != null) {
          instance.loadBid(InterstitialAdUnit(ad.code)) { bid ->
            bid?.let {
              instance.enrichAdObjectWithBid(builder, it)
            }
          }
        }
      } catch (e: Exception) {
        printLog("Criteo not initialized yet. Continue with google4 ${e.message}")
      }
    }
    return builder.build()
  }

  /**
   * Send banner view & click event to backend
   *
   * @param event String
   * @param name String
   * @param adUnitId String
   */
  fun sendAdEvent(event: String, name: String, adUnitId: String = "") {
    var queryUrl: String = event
    // Every "[TIMESTAMP]" in the URL is replaced with the current epoch milliseconds.
    if ("[TIMESTAMP]" in event) {
      val dateMs = Date().time
      queryUrl = event.replace("[TIMESTAMP]", "$dateMs")
    }

    // OkHttp's Request.Builder.url throws IllegalArgumentException when the event string is not a
    // valid http or https URL.
    val request = Request.Builder().url(queryUrl).build()
    FirebasePerfOkHttpClient.enqueue(okHttpClient.newCall(request), sendAdEventCallback(adUnitId, name))
  }

  /**
   * Companion Object
   *
   */
  companion object {
    /**
     * Created eagerly when the companion is first used, which also registers the process lifecycle
     * observer.
     */
    internal val instance = EMAManager()

    /**
     * Singleton class caller
     *
     * @return EMAManager
     */
    @JvmStatic
    fun getInstance(): EMAManager {
      return instance
    }
  }
}
