/*
 * Sends a device push identifier, taken from the first execute argument, to a registration
 * endpoint through ServerUtilities.post on a background thread; failures of the post are logged
 * under the "gcmReadedException" tag.
 */
package com.lorneto.android.mynetapp.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.lorneto.android.mynetapp.push.ServerUtilities;
import com.lorneto.android.mynetapp.utility.TraceUtil;

import java.util.HashMap;
import java.util.Map;

public class ReadPostTask extends AsyncTask<String, Void, Void> {
    private Exception exception;
    
    @Override
    protected Void doInBackground(String... params) {
        try{
        	String server_url = "http://push.example/apnservice/register.htm";
    	    Map<String, String> reg_content = new HashMap<String, String>();
    	    // Calling execute with no arguments makes this index throw; the outer catch stores
    	    // that exception in the field instead of letting the task crash.
    	    reg_content.put("androidPushId", params[0]);
    	    try{    	    	
    	    	ServerUtilities.post(server_url, reg_content);
    	    } catch(Exception ex){
    	    	Log.e("gcmReadedException", TraceUtil.getStackTrace(ex));
    	    }            
        } catch (Exception e) {
            this.exception = e;
        }
        return null;
    }//doInBackground

}//ReadPostTask
