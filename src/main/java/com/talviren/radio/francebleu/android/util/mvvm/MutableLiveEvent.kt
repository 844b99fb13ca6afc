/*
 * Wraps MutableLiveData in Event objects so a value is delivered once: fire sets it on the calling
 * thread, postFire posts it, and observe filters events and forwards their content.
 */
package com.talviren.radio.francebleu.android.util.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class MutableLiveEvent<T> {
    private val liveData = MutableLiveData<Event<T>>()

    fun postFire(content: T) {
        liveData.postValue(Event(content))
    }

    fun fire(content: T) {
        liveData.value = Event(content)
    }

    fun hasBeenFired(): Boolean = liveData.value != null

    fun getLastValue(): T? = liveData.value?.content

    fun observe(
        owner: LifecycleOwner,
        observer: EventObserver<T>,
        consume: Boolean = true,
        skipNull: Boolean = true,
    ) {
        liveData.observe(owner) { event ->
            if (event == null) return@observe
            if (skipNull && event.content == null) return@observe
            // With consume false every observer gets the content; otherwise only the first
            // observer to claim the event does.
            if (!consume || event.shouldBeConsumed()) observer.onFired(event.content)
        }
    }
}
