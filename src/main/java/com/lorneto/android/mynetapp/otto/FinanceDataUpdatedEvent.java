/*
 * Empty marker class; it holds no data beyond its own type.
 */
package com.lorneto.android.mynetapp.otto;

public class FinanceDataUpdatedEvent {
    public FinanceDataUpdatedEvent(){

    }
}
