/*
 * A self-reposting Handler task that counts seconds and calls a listener each time a whole number
 * of minutes passes, then restarts the count.
 */
package com.lorneto.android.videoplayer;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

final class TimerRunnable implements Runnable {
    interface Listener {
        void onPeriod();
    }
    static final long TIMER_PERIOD = TimeUnit.SECONDS.toMillis(1);

    private final Handler timerHandler;
    private long periodInSeconds;
    private long seconds;
    private Listener listener;

    TimerRunnable(Handler timerHandler, long currentSeconds, int periodInMinutes, Listener listener) {
        this.timerHandler = timerHandler;
        this.seconds = currentSeconds;
        this.listener = listener;
        // A period of zero or less keeps canRun() false, so run() removes itself.
        if (periodInMinutes > 0) {
            periodInSeconds = TimeUnit.MINUTES.toSeconds(periodInMinutes);
        }
    }

    boolean canRun() {
        return periodInSeconds > 0;
    }

    @Override
    public void run() {
        if (!canRun()) {
            timerHandler.removeCallbacks(this);
            return;
        }
        // With a 2-minute period, onPeriod fires when the count reaches 120, and the count resets
        // to 0.
        if (++seconds == periodInSeconds) {
            if (listener != null) {
                listener.onPeriod();
            }
            seconds = 0;
        }
        timerHandler.postDelayed(this, TIMER_PERIOD);
    }

    void destroy() {
        listener = null;
    }
}
