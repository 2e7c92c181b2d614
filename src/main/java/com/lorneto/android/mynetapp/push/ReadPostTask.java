/*
 * AsyncTask that posts a push id, given as the first execute() argument, as androidPushId to the
 * registration endpoint on a background thread. Errors from the POST are passed to
 * Utils.catchExceptions and never reach the caller. The task returns nothing.
 */
package com.lorneto.android.mynetapp.push;

import android.os.AsyncTask;

import com.lorneto.android.mynetapp.tools.Utils;

import java.util.HashMap;
import java.util.Map;

public class ReadPostTask extends AsyncTask<String, Void, Void> {
    /**
     * Set only when the outer catch fires, for example when execute() is called with no arguments
     * and push[0] throws.
     */
    private Exception exception;

    @Override
    protected Void doInBackground(String... push) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("androidPushId", push[0]);
            try {
                ServerUtilities.post("http://notify.example/apnservice/register.htm", params);
            } catch (Exception e) {
                Utils.catchExceptions(e);
            }

        } catch (Exception e) {
            Utils.catchExceptions(e);
            this.exception = e;

        }
        return null;
    }
}
