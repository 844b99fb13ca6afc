package com.talviren.radio.francebleu.android.present.util.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
class MutableLiveEmptyEvent {

    private val liveData = MutableLiveData<EmptyEvent>()

    /**
     * postValue may be called from any thread. fire uses setValue and must run on the main thread.
     */
    fun postFire() =
        liveData.postValue(EmptyEvent())

    fun fire() {
        liveData.value = EmptyEvent()
    }

    /**
     * Stays true after the event has been consumed, because only the wrapper's flag changes.
     */
    fun hasBeenFired(): Boolean =
        liveData.value != null

    /**
     * @param observer The observer that will receive the events
     * @param consumeOnce If true [observer] will not be called for this event again.
     */
    fun observe(
        owner: LifecycleOwner,
        observer: EmptyEventObserver,
        consumeOnce: Boolean = true
    ) {
        // Each fire wraps a fresh EmptyEvent, so a new fire is delivered even after an earlier one
        // was consumed. With consumeOnce, observers share one flag and only the first is called.
        liveData.observe(owner) { it?.run {
            if(!consumeOnce || shouldBeConsumed()) {
                observer.onFired()
            }
        }}
    }

}
