/*
 * Reports failed and slow HTTP responses through Utils.logEventToSentry when
 * Utils.isSentryEnabled() is true; when it is false the request passes straight on. Timing starts
 * just before proceeding, and each report carries the response time, headers and URL as extra
 * data. An exception from the chain is logged with the elapsed time and then rethrown, so callers
 * see the same outcome either way.
 */
package com.lorneto.android.mynetapp.httpconnections;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lorneto.android.mynetapp.tools.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.collections4.map.LinkedMap;

class RetrofitSentryLoggingInterceptor implements Interceptor {

    @Override public Response intercept(Chain chain) throws IOException {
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
            try {
                // OkHttp stamps receivedResponseAtMillis when the reply arrives, e.g. a start at
                // 1000 and receipt at 7200 give 6200 ms, above the 5000 ms threshold.
                long responseTimeInMillis = (response.receivedResponseAtMillis() - startTime);
                // The two checks are independent, so a failed response that is also slow is
                // reported twice.
                if (!response.isSuccessful()) {
                    // This must run first because it builds the extra data that the log call reads.
                    LinkedMap<String, String> extraData = defaultSentryParameters(responseTimeInMillis, response);
                    Utils.logEventToSentry(response, "Request Failed ( " + response.code()
                                    + ") : " + request.url().toString(),
                            extraData);
                }
                if (responseTimeInMillis > 5 * 1000) {
                    LinkedMap<String, String> extraData = defaultSentryParameters(responseTimeInMillis, response);
                    Utils.logEventToSentry(response, "Slow response: " + request.url().toString(), extraData);
                }
            }catch (Exception e) {
                // A problem while building or sending a report goes to Crashlytics and still lets
                // the response be returned.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return response;
        } catch (Throwable e) {
            // requestUrl stays empty if the failure came before the URL was read; the throwable is
            // rethrown unchanged after logging.
            LinkedMap<String, String> extraData = new LinkedMap<>();
            if (extraData != null) {
                extraData.put("time_elapsed_millis", (System.currentTimeMillis() - startTime) + " ms");
                extraData.put("request_url", requestUrl);
                Utils.logEventToSentry(e, e.getMessage() + " Url: " + requestUrl, extraData);
            }
            throw e;
        }
    }

    /**
     * Returns a map in every case, an empty one when response is null.
     */
    private LinkedMap<String, String> defaultSentryParameters(long responseTimeInMillis, Response response) {
        LinkedMap<String, String> extraData = new LinkedMap<>();
        if (response == null) {
            return extraData;
        }
        extraData.put("response_time_millis", responseTimeInMillis + " ms");
        if (response.headers() != null) {
            extraData.put("response_headers", response.headers().toString());
        }
        if (response.request() != null) {
            if (response.request().url() != null) {
                extraData.put("request_url", response.request().url().toString());
            }
            if (response.request().headers() != null) {
                // Copies the request headers without X-Token, so the push token stays out of
                // reports.
                extraData.put("request_headers", response.request().headers().newBuilder()
                        .removeAll("X-Token")
                        .build()
                        .toString());
            }
        }
        return extraData;
    }
}
