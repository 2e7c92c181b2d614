// Stand-in for the Prebid Mobile SDK (not served): VideoParameters.
package org.prebid.mobile;

import java.util.List;

public class VideoParameters {
    private final List<String> mimes;

    public VideoParameters(List<String> mimes) {
        this.mimes = mimes;
    }

    public List<String> getMimes() { return mimes; }
}
