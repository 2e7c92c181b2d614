/*
 * Carries one reactions entity and the click listener for the user reactions adapter as a single
 * list item. A row can render the reactions and route taps back to whoever set the listener.
 */
package com.lorneto.android.mynetapp.modules.models;

import com.lorneto.android.mynetapp.adapters.UserReactionsRVA;
import com.lorneto.android.mynetapp.httpconnections.entities.UserReactionsEntity;
import com.lorneto.android.mynetapp.modules.BaseModel;
import com.lorneto.android.mynetapp.modules.ModuleType;

public class UserReactionsModel extends BaseModel {

    UserReactionsEntity reactionsEntity;
    UserReactionsRVA.UserReactionsRVAClickListener listener;

    public UserReactionsEntity getReactionsEntity() {
        return reactionsEntity;
    }

    public void setReactionsEntity(UserReactionsEntity reactionsEntity) {
        this.reactionsEntity = reactionsEntity;
    }

    public UserReactionsRVA.UserReactionsRVAClickListener getListener() {
        return listener;
    }

    public void setListener(UserReactionsRVA.UserReactionsRVAClickListener listener) {
        this.listener = listener;
    }

    /**
     * Chooses the DETAIL_USER_REACTIONS view type. Both fields stay null until their setters run.
     */
    @Override
    public ModuleType getModulType() {
        return ModuleType.DETAIL_USER_REACTIONS;
    }
}
