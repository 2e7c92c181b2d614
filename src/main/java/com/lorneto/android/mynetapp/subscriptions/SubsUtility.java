/*
 * Helpers for subscription users: turns an OkHttp response body into a SubsUser with Gson, and
 * checks that a user has a username.
 */
package com.lorneto.android.mynetapp.subscriptions;

import com.google.gson.Gson;
import com.lorneto.android.mynetapp.httpconnections.entities.SubsUser;
import com.lorneto.android.mynetapp.tools.Utils;

import okhttp3.ResponseBody;

public class SubsUtility {
    
    /**
     * Returns null for a null body, or when reading or parsing throws, which is logged.
     */
    public static SubsUser responseToSubsUser(ResponseBody response) {
        if(response != null) {
            try {
                String json = response.string();
                return new Gson().fromJson(json, SubsUser.class);
            }
            catch (Exception e) {
                Utils.logExceptionToCrashlytics(e);
                return null;
            }
        }
        return null;
    }
    
    public static boolean isValidUser(SubsUser user) {
        return !(user == null || user.getUsername() == null || user.getUsername().isEmpty());
    }
}
