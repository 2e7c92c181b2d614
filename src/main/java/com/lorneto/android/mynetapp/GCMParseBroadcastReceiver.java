package com.lorneto.android.mynetapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.json.JSONObject;

public class GCMParseBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Never filled here, so generateNotification leaves PushId out.
		String pushId = "";
		try {
			// Missing extras, bad JSON or a missing message key throws, and the push is dropped
			// and logged. Missing ol or il are read as empty.
			JSONObject json = new JSONObject(intent.getExtras().getString("com.parse.Data"));

			String message = json.getString("message");
			String outlink = json.optString("ol", "");
			String inapplink = json.optString("il", "");
			
			String stringHash = "";
			// The hash input is the message plus inapplink, or outlink only when inapplink is
			// empty. Message "A", il "" and ol "x" hash "Ax".
			if(message != null && !message.isEmpty())
				stringHash += message;
			if(inapplink != null && !inapplink.isEmpty())
				stringHash += inapplink;
			else if(outlink != null && !outlink.isEmpty())
				stringHash += outlink;
			
			int hashCodeofPush = stringHash.hashCode();
			String pushHash = "" + hashCodeofPush;
			
			String lastSavedPushHash = CommonUtilities.getStringFromSharedPrefs(context, "MynetHaberAndroidDefaultPrefFileName", "MynetHaberParseLastSavedPushHash");
			// Saved before comparing, so only back-to-back repeats are dropped. A first push finds
			// no saved hash and always passes.
			CommonUtilities.saveStringToSharedPrefs(context, "MynetHaberAndroidDefaultPrefFileName", "MynetHaberParseLastSavedPushHash", hashCodeofPush + "");		
						
			//Eger daha once kaydedilmis olan idler ile tespit edilirse gondermemeye calistigimiz idler ayni ise mesaji gondermeyelim...
			if(pushHash == null || lastSavedPushHash == null || !pushHash.equals(lastSavedPushHash)){
				if (message != null && message.length() > 0) {
					GCMMynetBroadcastReceiver.displayMessage(context, message, pushId, outlink, inapplink);	
					GCMMynetBroadcastReceiver.generateNotification(intent, context, message, pushId, outlink, inapplink, true);
				}					
			}									
		} catch (Exception e) {
			Log.e("GCMParseBroadcastReceiver", "Push could not be handled", e);
		}
 
	}
}
