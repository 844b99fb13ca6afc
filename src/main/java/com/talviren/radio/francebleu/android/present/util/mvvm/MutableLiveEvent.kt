package com.talviren.radio.francebleu.android.present.util.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
class MutableLiveEvent<T> {

    private val liveData = MutableLiveData<Event<T>>()

    fun postFire(value: T) =
        liveData.postValue(Event(value))

    fun fire(value: T) {
        liveData.value = Event(value)
    }

    fun hasBeenFired(): Boolean =
        liveData.value != null

    /**
     * Returns the last content even if it was already consumed. Returns null if nothing was ever
     * fired.
     */
    fun getLastValue() : T? =
        liveData.value?.content

    /**
     * @param observer The observer that will receive the events
     * @param consumeOnce If true [observer] will not be called for this event again.
     * @param skipNull If false will not filter null values
     */
    fun observe(
        owner: LifecycleOwner,
        observer: EventObserver<T>,
        consumeOnce: Boolean = true,
        skipNull: Boolean = true
    ) {
        liveData.observe(owner) { it?.run {
            // A skipped null returns before the consumption check, so it does not mark the event
            // as consumed.
            if(skipNull && content == null) return@observe
            // A redelivered latest value, for example on resubscription, is not passed on again
            // once consumed.
            if(!consumeOnce || shouldBeConsumed()) {
                observer.onFired(content)
            }
        }}
    }

    /**
     * Raw observers receive the Event wrapper itself and bypass skipNull and consumption handling.
     */
    fun observeForever(observer: Observer<in Event<out T>?>) {
        liveData.observeForever(observer)
    }

    fun removeObserver(observer: Observer<in Event<out T>?>) {
        liveData.removeObserver(observer)
    }
}
