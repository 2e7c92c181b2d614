/*
 * Holds an item's alternate URLs and picks one of them by fixed priority, counting a field only
 * when it is non-null and non-empty.
 */
package com.lorneto.android.mynetapp.httpconnections.entities;

import java.io.Serializable;

public class UrlsEntity implements Serializable {

    public String json_url;
    public String web_url;
    public String mobile_url;
    public String share_url;
    public String user_reactions;
    public String user_reactions_vote;


    /**
     * Prefers share_url; otherwise it returns mobile_url as it is, which may be null or empty.
     */
    public String shareUrl() {
        if (share_url != null && !share_url.isEmpty())
            return share_url;

        else if (mobile_url != null && !mobile_url.isEmpty())
            return mobile_url;

        else return mobile_url;
    }

    public String contentUrl() {
        if (mobile_url != null && !mobile_url.isEmpty())
            return mobile_url;
        else return web_url;

    }

    /**
     * The priority is json, web, mobile, then share. When all are missing it returns an empty
     * string, never null.
     */
    public String getUrl() {
        if (json_url != null && !json_url.isEmpty())
            return json_url;

        else if (web_url != null && !web_url.isEmpty())
            return web_url;

        else if (mobile_url != null && !mobile_url.isEmpty())
            return mobile_url;

        else if (share_url != null && !share_url.isEmpty())
            return share_url;

        else return "";
    }
}
