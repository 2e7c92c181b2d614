// Stand-in for play-services-appindexing (not served): AndroidAppUri, parsing android-app://package/scheme/host/path.
package com.google.android.gms.appindexing;

import android.net.Uri;

import java.util.List;

public final class AndroidAppUri {
    private final Uri uri;

    private AndroidAppUri(Uri uri) {
        this.uri = uri;
    }

    public static AndroidAppUri newAndroidAppUri(Uri uri) {
        if (!"android-app".equals(uri.getScheme()) || uri.getHost() == null) {
            throw new IllegalArgumentException("android-app scheme is required: " + uri);
        }
        return new AndroidAppUri(uri);
    }

    public String getPackageName() { return uri.getHost(); }

    public Uri getDeepLinkUri() {
        List<String> segments = uri.getPathSegments();
        if (segments.isEmpty()) return null;
        Uri.Builder b = new Uri.Builder().scheme(segments.get(0));
        if (segments.size() > 1) b.authority(segments.get(1));
        for (int i = 2; i < segments.size(); i++) b.appendPath(segments.get(i));
        b.encodedQuery(uri.getEncodedQuery()).encodedFragment(uri.getEncodedFragment());
        return b.build();
    }

    public Uri toUri() { return uri; }

    @Override
    public String toString() { return uri.toString(); }
}
