/*
 * Serializable holder that pairs a video's info with its IMA ad tag, the tag's service and an
 * enable flag. All four values are set in the constructor and the fields are public.
 */
package com.lorneto.android.mynetapp.models;

import com.lorneto.android.mynetapp.httpconnections.entities.VideoInfoEntity;

import java.io.Serializable;

public class PlayerVideoItem implements Serializable {
    public VideoInfoEntity videoInfo;
    public String imaTag;
    public String imaTagService;
    public boolean imaTagEnabled;

    public PlayerVideoItem(VideoInfoEntity _videoInfo, String _imaTag, String _imaTagService, boolean _imaTagEnabled) {
        videoInfo = _videoInfo;
        imaTag = _imaTag;
        imaTagService = _imaTagService;
        imaTagEnabled = _imaTagEnabled;
    }
}
