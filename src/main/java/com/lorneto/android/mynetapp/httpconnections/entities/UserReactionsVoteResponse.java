package com.lorneto.android.mynetapp.httpconnections.entities;

import com.google.gson.annotations.SerializedName;

/**
 * The answer to a user reaction vote.
 */
public class UserReactionsVoteResponse {
    @SerializedName("success")
    private boolean succeed;

    public boolean isSucceed() {
        return succeed;
    }
}
