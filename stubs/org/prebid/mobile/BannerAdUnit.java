// Stand-in for the Prebid Mobile SDK (not served): BannerAdUnit.
package org.prebid.mobile;

public class BannerAdUnit extends AdUnit {
    private final int width;
    private final int height;
    private BannerParameters bannerParameters;

    public BannerAdUnit(String configId, int width, int height) {
        super(configId);
        this.width = width;
        this.height = height;
    }

    public void setBannerParameters(BannerParameters parameters) { bannerParameters = parameters; }
}
