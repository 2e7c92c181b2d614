/*
 * Callback interface with one no-argument method for favourite toggles.
 */
package com.lorneto.android.mynetapp.adapters.foryou.interfaces;

public interface OnFavoriteToggleListener {
    void onFavoriteToggled();
}
