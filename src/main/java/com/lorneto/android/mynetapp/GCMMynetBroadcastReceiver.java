/*
 * Receives push intents and GCM registration results. A new registration id is stored and passed
 * to MainActivity for registration. An unregistration naming this app clears the cached id,
 * unregisters it in the background and subscribes to Firebase topics. Other pushes are filtered:
 * Parse news actions are ignored, showPush "0" suppresses the push, and a repeat of the last saved
 * pid is skipped. Anything left is broadcast to the UI through displayMessage and posted as a
 * notification that opens PrincipalActivity; GCMParseBroadcastReceiver calls both of these static
 * helpers as well.
 */
package com.lorneto.android.mynetapp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;

import com.lorneto.android.mynetapp.push.PushHelper;
import com.lorneto.android.mynetapp.push.ServerUtilities;

import java.util.Random;

import org.json.JSONObject;

public class GCMMynetBroadcastReceiver extends BroadcastReceiver  {
	/**
	 * This counter is shared by every generateNotification call in the process and only grows; its
	 * value modulo 3 picks the notification id.
	 */
	private static int notId = 0;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		try{
			String action = intent.getAction();
			Bundle extras = intent.getExtras();

			// A non-empty registration_id means a new registration; anything else under this
			// action is treated as a possible unregistration. If extras is null, the lookup throws
			// and the outer catch swallows it.
			if(action != null && action.equals("com.google.android.c2dm.intent.REGISTRATION")){
				String registrationId = extras.getString("registration_id");
	
				// registrationId is available here when registration succeeded
				if (registrationId != null && registrationId.length() > 0) {
					CommonUtilities.saveStringToSharedPrefs(context, "MynetHaberAndroidAppGCMRegistrationId", "MynetHaberAndroidAppGCMLastReceivedRegId", registrationId);
					MainActivity.checkAndRegisterLastReceivedDeviceToken();					
				}else{
					// An unregistration request was made.
					
					String lastIdLastIdCached = CommonUtilities.getRegistrationIdFromSharedPrefs(context);
					
					String unreg_val = extras.getString("unregistered");
					// Only an unregistration that names this app's package acts. The cached id is
					// read before it is cleared, so the server unregisters the id that was cached
					// until now.
					if(unreg_val != null && unreg_val.equals("com.lorneto.android.mynetapp")){
						CommonUtilities.saveRegistrationIdToSharedPrefs(context, "");
			            ServerUtilities.unregisterInBackground(context, lastIdLastIdCached);
			            PushHelper.subscribeToFirebaseTopics();
					}
				}
			}else if(action != null && action.equals("com.lorneto.android.mynetapp.PARSE_PUSH_NEWS")){				
			}else{
				String messageHash = "";
				String HABER_ID = "";
				String outlinkid = "";
				String inapplinkid = "";
				String dataJson = "";
				
				String showPushNotification = "";
				
				// Each field keeps its empty default if extras is null or a read fails. The action
				// key holds the push action, message holds the text, pid holds the id used to skip
				// duplicates, and ol and il hold the outlink and in-app link. They are passed on
				// in that order.
				try{
					if (extras != null) {
						
						messageHash = extras.getString("action");
						HABER_ID = extras.getString("message");
						outlinkid = extras.getString("pid");
						inapplinkid = extras.getString("ol");					
						dataJson = extras.getString("il");
						
						showPushNotification = extras.getString("showPush");
					}
				}catch(Exception ex){}
				
				if(messageHash != null && messageHash.equals("com.lorneto.android.mynetapp.PARSE_PUSH_NEWS")){
					
				}
				else{
					// When the top-level action is not a Parse news action, the JSON in the data
					// extra is checked for one too. A missing data value, malformed JSON or a
					// missing action key leaves messageHash as it was read from the extras.
					try{
						JSONObject jsonData = new JSONObject(extras.getString("data") );
						messageHash = jsonData.getString("action");
					}catch(Exception ex){}
					
					if(messageHash != null && messageHash.equals("com.lorneto.android.mynetapp.PARSE_PUSH_NEWS")){
						
					}
					else{
						
						//Gelen push notification'in gosterilip gosterilmemesi durumu... 
						if(showPushNotification != null && showPushNotification.equals("0")){	
							// A showPush of "0" ends the push here: the broadcast is aborted,
							// nothing is shown and no pid is saved.
							this.abortBroadcast();
						}else{
							// An empty message does nothing. For a non-empty message, display is
							// skipped only when pid equals the last saved pid. For example, two
							// pushes with pid 42 show only the first, while a null pid is always
							// shown. The pid is saved and the broadcast aborted whether or not the
							// push was shown.
							if (HABER_ID != null && HABER_ID.length() > 0) {
								String lastSavedPushID = CommonUtilities.getStringFromSharedPrefs(context, "MynetHaberAndroidDefaultPrefFileName", "MynetHaberLastSavedPushID");
								//Eger daha once kaydedilmis olan idler ile tespit edilirse gondermemeye calistigimiz idler ayni ise mesaji gondermeyelim...
								if(outlinkid == null || lastSavedPushID == null || !outlinkid.equals(lastSavedPushID)){
									displayMessage(context, HABER_ID, outlinkid, inapplinkid, dataJson);											
									generateNotification(intent, context, HABER_ID, outlinkid, inapplinkid, dataJson, false);					
								}
								
								CommonUtilities.saveStringToSharedPrefs(context, "MynetHaberAndroidDefaultPrefFileName", "MynetHaberLastSavedPushID", outlinkid);
								this.abortBroadcast();
							}
						}
					}
				}

			}			
		}catch(Exception ex){}
	}
	
	
	/**
	 * Create a notification to inform the user that server has sent a message.
	 */
	public static void generateNotification(Intent receivedParseIntent, Context context, String message, String pushId, String outlink, String inapplink, boolean isParsePush) {
		// notId is read and then incremented, so successive calls get 0, 1, 2, 3 and post under
		// ids 0, 1, 2, 0. The fourth call therefore replaces the first notification if it is still
		// shown.
		int _notId = notId++;
		int icon = R.drawable.ic_launcher;
		long when = System.currentTimeMillis();
	    String title = context.getString(R.string.app_name);
	    
	    Intent notificationIntent = null;
	    if(isParsePush){
	    	
	    	// A Parse push copies the received intent with all its extras, then points it at
	    	// PrincipalActivity.
	    	notificationIntent = new Intent(receivedParseIntent);
	    	notificationIntent.setClass(context, PrincipalActivity.class);
	    	notificationIntent.setAction("com.lorneto.android.mynetapp.PARSE_PUSH_NEWS");
	    }else{
	    	notificationIntent = new Intent(context, PrincipalActivity.class);
	    	
	    	notificationIntent.setAction("com.lorneto.android.mynetapp.DISPLAY_MESSAGE");
	    	notificationIntent.putExtra("com.lorneto.android.mynetapp.PUSH_SOURCE", "com.lorneto.android.mynetapp.MYNET_PUSH_NEWS");		    			
	    }
	    		    
	    // With SINGLE_TOP and CLEAR_TOP, an existing PrincipalActivity receives the intent instead of a
	    // new one being stacked.
	    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);		    		    
	    // Empty or null values are left off. In the Parse branch, any extra of the same name
	    // copied from the received intent keeps its value.
	    if(message != null && !message.equals("")){
	    	notificationIntent.putExtra("message", message);
	    }
	    if(pushId != null && !pushId.equals("")){
	    	notificationIntent.putExtra("pid", pushId);
	    }
	    if(outlink != null && !outlink.equals("")){
	    	notificationIntent.putExtra("ol", outlink);
	    }
	    if(inapplink != null && !inapplink.equals("")){
	    	notificationIntent.putExtra("il", inapplink);
	    }
	    		    
	    NotificationManager mNotifyMgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
	    
	    // Each PendingIntent gets a random request code. With FLAG_UPDATE_CURRENT, a reused code
	    // for an equal intent would overwrite the extras of an earlier notification; distinct
	    // codes keep each notification's own extras, though two equal random codes would still
	    // clash.
	    Random generator = new Random();
	    Notification notification = null;		    		    		    
	    
	    // Jelly Bean and later get an expandable big-text notification at maximum priority, with
	    // the launcher bitmap as its large icon. Older versions get a basic notification with a
	    // ticker and a timestamp.
	    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN){
	    	Bitmap bmp_icon = BitmapFactory.decodeResource(context.getResources(), icon);
	    	
	    	NotificationCompat.Builder mBuilder =
		    	        new NotificationCompat.Builder(context)			    	        
		    	        .setAutoCancel(true)
		    	        .setContentTitle(title)			    	        
		    	        .setLargeIcon(bmp_icon)
		    	        .setPriority(NotificationCompat.PRIORITY_MAX)
		    	        .setDefaults(NotificationCompat.DEFAULT_ALL)
		    	        .setContentText(message);
	    	
	    	NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
	        bigText.bigText(message);
	        bigText.setBigContentTitle(title);
	        bigText.setSummaryText(title);
	        mBuilder.setStyle(bigText);
	        
	    	PendingIntent resultPendingIntent = PendingIntent.getActivity(context, generator.nextInt(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	    	mBuilder.setContentIntent(resultPendingIntent);
	    	
	    	if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
	    		mBuilder.setSmallIcon(R.drawable.mynet_beyaz_silhouette);
	    	}else{
	    		mBuilder.setSmallIcon(icon);
	    	}
	    	
	    	notification = mBuilder.build();
	    }
	    else{
	    	PendingIntent intent = PendingIntent.getActivity(context, generator.nextInt(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);    		    
	    	notification = new NotificationCompat.Builder(context)
	    			.setSmallIcon(icon)
	    			.setTicker(message)
	    			.setWhen(when)
	    			.setContentTitle(title)
	    			.setContentText(message)
	    			.setContentIntent(intent)
	    			.build();
		}

	    // Play default notification sound
	    notification.defaults |= Notification.DEFAULT_SOUND;
	    // These flags add to whatever the builder set; on the Jelly Bean path, DEFAULT_ALL already
	    // includes sound and vibration.
	    notification.defaults |= Notification.DEFAULT_VIBRATE;
	    notification.defaults |= Notification.DEFAULT_SOUND;
	    
	    // The LED blinks blue, 1000 ms on and 300 ms off, and FLAG_AUTO_CANCEL removes the
	    // notification when it is tapped.
	    notification.ledARGB = Color.BLUE;
	    notification.ledOnMS = 1000;
	    notification.ledOffMS = 300;
	    
	    notification.flags |= Notification.FLAG_AUTO_CANCEL;
	    	
		/* Send the notification.
		 * Ids cycle through three slots.
		 */    		    
		mNotifyMgr.notify(_notId % 3, notification);
	}

	/**
	 * Notifies UI to display a message.
	 *
	 * @param context application's context.
	 * @param message message to be displayed.
	 */
	public static void displayMessage(Context context, String message, String pushId, String outlink, String inapplink) {	
		// This broadcast uses the keys message, PushId, OutLink and InappLink, which differ from
		// the message, pid, ol and il extras on the notification intent. A receiver of this
		// broadcast has to read these names.
		Intent intent = new Intent("com.lorneto.android.mynetapp.DISPLAY_MESSAGE");
		intent.putExtra("message", message);
		intent.putExtra("PushId", pushId);
		intent.putExtra("OutLink", outlink);
		intent.putExtra("InappLink", inapplink);
		context.sendBroadcast(intent);
	}
}
