// Stand-in for play-services-appindexing (not served). Recording a view needs Google Play services, which this host
// lacks: the PendingResult answers with an error Status.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("AppIndex.API");
    public static final Api<Api.ApiOptions.NoOptions> APP_INDEX_API = API;
    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    private AppIndex() {}
}
