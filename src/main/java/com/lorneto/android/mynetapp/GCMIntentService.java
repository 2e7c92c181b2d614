/*
 * Handles GCM service callbacks for the sender id passed to the superclass. Only unregistration
 * does any work: it clears the cached registration id and unregisters it on the server.
 */
package com.lorneto.android.mynetapp;

import android.content.Context;
import android.content.Intent;

import com.google.android.gcm.GCMBaseIntentService;
import com.lorneto.android.mynetapp.push.ServerUtilities;

public class GCMIntentService extends GCMBaseIntentService {

    public GCMIntentService() {
        super("YOUR_GCM_SENDER_ID");
    }

    /**
     * Method called on device registered
     */
    @Override
    protected void onRegistered(Context context, String registrationId) {

    }

    /**
     * Method called on device un registered
     */
    @Override
    protected void onUnregistered(Context context, String registrationId) {
    	try{
        	String lastIdLastIdCached = CommonUtilities.getRegistrationIdFromSharedPrefs(context);
    		// This acts only when the dropped id equals the non-empty cached id, so an unknown or
    		// stale id leaves both the stored id and the server alone. The cache is cleared before
    		// the server call, and any exception is swallowed.
    		if(registrationId != null && lastIdLastIdCached != null 
    				&& !lastIdLastIdCached.isEmpty() && registrationId.equals(lastIdLastIdCached)){
    			CommonUtilities.saveRegistrationIdToSharedPrefs(context, "");
    			ServerUtilities.unregister(context, registrationId);
    		}			
    	}catch(Exception ex){}
    }

    /**
     * Method called on Receiving a new message
     */
    @Override
    protected void onMessage(Context context, Intent intent) {

    }

    /**
     * Method called on Error
     */
    @Override
    public void onError(Context context, String errorId) {

    }
}
