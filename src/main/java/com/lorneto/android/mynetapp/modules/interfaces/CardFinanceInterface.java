/*
 * Single refresh callback that CardFinanceModel stores and hands out through its getter.
 */
package com.lorneto.android.mynetapp.modules.interfaces;

public interface CardFinanceInterface {
    void refreshData();
}
