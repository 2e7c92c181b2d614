/*
 * Decides from a JSON config whether to show an update dialog, and reports the result through
 * VersionCheckCallback. checkAppVersion parses the config's "android" array and keeps only the
 * entries newer than the installed version. If any of those is forced, it shows a non-cancelable
 * forced dialog; otherwise it shows a soft dialog only when needToShowSoftUpdateAlert allows it
 * under a schedule kept in SharedPreferences. The first config entry, held in
 * latestVersionFromConfig, supplies the dialog text and the version the schedule is keyed on, so
 * getVersionsFromConfig must run before either dialog or the schedule check. The isAlertOn flag,
 * shared with the button handlers, stops a second dialog from opening while one is on screen.
 */
package com.lorneto.android.mynetapp.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MHAppVersionManager {

    /**
     * Result of the latest check that reached the forced-update test; it is set before the
     * isAlertOn check, so it follows the newest config even when no dialog is shown.
     */
    private boolean forcedUpdate = false;
    private static final String TAG = "MHAppVersionManager";
    private static final String PREFS_KEY = "AppVersionPrefs";
    private static final String LAST_SHOWN_VERSION = "last_shown_version";
    private static final String SHOWN_TIME_KEY = "shown_time";
    private static final String SHOWN_COUNT_KEY = "shown_count";
    /**
     * Created lazily by getInstance and kept for the life of the process, so the fields below
     * carry over from one check to the next.
     */
    private static MHAppVersionManager instance;
    /**
     * First entry of the most recent config that had one; a config with an empty or missing list
     * leaves the previous value in place.
     */
    private VersionModel latestVersionFromConfig;
    /**
     * True from the moment a dialog is shown until one of its buttons is clicked; neither dialog
     * is cancelable, so a button click is the only thing that resets it.
     */
    private boolean isAlertOn = false;
    private String lastConfig = "";

    // Singleton instance getter
    public static MHAppVersionManager getInstance() {
        if (instance == null) {
            instance = new MHAppVersionManager();
        }
        return instance;
    }

    // Method to check app version

    public void checkAppVersion(Context context, String newConfig, VersionCheckCallback callback) {
        // The callback receives true only when the user taps the update button; no newer entry, an
        // alert already on screen, a suppressed soft update or a tap on cancel all report false,
        // the last two possibly later, from a click handler.
        String currentAppVersion = getCurrentAppVersion(context);
        this.lastConfig = newConfig;
        List<VersionModel> versionsFromConfig = getVersionsFromConfig(newConfig);
        List<VersionModel> versionModels = filterVersions(versionsFromConfig, currentAppVersion);

        // No entry newer than the installed version, which includes a config that failed to parse,
        // means no dialog.
        if (versionModels.isEmpty()) {
            callback.onVersionCheckComplete(false);
            return;
        }

        boolean containsForcedUpdate = containsForcedUpdate(versionModels);
        forcedUpdate = containsForcedUpdate;

        // Checked after parsing, so latestVersionFromConfig and forcedUpdate still refresh while a
        // dialog is open.
        if (isAlertOn) {
            callback.onVersionCheckComplete(false);
            return;
        }

        // A forced entry takes priority over the soft schedule, and its dialog ignores the
        // shown-count rules entirely.
        if (containsForcedUpdate) {
            showForceUpdateAlert(context, new AlertDialogCallback() {
                @Override
                public void onButtonClick() {
                    callback.onVersionCheckComplete(true);
                    openAppStorePage(context);
                }
            });
        } else if (needToShowSoftUpdateAlert(context)) {
            // By the time this dialog appears, needToShowSoftUpdateAlert has already recorded the
            // showing in preferences.
            showSoftUpdateAlert(context, new AlertDialogCallback() {
                @Override
                public void onButtonClick() {
                    callback.onVersionCheckComplete(true);
                    openAppStorePage(context);
                }

                @Override
                public void onCancelClick() {
                    callback.onVersionCheckComplete(false);
                }
            });
        } else {
            callback.onVersionCheckComplete(false);
        }
    }

    // Helper method to get the current app version
    private String getCurrentAppVersion(Context context) {
        try {
            // Removes a "-TEST" marker from versionName so test builds compare like release
            // builds; any failure yields an empty string.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName.replace("-TEST", "");
        } catch (Exception e) {
            Log.e(TAG, "Failed to get current app version", e);
            return "";
        }
    }

    // Helper method to get versions from the config JSON
    private List<VersionModel> getVersionsFromConfig(String jsonConfig) {
        List<VersionModel> versions = new ArrayList<>();

        try {
            // Expects an object whose "android" member is an array of version entries; Gson
            // returns null for empty input, which leaves the list empty.
            JsonObject jsonObject = new Gson().fromJson(jsonConfig, JsonObject.class);
            if (jsonObject != null && jsonObject.has("android")) {
                // Parse the JSON entries into a list of VersionModel
                versions = new Gson().fromJson(jsonObject.get("android"), new TypeToken<ArrayList<VersionModel>>(){}.getType());
                jsonObject.getAsJsonArray("android");
                // The first entry is treated as the latest version
                if (!versions.isEmpty()) {
                    // Config order matters: the first entry, not the highest version, supplies the
                    // dialog title and message and the version the soft-update schedule tracks.
                    latestVersionFromConfig = versions.get(0);
                }

            }

        } catch (JsonParseException | ClassCastException e) {
            // A malformed config becomes an empty list, which checkAppVersion treats as nothing to
            // update.
            Log.e(TAG, "Failed to parse app versions config", e);
            versions = new ArrayList<>();
        }

        return versions;
    }

    // Helper method to filter versions that are above the current app version
    private List<VersionModel> filterVersions(List<VersionModel> versions, String currentAppVersion) {
        List<VersionModel> filteredVersions = new ArrayList<>();

        for (VersionModel versionModel : versions) {
            // Keeps only entries strictly newer than the installed version, e.g. with 5.2
            // installed it keeps 5.10 but drops 5.2 and 5.1.
            if (compareVersions(currentAppVersion, versionModel.getVersion()) == -1) {
                filteredVersions.add(versionModel);
            }
        }

        return filteredVersions;
    }

    // Helper method to compare two version strings
    private int compareVersions(String version1, String version2) {
        // Returns -1, 0 or 1. Anything after the first hyphen is ignored, and the dot-separated
        // parts are compared as numbers: "5.2" against "5.10-beta" compares 5 with 5, then 2 with
        // 10, and returns -1. Each part before the hyphen has to be a decimal integer for
        // parseInt.
        String[] parts1 = version1.split("-");
        String[] parts2 = version2.split("-");

        String[] subParts1 = parts1[0].split("\\.");
        String[] subParts2 = parts2[0].split("\\.");

        int length = Math.min(subParts1.length, subParts2.length);

        for (int i = 0; i < length; i++) {
            int part1 = Integer.parseInt(subParts1[i]);
            int part2 = Integer.parseInt(subParts2[i]);

            if (part1 < part2) {
                return -1;
            } else if (part1 > part2) {
                return 1;
            }
        }

        // When every shared part matches, the version with more parts counts as newer, so "5.2"
        // against "5.2.0" returns -1.
        if (subParts1.length < subParts2.length) {
            return -1;
        } else if (subParts1.length > subParts2.length) {
            return 1;
        } else {
            return 0;
        }
    }

    // Helper method to check if there's a forced update
    private boolean containsForcedUpdate(List<VersionModel> versionModels) {
        try {
            // True if any newer entry is marked forced, so a forced 5.3 with a soft 5.4 above it
            // still forces the update.
            if (!versionModels.isEmpty()) {
                for (int i = 0; i < versionModels.size(); i++) {
                    if (versionModels.get(i).getIsForced()) {
                        return true;
                    }
                }
            }
        } catch (JsonIOException e) {
            Log.e(TAG, "Failed to parse app versions config", e);
        }
        return false;
    }


    private boolean needToShowSoftUpdateAlert(Context context) {
        // Decides and records in one step: when it returns true it has already stored the new
        // shown time and count, so the caller is expected to show the dialog.
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);

        // Check if we have not saved the last shown version
        if (!sharedPreferences.contains(LAST_SHOWN_VERSION)) {
            // If not saved, save the latest version from the config
            sharedPreferences.edit().putString(LAST_SHOWN_VERSION, latestVersionFromConfig.getVersion()).apply();

            // Reset shown count and shown time
            sharedPreferences.edit().remove(SHOWN_COUNT_KEY).apply();
            sharedPreferences.edit().remove(SHOWN_TIME_KEY).apply();
        } else {
            // Check if the saved version is different from the latest version in the config
            if (sharedPreferences.contains(LAST_SHOWN_VERSION)) {
                String lastShownVersion = sharedPreferences.getString(LAST_SHOWN_VERSION, "");

                // If the versions are different, reset shown count and shown time, and update the last shown version
                if (!lastShownVersion.equals(latestVersionFromConfig.getVersion())) {
                    sharedPreferences.edit().remove(SHOWN_COUNT_KEY).apply(); // Reset count
                    sharedPreferences.edit().remove(SHOWN_TIME_KEY).apply(); // Reset time
                    sharedPreferences.edit().putString(LAST_SHOWN_VERSION, latestVersionFromConfig.getVersion()).apply();
                }
            }
        }

        if (sharedPreferences.contains(SHOWN_TIME_KEY)) {
            // Calculate time difference
            long lastShownTime = sharedPreferences.getLong(SHOWN_TIME_KEY, 0);
            long currentTimeMillis = new Date().getTime();
            long timeDifference = currentTimeMillis - lastShownTime;
            // Integer division truncates, so 24 hours 59 minutes still counts as 24 and is
            // suppressed; at least 25 full hours must pass between showings.
            long actualTimeDifferenceInHours = timeDifference / (60 * 60 * 1000);
            long actualTimeDifferenceInSeconds = timeDifference / 1000;

            int shownCount = sharedPreferences.getInt(SHOWN_COUNT_KEY, 0);

            // The schedule per latest version: show at once, then again after gaps of 25 or more
            // hours until the third showing, then once more only after 96 hours, and never after
            // the fourth. E.g. with count 3, 50 hours elapsed returns false, while at 96 hours the
            // count becomes 4 and the alert shows.
            if (actualTimeDifferenceInHours <= 24) {
                return false; // Do not show alert
            } else if (shownCount == 3 && actualTimeDifferenceInHours < 96) {
                return false; // Do not show alert
            } else if (shownCount >= 4) {
                return false; // Do not show alert
            } else {
                sharedPreferences.edit().putInt(SHOWN_COUNT_KEY, shownCount + 1).apply();
                sharedPreferences.edit().putLong(SHOWN_TIME_KEY, currentTimeMillis).apply();
            }

        } else {
            // No recorded time means this version has not been shown yet, so it is shown now as
            // showing number 1.
            long currentTimeMillis = new Date().getTime();
            sharedPreferences.edit().putLong(SHOWN_TIME_KEY, currentTimeMillis).apply();
            sharedPreferences.edit().putInt(SHOWN_COUNT_KEY, 1).apply();
        }

        return true;
    }


    private void showForceUpdateAlert(Context context, AlertDialogCallback callback) {
        // Set before the dialog is shown, so a check that arrives while it is open returns early.
        isAlertOn = true;

        TrackingHelper.getInstance().sendFirebaseCustomEvent("pop_up_view", "App Update", "force_update", "Uygulama Güncelleme - Zorunlu Güncelleme Popup'ı - Görüntüleme");
        // The config's title and message replace the built-in Turkish text only when they are
        // present.
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(latestVersionFromConfig.getTitle() != null ? latestVersionFromConfig.getTitle() : "Devam Etmek İçin Yeni Sürüme Geçiş Yapın")
                .setMessage(latestVersionFromConfig.getMessage() != null ? latestVersionFromConfig.getMessage() : "Mynet Uygulamasını kullanmaya devam edebilmek için güncel versiyona geçmeniz gerekmektedir.")
                .setCancelable(false)
                .setPositiveButton("Güncelle", (dialog, which) -> {
                    // The callback reports true and opens the store page. The positive button also
                    // dismisses the dialog, so while a forced entry remains newer, the next check
                    // shows it again.
                    callback.onButtonClick();

                    Bundle bundle = new Bundle();
                    bundle.putString("versiyon", latestVersionFromConfig.getVersion());
                    bundle.putString("tip", "guncelleme");
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("pop_up_click", "App Update", "force_update", "Uygulama Güncelleme - Zorunlu Güncelleme Popup'ı - Güncelle");
                    isAlertOn = false;
                })
                .create();
        alertDialog.show();
    }

    private void showSoftUpdateAlert(Context context, AlertDialogCallback callback) {
        context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE);

        // Raised before showing, as for the forced dialog, so checks made meanwhile return early.
        isAlertOn = true;
        TrackingHelper.getInstance().sendFirebaseCustomEvent("pop_up_view", "App Update", "soft_update", "Uygulama Güncelleme - İsteğe Bağlı Güncelleme Popup'ı - Görüntüleme");

        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(latestVersionFromConfig.getTitle() != null ? latestVersionFromConfig.getTitle() : "Yeni Bir Sürüm Mevcut")
                .setMessage(latestVersionFromConfig.getMessage() != null ? latestVersionFromConfig.getMessage() : "Son geliştirmeleri kullanmak için, uygulamayı güncelleyerek yeni sürümümüze geçiş yapabilirsiniz \uD83E\uDD17")
                .setCancelable(false)
                .setPositiveButton("Güncelle", (dialog, which) -> {
                    callback.onButtonClick();
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("pop_up_click", "App Update", "soft_update", "Uygulama Güncelleme - İsteğe Bağlı Güncelleme Popup'ı - Güncelle");
                    isAlertOn = false;
                })
                .setNegativeButton("İptal", (dialog, which) -> {
                    // Cancel reports false to the version-check callback and lets later checks
                    // show a dialog again, subject to the schedule.
                    callback.onCancelClick();
                    TrackingHelper.getInstance().sendFirebaseCustomEvent("pop_up_closed", "App Update", "soft_update", "Uygulama Güncelleme - İsteğe Bağlı Güncelleme Popup'ı - İptal");
                    isAlertOn = false;
                })
                .create();

        // Show the alert dialog
        alertDialog.show();
    }
    // Method to open the app store page
    private void openAppStorePage(Context context) {
        // Opens the app's store listing with ACTION_VIEW; the Context must be able to start an
        // activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lorneto.android.mynetapp"));
        context.startActivity(intent);
    }

    // Interface for callback
    interface AlertDialogCallback {
        /**
         * onCancelClick defaults to doing nothing, so the forced dialog's callback only has to
         * implement onButtonClick.
         */
        void onButtonClick();
        default void onCancelClick() {}
    }

}
