/*
 * Callback with no payload, invoked through onFired when an event fires.
 */
package com.talviren.radio.francebleu.android.present.util.mvvm;

public interface EmptyEventObserver {

  void onFired();
}
