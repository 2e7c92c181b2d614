/*
 * Static helpers for the podcast screens: a background duration lookup that can be cancelled,
 * conversions between time strings and milliseconds, a date formatter, and a lookup from a View to
 * its Activity. getPodcastDurationAsync queues work on a single-thread executor and posts results
 * back to the main looper. cancelAllPodcastDurationTasks shuts that executor down, replaces it,
 * and releases the retriever most recently stored in the shared static field.
 */
package com.lorneto.android.mynetapp.foryou.mynetpodcast;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PodcastUtils {
    private final static Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the retriever created by the latest lookup so cancelling can release it; each lookup
     * overwrites it.
     */
    private static MediaMetadataRetriever retriever;

    /**
     * Not final because cancelAllPodcastDurationTasks replaces it; its one thread runs lookups one
     * after another.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Reads the duration metadata from the URL off the main thread. The callback runs on the main
     * thread, with 0 when the source reports no duration and onError on any exception.
     */
    public static void getPodcastDurationAsync(String url, DurationCallback callback) {
        executor.execute(() -> {
            MediaMetadataRetriever newRetriever = retriever = new MediaMetadataRetriever();
            try {
                newRetriever.setDataSource(url, new HashMap<>());
                String durationStr = newRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                int durationMs = durationStr != null ? Integer.parseInt(durationStr) : 0;

                mainThreadHandler.post(() -> callback.onDurationReceived(durationMs));
            } catch (Exception e) {
                e.printStackTrace();
                mainThreadHandler.post(() -> callback.onError(e));
            } finally {
                try {
                    // Runs in every case, including after an error.
                    newRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Input is in seconds, not milliseconds, and minutes are not split into hours: 125 gives 2:05
     * and 3725 gives 62:05.
     */
    public static String formatPodcastDurationTime(int timeInSeconds) {
        int minutes = timeInSeconds / 60;
        int seconds = timeInSeconds % 60;

        return String.format("%d:%02d", minutes, seconds);
    }

    public interface DurationCallback {
        void onDurationReceived(int durationMs);

        void onError(Exception e);
    }

    public static void cancelAllPodcastDurationTasks() {
        try {
            // shutdownNow interrupts the running lookup and drops queued ones; a new executor is
            // created so later lookups still run.
            executor.shutdownNow();
            executor = Executors.newSingleThreadExecutor(); // recreate the executor

            if (retriever != null) {
                retriever.release();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts ss, mm:ss or hh:mm:ss. For example, 1:02:03 gives (3600 + 120 + 3) * 1000 = 3723000
     * and 2:05 gives 125000. Null, empty, non-numeric or negative input, or more than three parts,
     * gives 0.
     */
    public static int convertToMilliseconds(String timeStr) {
        if (timeStr == null || timeStr.isEmpty()) {
            return 0;
        }

        try {
            String[] parts = timeStr.trim().split(":");
            int hours = 0;
            int minutes = 0;
            int seconds = 0;

            if (parts.length == 3) {
                // Format: hh:mm:ss
                hours = Integer.parseInt(parts[0].trim());
                minutes = Integer.parseInt(parts[1].trim());
                seconds = Integer.parseInt(parts[2].trim());
            } else if (parts.length == 2) {
                // Format: mm:ss
                minutes = Integer.parseInt(parts[0].trim());
                seconds = Integer.parseInt(parts[1].trim());
            } else if (parts.length == 1) {
                // Format: ss
                seconds = Integer.parseInt(parts[0].trim());
            } else {
                throw new NumberFormatException("Invalid time format");
            }

            if (hours < 0 || minutes < 0 || seconds < 0) {
                throw new NumberFormatException("Time units cannot be negative");
            }

            return (hours * 3600 + minutes * 60 + seconds) * 1000;

        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * On API 26 and up, the input must match yyyy-MM-dd HH:mm:ss and is formatted as day, full
     * Turkish month name and year; a mismatch throws DateTimeParseException, which is not caught
     * here. Older versions read fixed character positions and return dd.MM.yyyy, or the input
     * unchanged if any part is out of range.
     */
    public static String formatDate(String receivedPodcast) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime dateTime = LocalDateTime.parse(receivedPodcast, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd MMMM yyyy", new Locale("tr"));

            return dateTime.format(formatter);
        } else {
            // Input shorter than 10 characters makes substring throw.
            String year = receivedPodcast.substring(0, 4);
            String month = receivedPodcast.substring(5, 7);
            String day = receivedPodcast.substring(8, 10);

            boolean yearValid = isValidInterval(year, 1000, 9999);
            boolean monthValid = isValidInterval(month, 1, 12);
            boolean dayValid = isValidInterval(day, 1, 31);

            if (!yearValid || !monthValid || !dayValid) {
                return receivedPodcast;
            } else {
                return day + "." + month + "." + year;
            }
        }
    }

    /**
     * Bounds are inclusive, and non-numeric text counts as invalid.
     */
    private static boolean isValidInterval(String value, int min, int max) {
        try {
            int num = Integer.parseInt(value);
            return num >= min && num <= max;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until an Activity appears, and returns
     * null when the chain ends without one.
     */
    public static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
