/*
 * Subscribe a body lambda to a live event, an empty event or a LiveData. Each helper resolves its
 * owner through getOwner, so a Fragment observes through its view lifecycle rather than its own.
 * For events, once defaults to true and is forwarded to the event's observe.
 */
package com.talviren.radio.francebleu.android.present.util.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEmptyEvent
import com.talviren.radio.francebleu.android.present.util.mvvm.MutableLiveEvent

fun <T, L : MutableLiveEvent<T>> LifecycleOwner.observeEvent(
    liveEvent: L,
    body: (T) -> Unit,
    once: Boolean = true
) {
    liveEvent.observe(getOwner(this), { body(it) }, once)
}

fun <L : MutableLiveEmptyEvent> LifecycleOwner.observeEmptyEvent(
    liveEvent: L,
    body: () -> Unit,
    once: Boolean = true
) {
    liveEvent.observe(getOwner(this), { body() }, once)
}

fun <T, L : LiveData<T>> LifecycleOwner.observeLiveData(
    liveData: L,
    body: (T) -> Unit
) {
    liveData.observe(getOwner(this)) { body(it) }
}

/**
 * Fragments are observed through their view lifecycle.
 */
private fun getOwner(owner: LifecycleOwner): LifecycleOwner {
    // A Fragment's viewLifecycleOwner exists only while it has a view, so a Fragment must call
    // these helpers between onCreateView and onDestroyView.
    return when (owner) {
        is Fragment -> owner.viewLifecycleOwner
        else -> owner
    }
}
