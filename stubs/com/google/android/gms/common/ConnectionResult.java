// Stand-in for play-services-basement: ConnectionResult codes.
package com.google.android.gms.common;

/**
 * Defines only three codes, where the real class has many more and can be instantiated.
 */
public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int API_UNAVAILABLE = 16;

    private ConnectionResult() {}
}
