// Stand-in for the IMA SDK: AdDisplayContainer, the view and player that ads would be shown in.
package com.google.ads.interactivemedia.v3.api;

import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public class AdDisplayContainer {
    private ViewGroup adContainer;
    private VideoAdPlayer player;

    AdDisplayContainer() {}

    public ViewGroup getAdContainer() { return adContainer; }

    public void setAdContainer(ViewGroup container) { adContainer = container; }

    public VideoAdPlayer getPlayer() { return player; }

    public void setPlayer(VideoAdPlayer p) { player = p; }
}
