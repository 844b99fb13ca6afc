/*
 * Lets an Activity or Fragment observe LiveData and the event wrappers with a plain lambda. Each
 * helper subscribes through lifecycleOwnerOf, which swaps a Fragment for its viewLifecycleOwner.
 * For a Fragment, observers are therefore removed when its view is destroyed and not piled up when
 * the view is recreated. Reading viewLifecycleOwner outside the view's lifetime throws, so call
 * these between onCreateView and onDestroyView.
 */
package com.talviren.radio.francebleu.android.util.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.talviren.radio.francebleu.android.util.mvvm.MutableLiveEmptyEvent
import com.talviren.radio.francebleu.android.util.mvvm.MutableLiveEvent

/**
 * Each fired event reaches the body once.
 */
fun <T, L : MutableLiveEvent<T>> LifecycleOwner.observeEvent(liveEvent: L, body: (T) -> Unit) {
    liveEvent.observe(lifecycleOwnerOf(this), { body(it) })
}

fun <L : MutableLiveEmptyEvent> LifecycleOwner.observeEmptyEvent(liveEvent: L, body: () -> Unit) {
    liveEvent.observe(lifecycleOwnerOf(this), { body() })
}

fun <T, L : LiveData<T>> LifecycleOwner.observeLiveData(liveData: L, body: (T) -> Unit) {
    // LiveData delivers its current value when observation starts, so body may run right away if a
    // value is already set.
    liveData.observe(lifecycleOwnerOf(this)) { body(it) }
}

/**
 * A fragment observes through its view lifecycle.
 */
private fun lifecycleOwnerOf(owner: LifecycleOwner): LifecycleOwner =
    if (owner is Fragment) owner.viewLifecycleOwner else owner
