/*
 * Callback for a fullscreen action on a video card, passing the view holder and the CardVideoModel
 * that the action concerns.
 */
package com.lorneto.android.mynetapp.modules.interfaces;

import com.lorneto.android.mynetapp.modules.holders.GenericViewHolder;
import com.lorneto.android.mynetapp.modules.models.CardVideoModel;

public interface CardVideoHolderActionInterface {
    void onCardVideoHolderFullscreenAction(GenericViewHolder holder, CardVideoModel cardVideoModel);
}
