/*
 * Callbacks for the player's lifecycle: ready with its player, failed with a message, clicked,
 * dismissed and completed.
 */
package com.fentavik.seamless.listener;

import com.fentavik.seamless.player.org.nexage.sourcekit.vast.VASTPlayer;

public interface SeamlessPlayerManagerListener {

    void onAdReady(VASTPlayer player);

    void onAdFailed(String message);

    void onAdClicked();

    void onAdDismissed();

    void onAdCompleted();
}
