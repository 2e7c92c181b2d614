/*
 * A WorkManager job that builds and posts one notification. The title and message come from the
 * input data unless the work carries the astrology tag. In that case fixed texts replace them, and
 * the target screen changes from PrayTimesActivity to AstrologyActivity. A tap opens that screen
 * with a "source" extra. The job fails when no title is available and succeeds once the
 * notification is posted.
 */
package com.lorneto.android.mynetapp.tools;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lorneto.android.mynetapp.R;
import com.lorneto.android.mynetapp.foryou.astrology.AstrologyActivity;
import com.lorneto.android.mynetapp.foryou.praytimes.PrayTimesActivity;
import com.lorneto.android.mynetapp.push.PushHelper;

/**
 * Posts a scheduled reminder: a pray-time reminder gives its title and text and opens the pray
 * times, the daily astrology reminder ("astroloji_bildirim") opens the astrology screen.
 */
public class NotificationWorker extends Worker {

    /**
     * Input data keys that the request scheduling this work must fill.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    private static final String ASTROLOGY_TAG = "astroloji_bildirim";

    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        String title = getInputData().getString(KEY_TITLE);
        String message = getInputData().getString(KEY_MESSAGE);
        Class<?> screen = PrayTimesActivity.class;
        // The tags come from the work request, and the tag check wins over any texts in the input
        // data.
        if (getTags().contains(ASTROLOGY_TAG)) {
            title = "Günlük burç yorumun hazır";
            message = "Burcunun bugünkü yorumunu okumak için dokun.";
            screen = AstrologyActivity.class;
        }
        Intent intent = new Intent(context, screen);
        intent.putExtra("source", "notification");
        // NEW_TASK is needed because the activity is started from the application context;
        // CLEAR_TOP brings back an instance of the screen that is already in the task, clearing
        // the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The astrology branch always sets a title, so only a pray-time request without KEY_TITLE
        // ends here as a failure without posting; a null message is still allowed.
        if (title == null) {
            return Result.failure();
        }
        PushHelper.createMynetNotificationChannels(context);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "mynet_default_channel")
                .setSmallIcon(R.drawable.mynet_logo_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, title.hashCode(), intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id comes from the work id, so runs with different ids show side by side
        // instead of replacing each other, barring hash collisions.
        nm.notify(getId().hashCode(), builder.build());
        return Result.success();
    }
}
