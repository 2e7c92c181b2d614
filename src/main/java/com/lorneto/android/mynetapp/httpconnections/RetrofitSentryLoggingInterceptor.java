package com.lorneto.android.mynetapp.httpconnections;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.tools.Utils;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.collections4.map.LinkedMap;

class RetrofitSentryLoggingInterceptor implements Interceptor {
    private WeakReference<LinkedMap<String, String>> reference;

    @Override public Response intercept(Chain chain) throws IOException {
        // With Sentry off, the request passes through with no timing or logging.
        if (!Utils.isSentryEnabled()) {
            return chain.proceed(chain.request());
        }
        long startTime = System.currentTimeMillis();
        String requestUrl = "";
        try {
            Request request = chain.request();
            requestUrl = request.url().toString();
            Response response = chain.proceed(request);
            if (response == null) {
                return response;
            }
            // Errors while reporting are recorded separately so they never replace the real
            // response.
            try {
                long responseTimeInMillis = (response.receivedResponseAtMillis() - startTime);
                if (!response.isSuccessful()) {
                    // This must run first because it sets the reference that the log call reads.
                    setDefaultSentryParameters(responseTimeInMillis, response);
                    Utils.logEventToSentry(response, "Request Failed ( " + response.code()
                                    + ") : " + request.url().toString(),
                            reference.get());
                }
                // Over 5,000 ms counts as slow. A failed response that is also slow is reported
                // twice.
                if (responseTimeInMillis > 5 * 1000) {
                    setDefaultSentryParameters(responseTimeInMillis, response);
                    Utils.logEventToSentry(response, "Slow response: " + request.url().toString(), reference.get());
                }
            }catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return response;
        } catch (Throwable e) {
            LinkedMap<String, String> extraData = new LinkedMap<>();
            reference = new WeakReference<LinkedMap<String, String>>(extraData);
            if (reference.get() != null) {
                reference.get().put("time_elapsed_millis", (System.currentTimeMillis() - startTime) + " ms");
                reference.get().put("request_url", requestUrl);
                Utils.logEventToSentry(e, e.getMessage() + " Url: " + requestUrl, reference.get());
            }
            throw e;
        }
    }

    private void setDefaultSentryParameters(long responseTimeInMillis, Response response) {
        LinkedMap<String, String> extraData = new LinkedMap<>();
        reference = new WeakReference<>(extraData);
        if (reference.get() == null || response == null) {
            return;
        }
        reference.get().put("response_time_millis", responseTimeInMillis + " ms");
        if (response.headers() != null) {
            reference.get().put("response_headers", response.headers().toString());
        }
        if (response.request() != null) {
            if (response.request().url() != null) {
                reference.get().put("request_url", response.request().url().toString());
            }
            if (response.request().headers() != null) {
                // The push token header is stripped before request headers are attached to a
                // report.
                reference.get().put("request_headers", response.request().headers().newBuilder()
                        .removeAll("X-Token")
                        .build()
                        .toString());
            }
        }
    }
}
