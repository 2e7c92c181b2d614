/*
 * Static helpers for ad setup. One picks the first VideoAd of a given type from a list. The other
 * replaces every existing description_url query parameter in an ad tag URL with a new
 * percent-encoded value. A URL without that parameter is returned as parsed.
 */
package com.lorneto.android.videoplayer.helper;

import android.net.Uri;

import com.lorneto.android.videoplayer.VideoAd;
import com.lorneto.android.videoplayer.VideoAdType;

import java.util.List;

public final class VideoAdUtils {

    private static final String KEY_DESCRIPTION_URL = "description_url";

    /**
     * Returns the first match in list order, or null for a null, empty or matchless list.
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
        // getQueryParameter tests presence on decoded values. The rewrite works on the encoded
        // query, so other parameters stay exactly as written.
        if (uri.getQueryParameter(KEY_DESCRIPTION_URL) != null) {
            // Each description_url parameter in the encoded query gets the new encoded value;
            // other parameters are kept as they are.
            String[] params = uri.getEncodedQuery().split("&", -1);
            StringBuilder query = new StringBuilder();
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    query.append('&');
                }
                if (params[i].equals(KEY_DESCRIPTION_URL)
                        || params[i].startsWith(KEY_DESCRIPTION_URL + "=")) {
                    query.append(KEY_DESCRIPTION_URL).append('=')
                            .append(Uri.encode(descriptionUrl));
                } else {
                    query.append(params[i]);
                }
            }
            adTagUrl = uri.buildUpon().encodedQuery(query.toString()).build().toString();
        } else {
            adTagUrl = uri.toString();
        }
        return adTagUrl;
    }
}
