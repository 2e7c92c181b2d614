package com.lorneto.android.mynetapp.datastorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.lorneto.android.mynetapp.MynetHaberApp;

/**
 * Kullanıcının o anki operator adını tutan sınıf
 */
public class OperatorNameStorage {

    private static OperatorNameStorage ourInstance;
    private String currentOperatorName;

    private String currentOperatorCode;

    private final String PREFS_NAME = "OperatorNameStorage";

    public static OperatorNameStorage getInstance() {
        if (ourInstance == null)
            ourInstance = new OperatorNameStorage();

        return ourInstance;
    }

    private OperatorNameStorage() {

    }

    private Context getContext() {
        return MynetHaberApp.getMynetApp();
    }


    /**
     * Telefonun bağlı olduğu ağdan operator kodu alınıp operator ismi belirleniyor.
     * Eğer alınamazsa en son alınan operatör adı kullanılacak.
     */
    public void checkAndStoreNetworkOperatorName() {
        TelephonyManager telephonyManager = ((TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE));
        String networkOperator = telephonyManager.getNetworkOperator();
        // Replaced below by the last stored code when null or empty.
        currentOperatorCode = networkOperator;
        // Stored values are used when the code is null or empty; only a non-empty code overwrites
        // the stored values.
        if (networkOperator != null && networkOperator.length() > 0) {
            // Every non-empty code matches one of the branches below, so a name is always set
            // before it is saved.
            if (networkOperator.equals("28601"))
                currentOperatorName = "turkcell";
            else if (currentOperatorCode.equals("28602"))
                currentOperatorName = "vodafone";
            else if (currentOperatorCode.equals("28603"))
                currentOperatorName = "avea";
            else if (currentOperatorCode.length() > 0)
                currentOperatorName = "other";
            saveOperatorName(currentOperatorName);
            saveOperatorCode(currentOperatorCode);
        } else {
            currentOperatorName = getLastStoredOperatorName();
            currentOperatorCode = getLastStoredOperatorCode();
        }
    }


    public String getCurrentOperatorName() {
        // Null and empty both come back as "".
        return (currentOperatorName == null || currentOperatorName.isEmpty() ? "" : currentOperatorName);
    }

    public String getCurrentOperatorCode() {
        return (currentOperatorCode == null || currentOperatorCode.isEmpty() ? "" : currentOperatorCode);
    }

    private String getLastStoredOperatorName() {
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString("operatorName", null);
    }

    private void saveOperatorName(String operatorName) {
        SharedPreferences.Editor editor = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("operatorName", operatorName);
        editor.apply();
    }

    private String getLastStoredOperatorCode() {
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString("currentOperatorCode", null);
    }

    private void saveOperatorCode(String operatorCode) {
        SharedPreferences.Editor editor = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("currentOperatorCode", operatorCode);
        editor.apply();
    }
}
