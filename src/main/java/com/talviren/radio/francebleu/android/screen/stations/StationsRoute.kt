/*
 * Compose entry point for the stations screen: it reads the view model's state with lifecycle
 * awareness, calls start on each resume, and passes the state to IciScaffold for display.
 */
package com.talviren.radio.francebleu.android.screen.stations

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
internal fun StationsRoute(
    modifier: Modifier = Modifier,
    viewModel: AndroidStationsViewModel = koinViewModel()
) {
    // Collection pauses below STARTED, so background state changes are not collected.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleEvent = rememberLifecycleEvent()
    // Restart loading each time the screen is resumed
    LaunchedEffect(lifecycleEvent) {
        // The effect reruns on every new lifecycle event, but only ON_RESUME calls start; the
        // first display also resumes, covering the initial load.
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            viewModel.start()
        }
    }
    IciScaffold(state, modifier)
}
