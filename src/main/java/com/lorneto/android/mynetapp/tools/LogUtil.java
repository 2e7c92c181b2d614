/*
 * Static wrappers over android.util.Log that stay silent while DEBUG is false. Otherwise each
 * message is tagged with the calling class, minus the app package prefix, and its line number,
 * optionally followed by " - " and a caller tag. bundle2string and intent2string render extras as
 * text for log output.
 */
package com.lorneto.android.mynetapp.tools;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class LogUtil {

    /**
     * Starts as true; setDebugEnable switches logging on or off for the whole process.
     */
    private static boolean DEBUG = true;

    public static void setDebugEnable(boolean b) {
        DEBUG = b;
    }

    private static String defaultTag() {
        // Index 4 is taken as the code that called the public LogUtil method. This holds only
        // while defaultTag is called directly from those methods; an extra wrapper layer shifts
        // the reported caller.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];

        String clsName = caller.getClassName();
        int line = caller.getLineNumber();

        return " LogUtil: "+clsName.replace("com.lorneto.android.mynetapp.", "")+" ["+line+"]";
    }

    public static void d(String message){
        if(DEBUG) {
            Log.d(defaultTag(), message);
        }
    }

    public static void d(String tag, String message){
        if(DEBUG) {
            Log.d(defaultTag()+" - "+tag, message);
        }
    }

    public static void e(String message) {
        if(DEBUG) {
            Log.e(defaultTag(), message);
        }
    }

    public static void e(String tag, String message) {
        if(DEBUG) {
            Log.e(defaultTag()+" - "+tag, message);
        }
    }

    public static void v(String message) {
        if(DEBUG) {
            Log.v(defaultTag(), message);
        }
    }

    public static void v(String tag, String message) {
        if(DEBUG) {
            Log.v(defaultTag()+" - "+tag, message);
        }
    }

    public static void i(String message) {
        if(DEBUG) {
            Log.i(defaultTag(), message);
        }
    }

    public static void i(String tag, String message) {
        if(DEBUG) {
            Log.i(defaultTag()+" - "+tag, message);
        }
    }

    public static void w(String message) {
        if(DEBUG) {
            Log.w(defaultTag(), message);
        }
    }

    public static void w(String tag, String message) {
        if(DEBUG) {
            Log.w(defaultTag()+" - "+tag, message);
        }
    }

    public static void printStackTrace(Throwable tr) {
        if(DEBUG && tr != null) {
            tr.printStackTrace();
        }
    }

    /**
     * Returns an empty string for null, or when reading the bundle throws; otherwise a bundle
     * holding a=1 renders as "Bundle{ a => 1; }Bundle".
     */
    public static String bundle2string(Bundle bundle) {
        if (bundle == null) {
            return "";
        }
        try {
            String string = "Bundle{";
            for (String key : bundle.keySet()) {
                string += " " + key + " => " + bundle.get(key) + ";";
            }
            string += " }Bundle";
            return string;
        } catch (Exception e) {
            return "";
        }
    }

    public static String intent2string(Intent intent) {
        if (intent == null) {
            return "";
        }

        // Null extras reach bundle2string and produce an empty string.
        return bundle2string(intent.getExtras());
    }
}
