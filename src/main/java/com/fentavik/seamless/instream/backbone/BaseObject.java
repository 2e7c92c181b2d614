package com.fentavik.seamless.instream.backbone;

import android.util.Log;

/**
 * Base of the instream classes: logging under the subclass's tag when it enables it.
 */
public abstract class BaseObject {

    public static final int STATUS_FAILED = 0;
    public static final int STATUS_SUCCESS = 1;

    protected abstract boolean isLogEnabled();

    protected abstract String getLogTag();

    protected void log(String message) {
        if (isLogEnabled()) {
            Log.d(getLogTag(), message);
        }
    }
}
