// Stand-in for the IMA SDK: AdsRenderingSettings.
package com.google.ads.interactivemedia.v3.api;

import java.util.List;

/**
 * A class here; IMA's AdsRenderingSettings is an interface.
 */
public class AdsRenderingSettings {
    private List<String> mimeTypes;

    AdsRenderingSettings() {}

    public List<String> getMimeTypes() { return mimeTypes; }

    public void setMimeTypes(List<String> types) { mimeTypes = types; }
}
