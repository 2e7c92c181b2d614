/*
 * Lists the two ways a module can be shown: full screen or as a widget.
 */
package com.lorneto.android.mynetapp.foryou;

public enum ModuleViewType {
    FULL_SCREEN,
    WIDGET
}
