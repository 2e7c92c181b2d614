/*
 * Static helpers over display metrics, theme attributes, system settings and services, keeping no
 * state apart from the preferences file that holds a generated device id. dpToPx and spToPx use
 * the system resources rather than a context's, so they ignore any per-context configuration.
 */
package com.lorneto.android.mynetapp.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.util.TypedValue;

import java.util.UUID;

import okhttp3.OkHttpClient;

/**
 * Sizes, ids and settings of the device.
 */
public class DeviceUtils {

    /**
     * Height over width for a 16:9 image, 0.5625.
     */
    private static final float DEFAULT_SLIDESHOW_RATIO = 9f / 16f;
    private static final String DEVICE_PREFS = "device_utils";
    private static final String KEY_DEVICE_ID = "device_id";

    public static float dpToPx(float dp) {
        // For example, 16dp at density 2.75 gives 44px.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float spToPx(float sp) {
        // Unlike dpToPx, this also scales by the user's font size setting.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getSlideShowHeight(Context context) {
        return getSlideShowHeight(context, 0);
    }

    /**
     * The height of a full-width slide show for the image ratio (height / width); 0 takes 16:9.
     */
    public static int getSlideShowHeight(Context context, float ratio) {
        // For a 1080px wide screen, a ratio of 0 gives 1080 × 0.5625 = 607.5, truncated to 607,
        // and a ratio of 0.75 gives 810. Negative ratios also take the default.
        return (int) (getScreenWidth(context) * (ratio > 0 ? ratio : DEFAULT_SLIDESHOW_RATIO));
    }

    public static int getVideoCardDefaultVideoHeight(Context context) {
        // This always uses 16:9 and matches getSlideShowHeight(context).
        return (int) (getScreenWidth(context) * DEFAULT_SLIDESHOW_RATIO);
    }

    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        // Passing true resolves references in the theme. When the theme defines no actionBarSize,
        // the height is 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * The device's ANDROID_ID; a device without one gets a random id, kept from then on.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty ANDROID_ID falls through to the stored id.
        if (id != null && !id.isEmpty()) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences(DEVICE_PREFS, Context.MODE_PRIVATE);
        id = prefs.getString(KEY_DEVICE_ID, null);
        // The random id is made only once and stored. apply writes to disk in the background, but
        // later reads in the same process already see the value.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // The INTERNET capability means the network claims internet access, not that access has
        // been validated.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isSoundOn(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // This is false when the ringer is silent or on vibrate, even if media volume is up, and
        // also when media volume is 0.
        return am != null && am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL
                && am.getStreamVolume(AudioManager.STREAM_MUSIC) > 0;
    }

    public static void goToNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        // NEW_TASK lets this start from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * TLS 1.2 is on by default from Lollipop on, below the app's minimum: the builder goes back as
     * it came.
     */
    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder builder) {
        return builder;
    }

    /**
     * Play services' security provider update: the platform's provider serves where Play services
     * are absent, as on this host.
     */
    public static void installGooglePlayServicesProvider(Context context) {
    }
}
