/*
 * Callback pair reporting whether a SubsUser was obtained or the request failed.
 */
package com.lorneto.android.mynetapp.subscriptions;

import com.lorneto.android.mynetapp.httpconnections.entities.SubsUser;

public interface SubsUserResponseListener {
    void onSubsUserSucceed(SubsUser subsUser);
    void onSubsUserFailed();
}
