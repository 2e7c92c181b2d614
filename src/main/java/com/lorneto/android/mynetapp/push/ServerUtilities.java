/*
 * Sends form-encoded POSTs to the registration endpoint: token registration, unregistration, and
 * read reports. Every request goes through post, which throws IOException on a network error or a
 * non-200 status. register retries with exponential backoff; the other methods make one attempt
 * and swallow failures. These calls block on network I/O, so they must not run on the main thread,
 * where Android throws NetworkOnMainThreadException; unregisterInBackground wraps the call in an
 * AsyncTask for that reason.
 */
package com.lorneto.android.mynetapp.push;

import android.content.Context;
import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.lorneto.android.mynetapp.tools.Utils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public class ServerUtilities {
    private static final Random random = new Random();

    private static final int MAX_ATTEMPTS = 5;

    private static final int BACKOFF_MILLI_SECONDS = 2000;

    private static final String REGISTER_SERVER_URL = "http://notify.example/apnservice/register.htm";


    public static boolean register(final Context context, final String token) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("andtoken", token);
        params.put("appid", "1");

        // The first wait is 2000 to 2999 ms and doubles after each failure. Starting at 2500, the
        // waits before attempts 2 to 5 are 2500, 5000, 10000 and 20000 ms, with no sleep after the
        // fifth failure.
        long backoff = BACKOFF_MILLI_SECONDS + random.nextInt(1000);

        // Only IOException leads to a retry; the IllegalArgumentException that post throws for a
        // malformed URL propagates straight out of register.
        for (int i = 1; i <= MAX_ATTEMPTS; i++) {
            try {
                ServerUtilities.post(REGISTER_SERVER_URL, params);
                return true;
            } catch (IOException e) {
                Utils.catchExceptions(e);
                if (i == MAX_ATTEMPTS) {
                    break;
                }
                try {
                    Thread.sleep(backoff);
                } catch (InterruptedException e1) {
                    // Activity finished before we complete - exit.
                    Utils.catchExceptions(e1);
                    // Restores the interrupt flag so the calling thread can still see that it was
                    // interrupted.
                    Thread.currentThread().interrupt();
                    return false;
                }
                backoff *= 2;
            }
        }
        return false;
    }

    /**
     * Runs the POST on the calling thread and swallows any failure.
     */
    public static void unregister(final Context context, final String regId) {
        try {
            Map<String, String> params = new HashMap<String, String>();
            params.put("unregtoken", regId);
            params.put("appid", "1");
            ServerUtilities.post(REGISTER_SERVER_URL, params);

        } catch (Exception e) {
            Utils.catchExceptions(e);
        }
    }

    public static void unregisterInBackground(final Context context, final String regId) {
        try {
            AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    try {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("unregtoken", regId);
                        params.put("appid", "1");
                        ServerUtilities.post(REGISTER_SERVER_URL, params);

                    } catch (Exception e) {
                        Utils.catchExceptions(e);
                    }
                    return null;
                }
            };
            // Runs on AsyncTask's default serial executor; the null varargs are ignored by
            // doInBackground.
            task.execute(null, null, null);
        } catch (Exception e) {
            Utils.catchExceptions(e);
        }
    }

    static void gcmReaded(String pushId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("androidPushId", pushId);
        try {
            ServerUtilities.post(REGISTER_SERVER_URL, params);
        } catch (Exception e) {
            Utils.catchExceptions(e);
        }
    }


    /**
     * Joins the entries as key=value pairs separated by &. For example, andtoken=abc and appid=1
     * become "andtoken=abc&appid=1" or "appid=1&andtoken=abc", because the order follows HashMap
     * iteration, not insertion.
     */
    public static void post(String endpoint, Map<String, String> params)
            throws IOException {
        URL url;
        try {
            url = new URL(endpoint);
        } catch (MalformedURLException e) {
            Utils.catchExceptions(e);
            // Rethrown as an unchecked exception, so callers that catch only IOException do not
            // handle it.
            throw new IllegalArgumentException("invalid url: " + endpoint);
        }
        StringBuilder bodyBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

        // constructs the POST body using the parameters
        while (iterator.hasNext()) {
            Map.Entry<String, String> param = iterator.next();
            bodyBuilder.append(param.getKey()).append('=')
                    .append(param.getValue());
            if (iterator.hasNext()) {
                bodyBuilder.append('&');
            }
        }
        String body = bodyBuilder.toString();
        // Uses the platform default charset, which is UTF-8 on Android and matches the
        // Content-Type header.
        byte[] bytes = body.getBytes();
        HttpURLConnection conn = null;

        try {
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

            conn.setDoOutput(true);
            conn.setUseCaches(false);
            // Fixed-length streaming requires writing exactly bytes.length bytes, which the single
            // write below does.
            conn.setFixedLengthStreamingMode(bytes.length);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded;charset=UTF-8");

            // post the request
            OutputStream out = conn.getOutputStream();
            out.write(bytes);
            out.close();

            // handle the response
            int status = conn.getResponseCode();
            // Any status other than 200, including other 2xx codes such as 204, is reported as a
            // failure.
            if (status != 200) {
                throw new IOException("Post failed with error code " + status);
            }
        } catch (IOException e) {
            Utils.catchExceptions(e);
            throw e;
        } catch (Exception e) {
            Utils.catchExceptions(e);
        } finally {
            // Disconnects on every path, including after a thrown IOException.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

}
