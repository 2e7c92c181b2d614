/*
 * Empty marker class; only its type carries meaning, as there are no fields.
 */
package com.lorneto.android.mynetapp.otto;

public class LiveScoreReloadMatchPageEvent {
    public LiveScoreReloadMatchPageEvent(){

    }
}
