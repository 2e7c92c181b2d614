package com.lorneto.android.videoplayer;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Looks the advertising id up off the main thread (the lookup blocks) and hands it to the
 * manager.
 */
class FetchAdvertisingIdTask extends AsyncTask<Void, Void, String> {

    private final Context context;

    FetchAdvertisingIdTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected String doInBackground(Void... voids) {
        return AdvertisingIdManager.getAdvertisingId(context);
    }

    @Override
    protected void onPostExecute(String advertisingId) {
        if (MynetVideoPlayerManager.internal() != null) {
            MynetVideoPlayerManager.internal().setAdvertisingId(advertisingId);
        }
    }
}
