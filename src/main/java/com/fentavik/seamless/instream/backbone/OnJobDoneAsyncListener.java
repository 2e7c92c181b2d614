package com.fentavik.seamless.instream.backbone;

/**
 * A listener whose onJobDone runs on the thread that completes the job (the network thread), for
 * work that must not run on the main thread.
 */
public abstract class OnJobDoneAsyncListener<T> extends OnJobDoneListener<T> {

    @Override
    public void completeJob(int status, T result) {
        onJobDone(status, result);
    }
}
