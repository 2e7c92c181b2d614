/*
 * Callback interface with one no-argument method for add-item clicks.
 */
package com.lorneto.android.mynetapp.adapters.foryou.interfaces;

public interface OnAddItemListener {
    void onAddItemClicked();
}
