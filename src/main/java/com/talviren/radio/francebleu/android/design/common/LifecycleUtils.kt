/*
 * Exposes the owner's lifecycle events as Compose state. An observer registered in a disposable
 * effect writes each event into remembered state, and the composable returns its current value, so
 * callers recompose whenever the event changes.
 */
package com.talviren.radio.francebleu.android.design.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * The latest lifecycle event of the current owner, ON_ANY until the first one arrives.
 */
@Suppress("DEPRECATION")
@Composable
fun rememberLifecycleEvent(): Lifecycle.Event {
    val lifecycleOwner = LocalLifecycleOwner.current
    var event by remember { mutableStateOf(Lifecycle.Event.ON_ANY) }
    // Keyed on the owner, so a new owner removes the old observer before a new one is registered
    // on it.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, newEvent -> event = newEvent }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    return event
}
