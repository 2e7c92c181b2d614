/*
 * Collects device facts from Android system services and Google Play services: device name,
 * advertising ID and limit-tracking flag, ambient temperature, app label, display metrics, storage
 * and battery models, installed packages, SIM operator, signal strength, ringer mode, headset,
 * charger and network type. Most methods query their service when called and return the answer
 * directly. The temperature and signal readers instead register listeners that write into the
 * static fields temp and currentSignalStrength, so the result shows up in later calls or reads.
 * The two numeric-code methods build on getConnectionType and isInMuteState and depend on the
 * exact strings those return.
 */
package com.fentavik.seamless.model;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.fentavik.seamless.util.StringHelper;

import java.io.File;
import java.io.IOException;

/*
    class: Device
    This class contains for device infos
*/
@SuppressWarnings("deprecation")
public class Device extends PhoneStateListener {

    /**
     * Plain holder written by setAccessToken; nothing in this class reads it except
     * getAccessToken.
     */
    public String accessToken;
    /**
     * Last ambient temperature in whole degrees Celsius, written by the sensor listener of
     * getTempreture and shared by every instance; it stays 24 until the first reading arrives.
     */
    public static int temp = 24;
    // Last reported signal strength in dBm
    public static String currentSignalStrength ="";

    /**
     * This method provides getting device name using getName method.
     *
     * @return device (e.g. Samsung Galaxy S5)
     */
    public String getName() {
        // Delegates with a fresh helper; the overload lets a caller supply its own StringHelper.
        StringHelper helper = new StringHelper();
        return getName(helper);
    }

    /**
     * Get the device friendly name
     * @return device (ex. Samsung s4, Samsung Galaxy S5)
     */
    public String getName(StringHelper helper) {
        // The manufacturer is dropped when the model already begins with it, and the check is
        // case-sensitive: manufacturer "Google" with model "Pixel 5" gives capitalize("Google") +
        // " Pixel 5", while model "Google Pixel 5" is returned alone through capitalize.
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return helper.capitalize(model);
        } else {
            return helper.capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Returns "" when the lookup throws one of the three caught exceptions or the ID is null. The
     * Play services call blocks, so this must run off the main thread, and any other exception
     * propagates to the caller.
     */
    public String getAdvertisingID(Context context) {
        String id = "";
        AdvertisingIdClient.Info advertisingIdInfo;

        try {
            advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            return id;
        }
        id = advertisingIdInfo.getId();
        if (id == null){
            id = "";
        }

        return id;
    }

    /**
     * Returns the limit-ad-tracking flag unchanged, so true means the user asked to limit
     * tracking. False is also returned when the lookup fails, and the same off-main-thread rule as
     * getAdvertisingID applies.
     */
    public boolean isAdTrackingEnabled(Context context){
        boolean adTrackingEnabled = false;
        AdvertisingIdClient.Info advertisingIdInfo;
        try {
            advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            return adTrackingEnabled;
        }
        adTrackingEnabled = advertisingIdInfo.isLimitAdTrackingEnabled();

        return adTrackingEnabled;
    }

    /**
     * Get the temperature using Android sensors.
     */
    public int getTempreture(Context context) {
        // -999 marks a device with no sensor service or no ambient temperature sensor.
        int temperature = -999;
        final SensorManager mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            Sensor mTempSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_AMBIENT_TEMPERATURE);
            if (mTempSensor != null) {
                // Takes one reading, stores it rounded into the shared temp and unregisters
                // itself, so each call attaches a new one-shot listener.
                SensorEventListener mTempSensorEventListener = new SensorEventListener() {
                    @Override
                    public void onSensorChanged(SensorEvent event) {
                        temp = Math.round(event.values[0]);
                        mSensorManager.unregisterListener(this);
                    }

                    @Override
                    public void onAccuracyChanged(Sensor sensor, int accuracy) {
                    }
                };
                mSensorManager.registerListener(mTempSensorEventListener, mTempSensor, SensorManager.SENSOR_DELAY_NORMAL);
                // Readings arrive asynchronously, so this returns whatever temp held before this
                // call. A first call returns 24; once a 21.6 reading arrives, the next call
                // returns 22.
                temperature = temp;
            }
        }
        return temperature;
    }


    /**
     * Get the application name
     *
     * @return the application label
     */
    public static String getApplicationName(Context context) {
        // Precondition: the app label must be declared as a string resource, because a label given
        // as literal text leaves labelRes at 0, which getString cannot resolve.
        int stringId = context.getApplicationInfo().labelRes;
        return context.getString(stringId);
    }

    /**
     * Método que verifica as Métricas do Display de saída do dispositivo
     */
    public DisplayMetrics getDisplayMetrics() {
        // Uses the system Resources, so the metrics describe the screen in the system
        // configuration rather than this app's own configuration.
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * Get battery from the device
     *
     * @return The battery model
     */
    public Battery getBattery() {
        // Builds a new Battery on each call; nothing is cached.
        return new Battery();
    }

    /**
     * Get device memory/storage from the device
     *
     * @return The storage model of the data directory
     */
    public Storage getInternalStorage() {
        File file = Environment.getDataDirectory();
        return new Storage(file);
    }

    /**
     * Get external device memory/storage from the device
     *
     * @return The storage model of the external storage directory
     */
    public Storage getExternalStorage() {
        File file = Environment.getExternalStorageDirectory();
        return new Storage(file);
    }

    /**
     * Check if the app is installed or not
     */
    public boolean isAppInstalled(Context context, String bundleId) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            // Only the lookup's outcome matters: the returned PackageInfo is discarded, and
            // NameNotFoundException maps to false.
            pm.getPackageInfo(bundleId, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    /**
     * Returns the SIM operator code in lower case.
     */
    public String getCarrierName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator yields the SIM's MCC+MNC code, or an empty string when no operator is
        // available.
        String carrierName = manager.getSimOperator();
        return carrierName.toLowerCase();
    }

    /**
     * Starts listening for signal strength changes and stores them in dBm.
     */
    public void getCurrentSignalStrength(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Each call attaches another listener that stays registered. The result arrives later in
        // currentSignalStrength instead of as a return value.
        PhoneStateListener phoneListener = new PhoneStateListener() {
            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {

                super.onSignalStrengthsChanged(signalStrength);
                int signalStrengthASU = signalStrength.getGsmSignalStrength();
                // 99 is the GSM "not known or not detectable" ASU value, so the last stored
                // strength is kept.
                if (signalStrengthASU == 99) {
                    return;
                }
                // Converts ASU to dBm as 2 * ASU - 113; ASU 15 gives -83 and ASU 31 gives -51.
                int signalStrengthdBM = (2* signalStrengthASU) - 113;
                currentSignalStrength =signalStrengthdBM+"";
            }
        };

        telephonyManager.listen(phoneListener,PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
    }

    /***
     * This method which check whether the devices mute
     *             is on or not
     * @param context
     * @return returns the device states are
     * Mute Ringing Vibration
     *
     */
    public String isInMuteState(Context context) {

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Callers compare against these exact strings, and getLiverailMuteStatus keys on "Mute".
        // Any other ringer mode gives "unknown".
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                return "Mute";
            case AudioManager.RINGER_MODE_NORMAL:
                return "Ringing";
            case AudioManager.RINGER_MODE_VIBRATE:
                return "Vibration";
        }
        return "unknown";
    }

    /***
     * This method returns the earphone is connected or not
     */
    public boolean isWiredHeadset(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A null AudioManager counts as no headset.
        return audioManager != null && audioManager.isWiredHeadsetOn();
    }

    /***
     * * This method Checks the device charger is connected or not
     */
    public boolean isConnectedToPower(Context context) {
        // A null receiver returns the current sticky battery intent without registering anything,
        // so nothing needs unregistering.
        Intent intent = context.registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent != null) {
            // Only AC and USB count as connected; wireless charging, or a missing extra read as
            // -1, gives false.
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            return plugged == BatteryManager.BATTERY_PLUGGED_AC
                    || plugged == BatteryManager.BATTERY_PLUGGED_USB;
        }

        return false;
    }

    /***
     * This method returns type of internet connection: wifi, 4g, 3g, 2g, gprs or an empty string
     */
    public String getConnectionType(Context context) {
        // Returns "" for no connectivity service, no active network, a network that is neither
        // Wi-Fi nor mobile, or a mobile subtype not listed below.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null)
            return "";

        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo == null) {
            return "";
        }

        int type = netInfo.getType();
        String typeName = "";
        if (type == ConnectivityManager.TYPE_WIFI) {
            typeName = "wifi";
        } else {
            if (type == ConnectivityManager.TYPE_MOBILE) {
                TelephonyManager telman = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Mobile networks are refined by the telephony subtype: NETWORK_TYPE_LTE gives
                // "4g" and NETWORK_TYPE_HSPA gives "3g". Unlisted subtypes fall to default and
                // keep "".
                type = telman.getNetworkType();
                switch (type) {
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        typeName = "3g";
                        break;

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        typeName = "4g";
                        break;

                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        typeName = "2g";
                        break;

                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        typeName = "gprs";
                        break;
                    default:
                        break;
                }
            } else {
                typeName = "";
            }
        }

        return typeName;
    }

    /***
     * This method return the type of internet
     */
    public String getLiverailConnectionType(Context context) {
        // Maps the connection string to a numeric code: "" to 0, wifi to 2, gprs to 3, 2g to 4, 3g
        // to 5, 4g to 6. For example, "3g" returns "5", and anything unrecognised returns "0", so
        // these strings must stay in step with getConnectionType.
        String type = getConnectionType(context);
        if (type.equals("")) {
            return "0";
        } else if (type.equals("wifi")) {
            return "2";
        } else if (type.equals("2g")) {
            return "4";
        } else if (type.equals("3g")) {
            return "5";
        } else if (type.equals("4g")) {
            return "6";
        } else if (type.equals("gprs")) { // GPRS 3
            return "3";
        } else {
            return "0";
        }
    }

    /***
     * Get the Mute state
     */
    public String getLiverailMuteStatus(Context context) {
        // "1" only for the silent ringer mode; vibrate, normal and unknown all give "0".
        String muteStatus = isInMuteState(context);
        if (muteStatus.equals("Mute")) {
            return "1";
        } else {
            return "0";
        }
    }


    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
