// Stand-in for the Prebid Mobile SDK (not served): InterstitialAdUnit.
package org.prebid.mobile;

import org.prebid.mobile.api.data.AdUnitFormat;

import java.util.EnumSet;

public class InterstitialAdUnit extends AdUnit {
    private final EnumSet<AdUnitFormat> formats;
    private int minWidthPercent;
    private int minHeightPercent;
    private VideoParameters videoParameters;

    public InterstitialAdUnit(String configId, EnumSet<AdUnitFormat> formats) {
        super(configId);
        this.formats = formats;
    }

    public void setMinSizePercentage(int width, int height) {
        minWidthPercent = width;
        minHeightPercent = height;
    }

    public void setVideoParameters(VideoParameters parameters) { videoParameters = parameters; }
}
