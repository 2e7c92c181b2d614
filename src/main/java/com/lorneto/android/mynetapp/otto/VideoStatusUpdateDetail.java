/*
 * Carries a detail url string in a public field set at construction.
 */
package com.lorneto.android.mynetapp.otto;

public class VideoStatusUpdateDetail {
    public String detailUrl;

    public VideoStatusUpdateDetail(String detailUrl)
    {
        this.detailUrl = detailUrl;
    }
}
