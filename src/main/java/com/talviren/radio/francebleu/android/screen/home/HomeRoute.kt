/*
 * Home screen entry point. It obtains the Android ViewModel from Koin, collects its state with
 * lifecycle awareness, turns lifecycle events into init and start calls, and renders the scaffold
 * with that state.
 */
package com.talviren.radio.francebleu.android.screen.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

@Composable
fun HomeRoute(
    modifier: Modifier = Modifier,
    model: AndroidHomeViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED.
    val state by model.state.collectAsStateWithLifecycle()

    val event = rememberLifecycleEvent()
    // Keyed on the event, so the effect relaunches on each change. Init runs on every ON_START and
    // start on every ON_RESUME, including after returning from the background.
    LaunchedEffect(event) {
        when (event) {
            Lifecycle.Event.ON_START -> model.init()
            Lifecycle.Event.ON_RESUME -> model.start()
            else -> Unit
        }
    }

    IciScaffold(property = state, modifier = modifier)
}
