package com.fentavik.seamless.instream.backbone;

import android.os.Handler;
import android.os.Looper;

/**
 * Receives the result of an asynchronous job. completeJob hands the status and result to onJobDone
 * on the main thread.
 */
public abstract class OnJobDoneListener<T> {

    public abstract void onJobDone(int status, T result);

    public void completeJob(final int status, final T result) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onJobDone(status, result);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onJobDone(status, result);
                }
            });
        }
    }
}
