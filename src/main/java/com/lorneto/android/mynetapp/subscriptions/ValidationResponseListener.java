/*
 * Callback pair reporting a validated SubsUser or a failed validation.
 */
package com.lorneto.android.mynetapp.subscriptions;

import com.lorneto.android.mynetapp.httpconnections.entities.SubsUser;

public interface ValidationResponseListener {
    void onValidationSucceed(SubsUser user);
    void onValidationFailed();
}
