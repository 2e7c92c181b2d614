// Stand-in for play-services-base: Result.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
