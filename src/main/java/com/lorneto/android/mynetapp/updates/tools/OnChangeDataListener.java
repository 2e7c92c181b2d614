/*
 * Callbacks a list uses to ask its owner to reload or fetch more.
 */
package com.lorneto.android.mynetapp.updates.tools;

public interface OnChangeDataListener {
    void onRefresh();
    void onLoadMore();
}
