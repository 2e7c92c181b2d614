/*
 * Builds a targeting request from a list of Target objects, posts it as JSON to a fixed endpoint
 * and returns the data array from the response. The public fetch method filters and serializes the
 * targets, then starts the inner AsyncTask and blocks while it waits for the result. The task
 * calls request() on a background thread and checks the URL against a whitelist first; its
 * onPostExecute hands the raw response back to the singleton through processFinish. A parsing
 * helper turns the raw response into the returned array. All network traffic goes through the one
 * static OkHttpClient, and the class is reached only through sharedInstance() because its
 * constructor is private.
 */
package com.fentavik.seamless.model;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.fentavik.seamless.SeamlessConfig;
import com.fentavik.seamless.instream.backbone.JSONUtilities;
import com.fentavik.seamless.listener.AsyncResponse;
import com.fentavik.seamless.util.FoCUtilities;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TurkcellTargeting implements AsyncResponse {

    /**
     * Shared by every call to request(), so all requests reuse one client and its connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private static final String KEY_COORDINATE = "coordinate";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_RADIUS = "radius";

    private static final String KEY_DATA = "data";
    private static final String KEY_DWH_AGE = "dwhAge";
    private static final String KEY_DWH_PROFESSION = "dwhProfession";
    private static final String KEY_DWH_GENDER = "dwhGender";
    private static final String KEY_DWH_EDUCATION = "dwhEducation";
    private static final String KEY_DWH_TARIFF = "dwhTariff";
    private static final String KEY_DWH_SUBSCRIPTION = "dwhSubscription";
    private static final String KEY_DWH_MARITAL = "dwhMarital";
    private static final String KEY_DWH_MOSTLIVED = "dwhMostLived";
    private static final String KEY_DWH_CLUB = "dwhClub";
    private static final String KEY_DWH_INTEREST = "dwhInterest";
    private static final String KEY_DWH_VAS = "dwhVas";
    private static final String KEY_DWH_DOMAIN = "dwhDomain";

    private static final String KEY_TARGETS = "targets";
    private static final String KEY_TYPE = "type";
    private static final String KEY_VALUE = "value";
    private static final String KEY_ADTYPE = "adType";
    private static final String KEY_APP_TOKEN = "appToken";


    private static final String BASE_URL_LOCATION = "https://targeting.example";
    private static TurkcellTargeting sharedInstance = null;

    /**
     * Creates the single instance lazily on the first call; later calls return the same object,
     * which is also the receiver the background task reports to.
     */
    public static TurkcellTargeting sharedInstance() {
        if(sharedInstance == null) {
            sharedInstance = new TurkcellTargeting();
        }

        return sharedInstance;
    }

    /**
     * Holds the last raw response delivered by processFinish; it starts empty and is replaced each
     * time a task completes, including with null when the request was skipped or failed.
     */
    private String responseString = "";

    private TurkcellTargeting () {

    }

    /**
     * Called from the inner task's onPostExecute with the raw response or null; it only records
     * the value and has no effect on what the fetch method returns.
     */
    @Override
    public void processFinish(String output){
        this.responseString = output;
    }

    /**
     * Returns the data array for the given targets, or null when no target is usable, the wait
     * times out, the request is skipped or throws, or the response yields no data array. The list
     * and each target's type must be non-null, because both are dereferenced without checks.
     */
    public JSONArray fetchTurkcellLBS(List<Target>target, Context context, String adType) {
        JSONArray tTargetsArray = new JSONArray();
        JSONObject tTargetObject = new JSONObject();
        JSONObject tObj = new JSONObject();

        // Targets are processed in list order, so the outgoing entries keep that order, and
        // repeated types each produce their own entry.
        for(int i = 0; i < target.size(); i++) {
            Target tTarget = target.get(i);

            // Types outside this set are dropped silently; the literal "location" passes this
            // filter but matches no specific branch below, so the final else serializes it with an
            // array value.
            if(tTarget.getType().equals(KEY_COORDINATE)
                    || tTarget.getType().equals("location")
                    || tTarget.getType().equals(KEY_DWH_AGE)
                    || tTarget.getType().equals(KEY_DWH_PROFESSION)
                    || tTarget.getType().equals(KEY_DWH_GENDER)
                    || tTarget.getType().equals(KEY_DWH_EDUCATION)
                    || tTarget.getType().equals(KEY_DWH_TARIFF)
                    || tTarget.getType().equals(KEY_DWH_SUBSCRIPTION)
                    || tTarget.getType().equals(KEY_DWH_MARITAL)
                    || tTarget.getType().equals(KEY_DWH_MOSTLIVED)
                    || tTarget.getType().equals(KEY_DWH_CLUB)
                    || tTarget.getType().equals(KEY_DWH_INTEREST)
                    || tTarget.getType().equals(KEY_DWH_VAS)
                    || tTarget.getType().equals(KEY_DWH_DOMAIN)) {

                // A JSONException on one target drops only that target's entry, and the loop moves
                // on to the next one.
                try {

                    // Object-valued types (coordinate, dwhAge, dwhGender) always add an entry and
                    // leave out the value key when the target has no object, so a coordinate
                    // target with a null object yields {"type":"coordinate"}.
                    if(tTarget.getType().equals(KEY_COORDINATE)) {
                        JSONObject jObj = new JSONObject();
                        jObj = tTarget.getValueObject();
                        tObj = new JSONObject();
                        tObj.put(KEY_TYPE, tTarget.getType());
                        if(jObj != null)
                            tObj.put(KEY_VALUE, jObj);

                        tTargetsArray.put(tObj);
                    } else if(tTarget.getType().equals(KEY_DWH_AGE)) {
                        JSONObject jObj = new JSONObject();
                        jObj = tTarget.getValueObject();
                        tObj = new JSONObject();
                        tObj.put(KEY_TYPE, tTarget.getType());
                        if(jObj != null)
                            tObj.put(KEY_VALUE, jObj);

                        tTargetsArray.put(tObj);
                    } else if(tTarget.getType().equals(KEY_DWH_PROFESSION)) {
                        // Array-valued types add an entry only when the target has an array; a
                        // null array drops the target entirely instead of sending a bare type.
                        JSONArray jArray = new JSONArray();
                        jArray = tTarget.getValueArray();
                        tObj = new JSONObject();
                        if(jArray != null) {
                            tObj.put(KEY_TYPE, tTarget.getType());
                            tObj.put(KEY_VALUE, jArray);

                            tTargetsArray.put(tObj);
                        }
                    } else if(tTarget.getType().equals(KEY_DWH_GENDER)) {
                        tObj = new JSONObject();
                        JSONObject jObj = new JSONObject();
                        jObj = tTarget.getValueObject();
                        tObj = new JSONObject();
                        tObj.put(KEY_TYPE, tTarget.getType());
                        if(jObj != null)
                            tObj.put(KEY_VALUE, jObj);

                        tTargetsArray.put(tObj);
                    } else if(tTarget.getType().equals(KEY_DWH_EDUCATION)) {
                        JSONArray jArray = new JSONArray();
                        jArray = tTarget.getValueArray();
                        tObj = new JSONObject();
                        if(jArray != null) {
                            tObj.put(KEY_TYPE, tTarget.getType());
                            tObj.put(KEY_VALUE, jArray);

                            tTargetsArray.put(tObj);
                        }
                    } else if(tTarget.getType().equals(KEY_DWH_TARIFF)) {
                        JSONArray jArray = new JSONArray();
                        jArray = tTarget.getValueArray();
                        tObj = new JSONObject();
                        if(jArray != null) {
                            tObj.put(KEY_TYPE, tTarget.getType());
                            tObj.put(KEY_VALUE, jArray);

                            tTargetsArray.put(tObj);
                        }
                    } else if(tTarget.getType().equals(KEY_DWH_MARITAL)
                            || tTarget.getType().equals(KEY_DWH_MOSTLIVED)
                            || tTarget.getType().equals(KEY_DWH_CLUB)
                            || tTarget.getType().equals(KEY_DWH_INTEREST)) {
                        JSONArray jArray = new JSONArray();
                        jArray = tTarget.getValueArray();
                        tObj = new JSONObject();
                        if(jArray != null) {
                            tObj.put(KEY_TYPE, tTarget.getType());
                            tObj.put(KEY_VALUE, jArray);

                            tTargetsArray.put(tObj);
                        }
                    } else if(tTarget.getType().equals(KEY_DWH_VAS)) {
                        // TARGET TYPE dwhVas
                        JSONArray jArray = new JSONArray();
                        jArray = tTarget.getValueArray();
                        tObj = new JSONObject();
                        if(jArray != null) {
                            tObj.put(KEY_TYPE, tTarget.getType());
                            tObj.put(KEY_VALUE, jArray);
                            // The optional condition is sent next to the value array only when it
                            // is set.
                            if (tTarget.getVasCondition() != null) {
                                tObj.put("condition", tTarget.getVasCondition());
                            }

                            tTargetsArray.put(tObj);
                        }
                    } else if(tTarget.getType().equals(KEY_DWH_DOMAIN)) {
                        // TARGET TYPE dwhDomain
                        JSONArray jArray = new JSONArray();
                        jArray = tTarget.getValueArray();
                        tObj = new JSONObject();
                        if(jArray != null) {
                            tObj.put(KEY_TYPE, tTarget.getType());
                            tObj.put(KEY_VALUE, jArray);
                            // Each optional field is added only when present; freq counts as
                            // absent at 0, so a frequency of zero is never sent.
                            if (tTarget.getFreqCond() != null) {
                                tObj.put("freqCond", tTarget.getFreqCond());
                            }
                            if (tTarget.getStartDate() != null) {
                                tObj.put("start_date", tTarget.getStartDate());
                            }
                            if (tTarget.getEndDate() != null) {
                                tObj.put("end_date", tTarget.getEndDate());
                            }
                            if (tTarget.getFreq() != 0) {
                                tObj.put("freq", tTarget.getFreq());
                            }

                            tTargetsArray.put(tObj);
                        }
                    }   else if(tTarget.getType().equals(KEY_DWH_SUBSCRIPTION)) {
                        // Subscription targets use the scalar getValue() and are always added; if
                        // that value is null, JSONObject.put removes the key and leaves only the
                        // type.
                        JSONObject jObj = new JSONObject();
                        tObj = new JSONObject();
                        jObj.put(KEY_TYPE, tTarget.getType());
                        jObj.put(KEY_VALUE, tTarget.getValue());

                        tTargetsArray.put(jObj);
                    } else {
                        // Given the filter above, only the "location" type reaches this branch.
                        JSONArray jArray = new JSONArray();
                        jArray = tTarget.getValueArray();
                        tObj = new JSONObject();
                        if(jArray != null) {
                            tObj.put(KEY_TYPE, tTarget.getType());
                            tObj.put(KEY_VALUE, jArray);

                            tTargetsArray.put(tObj);
                        }
                    }
                } catch (JSONException e) {
                }
            }
        }

        // Request body envelope: the targets array, the ad type and, when one is configured, the
        // app token.
        try {
            tTargetObject.put(KEY_TARGETS, tTargetsArray);
            tTargetObject.put(KEY_ADTYPE, adType);
            String appToken = SeamlessConfig.sharedInstance().getAppToken();
            // The token is left out when it is null or empty rather than sent as an empty field.
            if(appToken != null && !TextUtils.isEmpty(appToken)) {
                tTargetObject.put(KEY_APP_TOKEN, appToken);
            }
        } catch (JSONException e) {
        }

        JSONObject targetingJsonObject = tTargetObject;
        JSONArray dataObjectArray = null;
        // When nothing was serialized, no request is made and null is returned, even if the input
        // list was non-empty but every entry was filtered out or dropped.
        if(tTargetsArray.length() > 0) {
            FetchTurkcellData t = new FetchTurkcellData(targetingJsonObject.toString());
            String output = null;

            try {
                // Blocks the caller for at most 10 seconds waiting for the response
                try {
                    // On timeout, output stays null and the method returns null, but the task
                    // keeps running and still reports to processFinish when it finishes.
                    output = t.execute().get(
                            10000,
                            TimeUnit.MILLISECONDS);
                } catch (TimeoutException e) {
                    e.printStackTrace();
                }
                // A null output covers a timeout, a request skipped by the whitelist check and a
                // request that threw; none of these cases reaches parsing.
                if (output != null) {
                    dataObjectArray = harvesttTargeting(output);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
        return dataObjectArray;
    }


    /**
     * A non-static inner task, so it can reach the enclosing instance's request() and
     * processFinish; as an AsyncTask, each instance can be executed only once.
     */
    class FetchTurkcellData extends AsyncTask<Void, Void, String> {

        AsyncResponse asyncResponse;
        String request;

        public FetchTurkcellData(String request) {
            this.request = request;
        }

        @Override
        protected String doInBackground(Void... params) {
            // Set when the background work starts, not in the constructor; onPostExecute relies on
            // this assignment having already run.
            this.asyncResponse = TurkcellTargeting.this;
            final MediaType JSON
                    = MediaType.parse("application/json; charset=utf-8");

            String reqBody = request;

            RequestBody body = RequestBody.create(JSON, reqBody);

            // If the URL fails the FoCUtilities whitelist check, the task returns null without
            // making any network call.
            if(!FoCUtilities.sharedInstance().isInWhiteList(generateTurkcellURL())) {
                return null;
            }

            return request(generateTurkcellURL(), body);
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Passes the result, which may be null, to the enclosing instance on the main thread.
            this.asyncResponse.processFinish(s);
        }
    }


    /**
     * Sends the request synchronously on the calling thread and returns the response body as text
     * whatever the HTTP status, or null if executing the call or reading the body throws.
     */
    public final String request(String url, RequestBody body) {
        Request.Builder requestBuilder = new Request.Builder();

        // add url
        if (url != null) {
            requestBuilder.url(url);
        }

        //  add post body
        if (body != null) {
            // With no body the builder keeps its default GET method; with a body the request
            // becomes a POST.
            requestBuilder.post(body);
        }

        Request request = requestBuilder.build();

        String requestResult = null;

        try {
            Response response = client.newCall(request).execute();
            requestResult = response.body().string();
        } catch (Exception e) {

        }

        return requestResult;
    }

    /**
     * Parses and rebuilds the fixed base URL without adding a path or query, so it yields that
     * base address; each task calls it twice, once for the whitelist check and once for the
     * request.
     */
    private static String generateTurkcellURL() {
        return Uri.parse(BASE_URL_LOCATION).buildUpon().build().toString();
    }

    /**
     * Parses the raw text as an object and reads its data array, passing null as the fallback for
     * both lookups.
     */
    private JSONArray harvesttTargeting(String output) {
        JSONObject result = JSONUtilities.parseObject(output, null);
        return JSONUtilities.getObjectArray(result, KEY_DATA, null);
    }
}
