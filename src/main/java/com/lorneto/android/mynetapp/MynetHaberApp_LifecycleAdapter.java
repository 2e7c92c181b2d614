/*
 * Passes the lifecycle events of an owner to MynetHaberApp: ON_START calls onStart and ON_STOP
 * calls onStop, and every other event is ignored. When a MethodCallsLogger is supplied, each call
 * happens only if the logger approves it.
 */
package com.lorneto.android.mynetapp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MynetHaberApp_LifecycleAdapter implements GeneratedAdapter {
  final MynetHaberApp mReceiver;

  MynetHaberApp_LifecycleAdapter(MynetHaberApp receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // No handlers react to every event, so the onAny pass returns without doing anything.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onStop", 1)) {
        mReceiver.onStop();
      }
      return;
    }
  }
}
