/*
 * A service that refuses binding by returning null from onBind and leaves start handling to the
 * base Service's onStartCommand.
 */
package com.lorneto.android.mynetapp.widget.praytimes;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.lorneto.android.mynetapp.R;

import java.util.Calendar;

public class UpdateService extends Service {
    CountDownTimer countDownTimer;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RemoteViews remoteView = new RemoteViews(
                getPackageName(), R.layout.pray_times_small);

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Builds the hour and minute without zero padding, so 9:05 comes out as 9:5.
     */
    private String getCurrentDateTime() {
        Calendar c = Calendar.getInstance();
        return "" + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE);
    }
}
