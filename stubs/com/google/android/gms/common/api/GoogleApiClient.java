// Stand-in for play-services-base: GoogleApiClient. There are no Google Play services on this host: connect never
// succeeds (isConnected stays false) and calls made through the client answer with an error Status.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final Context context;
    private final List<Api<?>> apis;

    GoogleApiClient(Builder b) {
        context = b.context;
        apis = b.apis;
    }

    public Context getContext() { return context; }

    public boolean hasApi(Api<?> api) { return apis.contains(api); }

    public void connect() {}

    public void disconnect() {}

    public boolean isConnected() { return false; }

    public static final class Builder {
        private final Context context;
        private final List<Api<?>> apis = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api<? extends Api.ApiOptions.NotRequiredOptions> api) {
            apis.add(api);
            return this;
        }

        public GoogleApiClient build() { return new GoogleApiClient(this); }
    }
}
