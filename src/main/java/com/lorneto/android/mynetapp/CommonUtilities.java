/*
 * Holds app-wide helpers for three jobs: storing the push registration id and simple preference
 * values, reporting App Indexing views and deep-link referrers, and sharing a news item to a
 * chosen platform. The registration id lives in its own private preferences file, next to the app
 * version code that was current when it was saved, so a later read after an upgrade treats it as
 * absent; other values go to the default shared preferences. Sharing goes through shareNews, which
 * logs a Flurry event and then hands off to one private per-platform method; email continues
 * through sendEmail, which picks a mail app and ends in sendEmailUsingSelectedEmailApp. Many
 * helpers swallow exceptions and report trouble only as a false return or by doing nothing.
 */
package com.lorneto.android.mynetapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.appindexing.AndroidAppUri;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.lorneto.android.mynetapp.json.entity.Haber;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lint warnings about newer-API calls are turned off for the whole class, so the runtime SDK_INT
 * checks in isAvailableAppIndexApi and sendEmail are what keep older devices off those paths.
 */
@SuppressLint("NewApi")
public class CommonUtilities extends com.lorneto.android.mynetapp.push.CommonUtilities {
	
	static final String TAG = "Mynet Android App GCM";
	
    static final String DISPLAY_MESSAGE_ACTION = "com.lorneto.android.mynetapp.DISPLAY_MESSAGE";
    
    static final String MYNET_PUSH_NEWS = "com.lorneto.android.mynetapp.MYNET_PUSH_NEWS";
    static final String PARSE_PUSH_NEWS = "com.lorneto.android.mynetapp.PARSE_PUSH_NEWS";

    static final String PUSH_SOURCE = "com.lorneto.android.mynetapp.PUSH_SOURCE";
    static final String SHOW_PUSH = "showPush";
    
    static final String EXTRA_MESSAGE = "message";
    static final String IN_APP_LINK ="InappLink";
    static final String OUT_LINK ="OutLink";
    static final String PUSH_ID ="PushId";
    public static final String SERVER_URL = "http://p.portal.example/apnservice/register.htm";
    
    static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    
    static final String APPLICATION_ID = "1";
    static final String APPLICATION_PACKAGE_NAME = "com.lorneto.android.mynetapp";
    
    /**
     * GCM_PROPERTY_REG_ID names both the private preferences file and the key for the id inside
     * it; PROPERTY_APP_VERSION is stored in that same file, and the two values are read and
     * written as a pair.
     */
    public static final String GCM_PROPERTY_REG_ID = "MynetHaberAndroidAppGCMRegistrationId";
    public static final String GCM_LAST_RECEIVED_REG_ID = "MynetHaberAndroidAppGCMLastReceivedRegId";
    public static final String PROPERTY_APP_VERSION = "MynetHaberAndroidAppVersion";
    
    public static final int CC_LOTAME_CLIENT_ID = 0;
    
    
    
    /**
     * Reads the versionCode of this app's own package. The only checked failure is turned into an
     * unchecked RuntimeException, so callers such as the registration-id helpers need no try
     * block.
     */
    public static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }
    
    /**
     * Returns the stored id, or "" when nothing is stored or the id was saved under another app
     * version. For example, an id saved at versionCode 12 comes back as "" once the app runs as
     * 13. Callers can then request a new id and store it with saveRegistrationIdToSharedPrefs.
     */
    public static String getRegistrationIdFromSharedPrefs(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(GCM_PROPERTY_REG_ID,
                Context.MODE_PRIVATE);
        String registrationId = prefs.getString(GCM_PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            return "";
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        // A missing version entry reads as Integer.MIN_VALUE. That value does not match a normal
        // versionCode, so an id stored without a version is also rejected.
        int currentVersion = getAppVersion(context);
        if (registeredVersion != currentVersion) {
            return "";
        }
        
        return registrationId;
    }
    
    /**
     * Writes the id and the current versionCode in one commit, so getRegistrationIdFromSharedPrefs
     * later sees a matching pair. commit() writes synchronously and blocks the calling thread
     * until the write is done.
     */
    public static void saveRegistrationIdToSharedPrefs(Context context, String newRegistrationId) {
        final SharedPreferences prefs = context.getSharedPreferences(GCM_PROPERTY_REG_ID,
                Context.MODE_PRIVATE);
        int appVersion = getAppVersion(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(GCM_PROPERTY_REG_ID, newRegistrationId);
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        editor.commit();
    }
                
    /**
     * Each default-preferences helper below opens PreferenceManager's default file for the context
     * and, when writing, commits synchronously. Values saved here can therefore be read back right
     * away by the matching getter.
     */
    public static void saveBooleanToDefaultPrefs(Context context, String key, boolean val) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, val);
        editor.commit();
    }
    
    public static boolean getBooleanFromDefaultPrefs(Context context, String key, boolean defValue) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean val = prefs.getBoolean(key, defValue);
        
        return val;
    }
    
    public static void saveIntegerToDefaultPrefs(Context context, String key, int val) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, val);
        editor.commit();
    }
    
    public static int getIntFromDefaultPrefs(Context context, String key, int defVal) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getInt(key, defVal);
    }
    
    public static void saveStringToDefaultPrefs(Context context, String key, String val) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, val);
        editor.commit();
    }
    
    /**
     * A missing key returns "", so callers cannot tell an absent value from a stored empty string.
     */
    public static String getStringFromDefaultPrefs(Context context, String key) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String val = prefs.getString(key, "");
        
        return val;
    }
    
    /**
     * Both the key and the fallback come from resources. The resource default applies until
     * saveBeaconEnableStatusToDefaultPrefs has written a value under the same key.
     */
    public static boolean getBeaconEnableStatusFromDefaultPrefs(Context context) {
    	String key = context.getResources().getString(R.string.pref_beacon_enable_key);
    	boolean defValue = context.getResources().getBoolean(R.bool.beacon_enable_default_value);
        
    	return getBooleanFromDefaultPrefs(context, key, defValue);
    }
    
    public static void saveBeaconEnableStatusToDefaultPrefs(Context context, boolean enable) {
    	String key = context.getResources().getString(R.string.pref_beacon_enable_key);
    	saveBooleanToDefaultPrefs(context, key, enable);
    }
    
    static final int BEACON_STATUS_DISABLE = -1;
    static final int BEACON_STATUS_NONE = 0;
    static final int BEACON_STATUS_ENABLE = 1;
    
    /**
     * Base deep link for news in the android-app scheme: the app package followed by a
     * mynetapp/news path. getAppDeepLinkingUriNewsForItem adds the article to it.
     */
    public static Uri getAppDeepLinkingUriNews(){
    	return Uri.parse("android-app://com.lorneto.android.mynetapp/mynetapp/news");
    }
    
    /**
     * The App Indexing helpers below do nothing below API 17 (JELLY_BEAN_MR1), because each of
     * them checks this first.
     */
    public static boolean isAvailableAppIndexApi() {
    	return (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1);
    }
    
    /**
     * Adds the item's getIplink() value as the "url" query parameter. Uri.Builder encodes it, so a
     * link value "a b&c" is stored as url=a%20b%26c and does not break the query.
     */
    private static Uri getAppDeepLinkingUriNewsForItem(Haber haber) {
    	Uri appUri = getAppDeepLinkingUriNews().buildUpon().appendQueryParameter("url", haber.getIplink()).build();
    	
    	return appUri;
    }
	
    /**
     * Reports that the user started viewing this item. It builds the same app URI that
     * logCurrentAppIndexViewEnd builds, so the two calls form a pair only when both get the same
     * item. The result arrives later on the callback and is only logged. Any exception thrown
     * while building or sending the request is swallowed.
     */
    public static void logCurrentAppIndexView(GoogleApiClient mClient, Activity activity, Haber haber){
    	
    	try {
			if (CommonUtilities.isAvailableAppIndexApi() && haber != null) {
				String title = haber.getTitle();
				Uri appUri = getAppDeepLinkingUriNewsForItem(haber);
				Uri webUrl = Uri.parse(haber.getIplink());

				// The title and web URL here come from the item, so the web URL is the same link
				// that is embedded in appUri.
				PendingResult<Status> result = AppIndex.AppIndexApi.view(mClient, activity, appUri, title, webUrl, null);
				
				result.setResultCallback(new ResultCallback<Status>() {

					@Override
					public void onResult(Status status) {
			            if (status.isSuccess()) {
			                Log.d(TAG, "App Indexing API: Recorded url  successfully.");
			            } else {
			            	Log.e(TAG, "App Indexing API: There was an error recording the url."
			                        + status.toString());
			            }
					}
				});
			}
    	} catch (Exception e) {
		}
	}
    
    /**
     * Closes the view that logCurrentAppIndexView opened. It rebuilds the identical app URI from
     * the item so the end event matches the start event.
     */
    public static void logCurrentAppIndexViewEnd(GoogleApiClient mClient, Activity activity, Haber haber){
    	
    	try {
			if (CommonUtilities.isAvailableAppIndexApi() && haber != null) {
				Uri appUri = getAppDeepLinkingUriNewsForItem(haber);

				PendingResult<Status> result = AppIndex.AppIndexApi.viewEnd(mClient, activity, appUri);
				
				result.setResultCallback(new ResultCallback<Status>() {
					
					@Override
					public void onResult(Status status) {
						if (status.isSuccess()) {
								Log.d(TAG, "App Indexing API: Recorded recipe  view end successfully.");
						} else {
							Log.e(TAG, "App Indexing API: There was an error recording the recipe view."
							        + status.toString());
						}
					}
					
					});
			}
    	} catch (Exception e) {
    	}
    	
	}
    
    /**
     * Reads the launching intent's referrer and logs an "app_indexing_referrer" Flurry event
     * describing where the deep link came from. Nothing is logged below API 17, when there is no
     * referrer, or when the classification below adds no parameters.
     */
    public static void logDeepLinkingAppOpenReferrer(Intent intent) {
    	try {
    		if (CommonUtilities.isAvailableAppIndexApi()) {
    			String appReferrerExtra = intent.getStringExtra(Intent.EXTRA_REFERRER_NAME);
    			if (appReferrerExtra != null) {
    				String eventName = "app_indexing_referrer";
    				Map<String, String> params = new HashMap<String, String>();
    				final String GOOGLE_SEARCH_BOX_PACKAGE_NAME = "com.google.android.googlequicksearchbox";
                    final String GOOGLE_APP_CRAWLER_PACKAGE_NAME = "com.google.appcrawler";
                    
                    // A web referrer is logged as a browser, with only the host of the referring
                    // page kept.
                    if (appReferrerExtra.startsWith("http://") || appReferrerExtra.startsWith("https://")) {
                    	String host = Uri.parse(appReferrerExtra).getHost();
                    	params.put("referrer_name", "browser(web referrer)");
                    	params.put("host", host);
                    } else if(appReferrerExtra.startsWith("android-app://")){            	
                    	// An android-app referrer carries the referring package, and may carry a
                    	// deep link whose host is logged when non-empty. A referrer from package P
                    	// with deep-link host H logs referrer_name=P and host=H. A malformed value
                    	// throws here, and the outer catch drops the event.
                    	AndroidAppUri uri = AndroidAppUri.newAndroidAppUri(Uri.parse(appReferrerExtra));
                    	String packageName = uri.getPackageName();
                    	// The Google search app gets a readable referrer name. The crawler package
                    	// falls through with no parameters, so the !params.isEmpty() check below
                    	// keeps it from being logged.
                    	if(GOOGLE_SEARCH_BOX_PACKAGE_NAME.equals(packageName)){
                    		String host = uri.getDeepLinkUri().getHost();
                    		params.put("referrer_name", "Google App (googlequicksearchbox)");
                    		if (host != null && !host.isEmpty()) {
    							params.put("host", host);
    						}
                    	} else if(GOOGLE_APP_CRAWLER_PACKAGE_NAME.equals(packageName)) {
                    		// do nothing
                    	} else if (packageName != null && !packageName.isEmpty()) {
                    		String host = uri.getDeepLinkUri().getHost();
                    		params.put("referrer_name", packageName);
                    		if (host != null && !host.isEmpty()) {
    							params.put("host", host);
    						}
                    	}
                    }
                    // Referrers in any other scheme also leave params empty and are not logged.
                    if (!params.isEmpty()) {
                    	FlurryAgent.logEvent(eventName, params);
                    }
    			}
            }
    	} catch (Exception e) {
    	}
    	
    }
    
    /**
     * Sharing targets accepted by shareNews. MHSharerNone means no sharing; it maps to no platform
     * name, returns false and logs no event.
     */
    public static enum MHSharerType {
    	MHSharerNone,
    	MHSharerFacebook,
    	MHSharerTwitter,
    	MHSharerWhatsApp,
    	MHSharerFBMessenger,
    	MHSharerMail,
    	MHSharerIntentChooser
    }
    
    /**
     * Gives the platform name that goes into the Flurry "platform" parameter. MHSharerNone and any
     * unlisted value give null, which makes logNewsSharingEventToFlurry skip the event.
     */
    private static String getSharerName(MHSharerType sharerType) {
    	String retVal = null;
    	
    	switch (sharerType) {
		case MHSharerFacebook:
			retVal = "Facebook";
			break;
		case MHSharerTwitter:
			retVal = "Twitter";
			break;
		case MHSharerWhatsApp:
			retVal = "WhatsApp";
			break;
		case MHSharerFBMessenger:
			retVal = "Messenger";
			break;
		case MHSharerMail:
			retVal = "Mail";
			break;
		case MHSharerIntentChooser:
			retVal = "DefaultSharer";
			break;
		case MHSharerNone:
			retVal = null;
			break;
		default:
			retVal = null;
			break;
		}
    	
    	return retVal;
    }
        
    /**
     * Logs a "news_sharing" event only when the type is a real platform and newsUrl is non-empty,
     * and returns whether it logged. The URL itself is not sent, only the platform name.
     */
    private static boolean logNewsSharingEventToFlurry(String newsUrl, MHSharerType sharerType) {
    	boolean retVal = false;

    	try {
    		if (sharerType != null 
    				&& sharerType != MHSharerType.MHSharerNone
    				&&  newsUrl != null && newsUrl.length() > 0) {
				String sharingPlatformName = getSharerName(sharerType);
				if (sharingPlatformName != null) {
					String eventName = "news_sharing";
	    			Map<String, String> params = new HashMap<String, String>();
	    			params.put("platform", sharingPlatformName); 
	    			FlurryAgent.logEvent(eventName, params);
					retVal = true;
				}
			}
		} catch (Exception e) {
		}
    	
    	return retVal;
    }
    
    /**
     * Logs the share before dispatching, so the event is recorded even when the platform step then
     * returns false, for example when WhatsApp is not installed. A null sharerType makes the
     * switch throw, and the catch turns that into false. Otherwise the result is whatever the
     * chosen platform method returns.
     */
    public static boolean shareNews(MHSharerType sharerType, UiLifecycleHelper uiHelper, Activity activity, String newsUrl, String newsTitle, String imgPath) {
		boolean retVal = true;
		
		try {
    		logNewsSharingEventToFlurry(newsUrl, sharerType);
    		
			switch (sharerType) {
	    	case MHSharerFacebook:
	    		retVal = shareWithFacebook(uiHelper, activity, newsUrl, newsTitle, imgPath);
	    		break;
	    	case MHSharerTwitter:
	    		retVal = shareWithTwitter(activity, newsUrl, newsTitle, imgPath);
	    		break;
	    	case MHSharerWhatsApp:
	    		retVal = shareWithWhatsApp(activity, newsUrl, newsTitle, imgPath);
	    		break;
	    	case MHSharerFBMessenger:
	    		retVal = shareWithFacebookMessenger(activity, newsUrl, newsTitle, imgPath);
	    		break;
	    	case MHSharerMail:
	    		retVal = shareWithEmail(activity, newsUrl, newsTitle, imgPath);
	    		break;
	    	case MHSharerIntentChooser:
	    		retVal = shareWithIntentChooser(activity, newsUrl, newsTitle, imgPath);
	    		break;
	    	case MHSharerNone: // do nothing
	    		retVal = false;
	    		break;
	    	default:
	    		retVal = false;
				break;
	    	}
    	}
    	catch (Exception e) {
			retVal = false;
		}
    	
    	return retVal;
    }
	
    /**
     * Offers every app that accepts plain text, with the title as the subject and the URL as the
     * text. Returns true once the chooser has been started, and false when activity or newsUrl is
     * null.
     */
    private static boolean shareWithIntentChooser(Activity activity,String newsUrl,String newsTitle, String imgPath){
    	boolean retVal = false;
    	
    	if (activity == null || newsUrl == null) {
    		retVal = false;
    	}
    	else {
    		Intent sharingIntent = new Intent("android.intent.action.SEND");
        	sharingIntent.setType("text/plain");
        	sharingIntent.putExtra("android.intent.extra.SUBJECT",newsTitle);
        	sharingIntent.putExtra("android.intent.extra.TEXT",newsUrl);
        	sharingIntent.putExtra("com.facebook.platform.extra.APPLICATION_ID","YOUR_FACEBOOK_APP_ID");
        	activity.startActivity(Intent.createChooser(sharingIntent, activity.getResources().getString(R.string.share)));
        	
        	retVal = true;
    	}
    	
    	return retVal;
    }
    
    /**
	 * Share news on facebook.
	 * 
	 * @param uiHelper
	 *            Helper that tracks the pending share dialog call.
	 * @param activity
	 *            What activity to use.
	 * @param newsUrl 
	 * 			  News detail url
	 * @param newsTitle
	 * 			  News title
	 * @param mediaPath
	 *            News image url
	 */
    private static boolean shareWithFacebook(UiLifecycleHelper uiHelper, Activity activity, String newsUrl, String newsTitle, String mediaPath){
    	boolean retVal = true;
    	
    	// A null or empty URL gives false. Otherwise the result is true whichever dialog is shown
    	// and whatever the user then does.
    	if (newsUrl == null || (newsUrl != null && newsUrl.isEmpty())) {
    		retVal = false;
    	}
    	else {
    		// The native share dialog is used when the installed Facebook app supports it. Its
    		// pending call is handed to uiHelper, which the hosting activity must pass through its
    		// lifecycle so the result can be delivered. A null uiHelper throws here, and shareNews
    		// turns that into false.
    		if (FacebookDialog.canPresentShareDialog(activity, FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
    			FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(activity).setLink(newsUrl).setCaption(newsTitle).setPicture(mediaPath).setApplicationName(activity.getResources().getString(R.string.app_name)).build();
    			uiHelper.trackPendingDialogCall(shareDialog.present());
    		}
    		else {
    			// Fallback when the native dialog is not available: a web feed dialog built from
    			// the Facebook app id in resources, with name, caption, link and picture
    			// parameters matching the native builder's fields.
    			String APP_ID = activity.getResources().getString(R.string.facebook_app_id);
    			Bundle params = new Bundle();
    			params.putString("name", activity.getResources().getString(R.string.app_name));
    			params.putString("caption", newsTitle);
    			params.putString("link", newsUrl);
    			params.putString("picture", mediaPath);
    			
    			WebDialog.FeedDialogBuilder builder = new WebDialog.FeedDialogBuilder(activity, APP_ID, params);
    			builder.setOnCompleteListener(new WebDialog.OnCompleteListener() {
    				
    				@Override
    				public void onComplete(Bundle values,
    						FacebookException error) {
    					// This listener runs after the user closes the web dialog, long after
    					// shareWithFacebook has returned, so its outcome never reaches the return
    					// value.
    					if (error == null) {
    						values.getString("post_id");
    					} else if (error instanceof FacebookOperationCanceledException) {
    						// User clicked the "x" button
	                    }
	                }
	            });
	            WebDialog feedDialog = builder.build();
	            feedDialog.show();    			
    		}
    	}
    	
    	return retVal;
    }
    
    private static boolean shareWithFacebookMessenger(Activity activity, String newsUrl, String newsTitle, String imgPath){
    	boolean result = false;
    	
    	// Requires a non-null, non-empty URL. The result becomes true only when the Facebook app
    	// supports the message dialog and the built dialog reports it can be presented; in every
    	// other case nothing is shown and false is returned.
    	if(newsUrl != null && (newsUrl == null || !newsUrl.isEmpty())){
    		
        	// Put together the dialog parameters
    		if(FacebookDialog.canPresentMessageDialog(activity.getApplicationContext(),FacebookDialog.MessageDialogFeature.MESSAGE_DIALOG)){
            	FacebookDialog.MessageDialogBuilder builder = new FacebookDialog
            	        .MessageDialogBuilder(activity)
            	        .setLink(newsUrl)
            	        .setCaption(newsTitle)
            	        .setPicture(imgPath)
            	        .setApplicationName(activity.getResources().getString(R.string.app_name));
            	
            	// If the dialog is possible, show it
            	if (builder.canPresent()) {
            		FacebookDialog dialog = builder.build();
                	dialog.present();
                	result = true;
            	}
    		}
    	}
    	
    	return result;
    }
	
	
    /**
     * Opens the Twitter web intent with the title and URL form-encoded as UTF-8. A title "A & B"
     * becomes text=A+%26+B. Returns true for any non-null URL, even when a later step throws.
     */
    private static boolean shareWithTwitter(Activity activity, String newsUrl, String newsTitle, String imgPath){
		boolean result=false;
		
		if(newsUrl!=null){
			try {
	        	String sharedUrl=newsUrl;
	        	if(newsTitle == null) {
	        		newsTitle="";
	        	}
				  String url = String.format("https://twitter.com/intent/tweet?text=%s&url=%s",
	                        URLEncoder.encode(newsTitle, "UTF-8"), URLEncoder.encode(sharedUrl, "UTF-8"));
				  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				  // When the official Twitter app is among the activities that can view the URL,
				  // the intent is pinned to it. Otherwise the system picks a handler, usually a
				  // browser.
				  List<ResolveInfo> matches = activity.getPackageManager().queryIntentActivities(intent, 0);
				   for (ResolveInfo info : matches) {
				     if (info.activityInfo.packageName.toLowerCase().equals("com.twitter.android"))
				     {
				       intent.setPackage(info.activityInfo.packageName);
				     }
				   }
				   activity.startActivity(intent);
			} catch (Exception e) {}
			
			result = true;
		}
		
		return result;
	}

    /**
     * Sends the title and URL as one plain-text message, separated by three spaces; a null title
     * leaves just the spaces before the URL. Returns true only when WhatsApp is among the
     * resolvers and the activity starts. There is no fallback to other apps.
     */
    private static boolean shareWithWhatsApp(Activity activity, String newsUrl, String newsTitle, String imgPath){
    	boolean retVal = false;
    	
     	if (newsUrl != null) {
	    	
	    	try {
				 if(newsTitle == null) {
					 newsTitle = "";
				 }
			     boolean whatsappInstalled = false;
				
			     Intent sendIntent = new Intent("android.intent.action.SEND");
			     sendIntent.putExtra("android.intent.extra.TEXT", newsTitle + "   " + newsUrl);
			     sendIntent.setType("text/plain");
	
			     PackageManager pm = activity.getPackageManager();
			     List<ResolveInfo> matches = pm.queryIntentActivities(sendIntent,0);
			     for (ResolveInfo info : matches) {
			         // The package check is case-insensitive. Matching pins the intent to
			         // WhatsApp, so no chooser appears.
			         if (info.activityInfo.packageName.toLowerCase().equals("com.whatsapp")){
			                sendIntent.setPackage(info.activityInfo.packageName);
			                whatsappInstalled = true;
     	                }
			     }
			      
			     if(whatsappInstalled){
			    	 activity.startActivity(sendIntent);
			    	 retVal = true;
			     }
			     else {
			    	 retVal = false;
			     }
			}
			catch (Exception e) {
				retVal = false;
			}
    	}
     	
    	return retVal;
	}

	
    /**
     * Builds an HTML body of the title, blank paragraphs, the link and a line promoting the app's
     * store page. The body is later passed through Html.fromHtml, so each <p></p> becomes a
     * paragraph break. Returns true for any non-empty URL, because sendEmail reports no outcome.
     */
    private static boolean shareWithEmail(Activity activity,String newsUrl,String newsTitle, String imgPath){
    	boolean retVal = true;
    	
        if (newsUrl == null || (newsUrl != null && newsUrl.isEmpty())) {
        	retVal = false;
    	}
    	else {
    		if(newsTitle == null) {
    			newsTitle = "";
    		}
    		String email_body = newsTitle + "<p></p>";
    		String linkUrl = newsUrl;
    		email_body = email_body + "<p></p>" + linkUrl + "<p></p>Mynet uygulamasını aşağıdaki linkten indirebilirsiniz.<p>https://play.google.com/store/apps/details?id=com.lorneto.android.mynetapp</p>";
    		
    		sendEmail(activity, newsTitle, email_body, null);
    	}
        
        return retVal;
	}
	
    /**
	 * Send email utility function. 
	 * 
	 * @param context
	 *            Context from where you want to send
	 * @param subject
	 *            Subject of email
	 * @param body
	 *            Body of email
	 * @param attachemntFilesPaths
	 *            Paths of files to attach, may be null
	 */
    private static void sendEmail(final Context context, final String subject, final String body, final ArrayList<String> attachemntFilesPaths)
	{
		// Picks a mail app in this order: apps that accept a mailto SENDTO; if none, apps that
		// accept message/rfc822 sends. With one candidate it is used directly; with several, the
		// system's preferred app is used or else the user picks from a dialog; with none, the
		// system chooser opens. Any exception ends the attempt silently.
		try
		{
			PackageManager pm = context.getPackageManager();
			
			ResolveInfo selectedEmailActivity; 
			selectedEmailActivity =null;
			
			Intent emailDummyIntent = new Intent(Intent.ACTION_SENDTO);
			// The mailto address only serves to find apps that handle mail; it is never placed in
			// the message.
			emailDummyIntent.setData(Uri.parse("mailto:someone@mail.example"));
			List<ResolveInfo> emailActivities = pm.queryIntentActivities(emailDummyIntent, 0);
			
			/* if no email app is available, try any app that handles message/rfc822 */
			if(null==emailActivities || 0==emailActivities.size())
			{
				Intent emailDummyIntentRFC822 = new Intent(Intent.ACTION_SEND_MULTIPLE);
				emailDummyIntentRFC822.setType("message/rfc822");
				emailActivities = pm.queryIntentActivities(emailDummyIntentRFC822, 0);
			}
			
			if(null!=emailActivities && !emailActivities.isEmpty())
			{
				if(1==emailActivities.size()) /* only one candidate for sending email, select it */
				{
					final ResolveInfo selectedEmailApp = emailActivities.get(0);
					sendEmailUsingSelectedEmailApp(context, subject, body, attachemntFilesPaths, selectedEmailApp);
				}
				else
				{
					// With several candidates, the one the system resolves as the user's preferred
					// mail app is picked without asking.
					ResolveInfo preferredEmailActivity = pm.resolveActivity(emailDummyIntent, PackageManager.MATCH_DEFAULT_ONLY);
					for(ResolveInfo currAvailableEmailActivity : emailActivities)
					{
						// Matching needs both the package and the activity class name. If the
						// resolved activity is null or is not one of the candidates,
						// selectedEmailActivity stays null and the dialog below is shown.
						if (null!=preferredEmailActivity
								&& currAvailableEmailActivity.activityInfo.packageName.equals(preferredEmailActivity.activityInfo.packageName)
								&& currAvailableEmailActivity.activityInfo.name.equals(preferredEmailActivity.activityInfo.name))
						{
							/* this is default email app, so select it */
							selectedEmailActivity = currAvailableEmailActivity;
						}
					}
					
					if(null!=selectedEmailActivity)
					{
						sendEmailUsingSelectedEmailApp(context, subject, body, attachemntFilesPaths, selectedEmailActivity);
					}
					else
					{
						/* Show a dialog so user can chose his own preferred email client */
						final List<ResolveInfo> emailActivitiesForDialog = emailActivities;
						
						final String[] availableEmailAppsName = new String[emailActivitiesForDialog.size()];
						for(int i=0;i<emailActivitiesForDialog.size();i++)
						{
							// Labels are filled in list order, so the index the dialog passes as
							// which maps straight back to the same ResolveInfo.
							availableEmailAppsName[i] = emailActivitiesForDialog.get(i).activityInfo.applicationInfo.loadLabel(pm).toString();
						}
						
						AlertDialog.Builder builder;
						// The themed Builder constructor exists only from API 11 (HONEYCOMB);
						// older devices get the default theme.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT);
						}
						else {
							builder = new AlertDialog.Builder(context);
						}
						builder.setTitle("Paylaş");
						builder.setItems(availableEmailAppsName, new DialogInterface.OnClickListener() {
						    @Override
						    public void onClick(DialogInterface dialog, int which) {
						    	ResolveInfo selectedEmailAppBasedOnString = emailActivitiesForDialog.get(which);
						    	sendEmailUsingSelectedEmailApp(context, subject, body, attachemntFilesPaths, selectedEmailAppBasedOnString);
						    }
						});
						AlertDialog alert11 = builder.create();
						alert11.show();
						
					}
				}
			}
			else
			{
				/* no candidates found, let the system chooser decide */
				sendEmailUsingSelectedEmailApp(context, subject, body, attachemntFilesPaths, null);
			}
		}
		catch(Exception e)
		{
			/* do nothing */
		}
	}
    
    private static void sendEmailUsingSelectedEmailApp(final Context context, final String subject, final String body, 
    													final ArrayList<String> attachemntFilesPaths, ResolveInfo selectedEmailApp)
    {
    	try
    	{
    		// Every path from sendEmail ends here. The message is an ACTION_SEND_MULTIPLE of type
    		// message/rfc822 with no recipients, the subject defaulting to "" and the body
    		// converted from HTML to styled text.
    		Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
    		String[] aEmailList = null;
        	emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
        	emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, null != subject ? subject : "");
            
        	emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, null != body ? Html.fromHtml(body) : "");
            
            emailIntent.setType("message/rfc822");
            
            // Each attachment path becomes a file: URI in EXTRA_STREAM. A null or empty list adds
            // no stream extra.
            if(null!=attachemntFilesPaths && attachemntFilesPaths.size()>0)
			{
				final ArrayList<Uri> attachmentsUris = new ArrayList<Uri>();
				
				for(String currAttachemntPath : attachemntFilesPaths)
				{
					final File fileIn = new File(currAttachemntPath);
					
					final Uri currAttachemntUri = Uri.fromFile(fileIn);
					
					attachmentsUris.add(currAttachemntUri);
				}
            
				emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachmentsUris);
			} 
            
            // With a chosen app, its exact activity is set as the component, so it launches
            // without a chooser. Without one, the system chooser lists whatever apps accept the
            // intent.
            if (null != selectedEmailApp)
			{
				final ComponentName componentToLaunch = new ComponentName(selectedEmailApp.activityInfo.packageName, selectedEmailApp.activityInfo.name);
                emailIntent.setComponent(componentToLaunch);
				context.startActivity(emailIntent);
			}
			else
			{
				Intent emailAppChooser = Intent.createChooser(emailIntent, "Paylaş");
				context.startActivity(emailAppChooser);
			}
    	}
    	catch(Exception e)
    	{
    		/* do nothing */
    	}
    }
}
