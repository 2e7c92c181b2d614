// Stand-in for the IMA SDK (interactivemedia; the served versions lack the old API the code calls): Ad.
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    String getAdSystem();

    String[] getAdWrapperSystems();
}
