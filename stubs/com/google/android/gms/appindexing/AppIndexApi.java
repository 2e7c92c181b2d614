// Stand-in for play-services-appindexing (not served): AppIndexApi. Without Google Play services every call answers
// with an error Status.
package com.google.android.gms.appindexing;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.List;

public class AppIndexApi {
    AppIndexApi() {}

    private static PendingResult<Status> unavailable(GoogleApiClient client) {
        String msg = client != null && client.isConnected() ? "App indexing unavailable" : "GoogleApiClient not connected";
        return new PendingResult<>(new Status(ConnectionResult.API_UNAVAILABLE, msg));
    }

    /**
     * Ignores the title, URLs and out-links and returns an API_UNAVAILABLE status instead of
     * recording the view.
     */
    public PendingResult<Status> view(GoogleApiClient client, Activity activity, Uri appUri, String title, Uri webUrl,
                                      List<?> outLinks) {
        return unavailable(client);
    }

    public PendingResult<Status> viewEnd(GoogleApiClient client, Activity activity, Uri appUri) {
        return unavailable(client);
    }
}
