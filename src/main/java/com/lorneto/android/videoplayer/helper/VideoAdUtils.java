package com.lorneto.android.videoplayer.helper;

import android.net.Uri;

import com.lorneto.android.videoplayer.VideoAd;
import com.lorneto.android.videoplayer.VideoAdType;

import java.util.List;

public final class VideoAdUtils {

    private static final String KEY_DESCRIPTION_URL = "description_url";

    /**
     * Returns the first ad of the given type; a null or empty list, or no match, gives null.
     */
    public static VideoAd getVideoAdForType(List<VideoAd> videoAds, VideoAdType type) {
        if (videoAds != null && !videoAds.isEmpty()) {
            for (VideoAd ad : videoAds) {
                if (ad.getType() == type) {
                    return ad;
                }
            }
        }
        return null;
    }

    public static String replaceDescriptionUrl(String publisherTagUrl,
                                               String descriptionUrl) {
        // Cases:
        //   - both are null
        //   - publisher tag is null
        //   - description url is null
        //   - description url already set
        //   - description url not set
        if (publisherTagUrl == null) {
            return null;
        }
        if (descriptionUrl == null) {
            return publisherTagUrl;
        }

        String adTagUrl;
        Uri uri = Uri.parse(publisherTagUrl);
        if (uri.getQueryParameter(KEY_DESCRIPTION_URL) != null) {
            String temp = uri.getQueryParameter(KEY_DESCRIPTION_URL);
            // getQueryParameter gives the decoded value, and replace swaps every textual match of
            // it anywhere in the URL.
            adTagUrl = uri.toString().replace(temp, Uri.encode(descriptionUrl));
        } else {
            // Without an existing description_url the tag is returned unchanged; no parameter is
            // added.
            adTagUrl = uri.toString();
        }
        return adTagUrl;
    }
}
