/*
 * Signals events without a payload: each fire stores a fresh EmptyEvent, so a value that LiveData
 * replays to a new or restarted observer does not trigger it twice.
 */
package com.talviren.radio.francebleu.android.util.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class MutableLiveEmptyEvent {

    private val liveData = MutableLiveData<EmptyEvent>()

    fun fire() {
        liveData.value = EmptyEvent()
    }

    fun hasBeenFired(): Boolean = liveData.value != null

    fun observe(
        owner: LifecycleOwner,
        observer: EmptyEventObserver,
        consumeOnce: Boolean = true
    ) {
        liveData.observe(
            owner,
            Observer {
                it ?: return@Observer
                // The consumed flag lives in the event, so among consuming observers only the
                // first to receive it runs; consumeOnce false runs on every delivery.
                if (!consumeOnce || it.shouldBeConsumed()) {
                    observer.onFired()
                }
            }
        )
    }
}
