/*
 * Callback that receives an event's payload of type T through onFired.
 */
package com.talviren.radio.francebleu.android.present.util.mvvm;

public interface EventObserver<T> {
    void onFired(T data);
}
