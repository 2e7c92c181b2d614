package com.lorneto.android.mynetapp.helpers;

/**
 * Answers of MHAppVersionManager: whether an update dialog is shown, and the user's choice in it.
 */
public interface VersionCheckCallback {
    void onVersionCheckComplete(boolean dialogShown);

    void onButtonClick();

    void onCancelClick();
}
