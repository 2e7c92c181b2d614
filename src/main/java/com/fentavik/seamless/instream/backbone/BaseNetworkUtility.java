/*
 * Builds an OkHttp request from the URL, optional headers and optional body, then enqueues it on a
 * client that every subclass shares. The callbacks run on OkHttp's thread and report through
 * completeJob, so the listener's type decides whether onJobDone runs there or on the main thread.
 */
package com.fentavik.seamless.instream.backbone;

import android.content.Context;

import com.fentavik.seamless.model.Device;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;

/**
 * Fetches a URL on OkHttp's thread: a GET, or a POST when a body is given. The listener gets
 * STATUS_SUCCESS and the response text for a 2xx answer, otherwise STATUS_FAILED and null.
 */
public abstract class BaseNetworkUtility extends BaseObject {

    /**
     * Static, so all subclasses share one connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    protected void fetchDataAsynch(String url, Map<String, String> headers, RequestBody body,
                                   final OnJobDoneListener<Object> listener, Context context, Device device) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (device != null) {
            // Set after the caller's headers, so the device's name replaces any User-Agent passed
            // in them.
            builder.header("User-Agent", device.getName());
        }
        // Without a body, the builder stays a GET.
        if (body != null) {
            builder.post(body);
        }
        log("request " + url);
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                log("failed " + e.getMessage());
                listener.completeJob(STATUS_FAILED, null);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read before the status check, so a non-2xx answer, for example a
                // 404, still has its text read and then dropped, and the listener gets
                // STATUS_FAILED with null.
                String text = response.body().string();
                if (response.isSuccessful()) {
                    listener.completeJob(STATUS_SUCCESS, text);
                } else {
                    log("failed with HTTP " + response.code());
                    listener.completeJob(STATUS_FAILED, null);
                }
            }
        });
    }
}
