/*
 * Entry composable for the episodes screen: it renders the Koin-provided view model's state
 * through IciScaffold and calls start on each ON_RESUME event.
 */
package com.talviren.radio.francebleu.android.screen.episodes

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
fun EpisodesRoute(
    modifier: Modifier = Modifier,
    viewModel: AndroidEpisodesViewModel = koinViewModel(),
) {
    // By default this collects only while the lifecycle is at least STARTED, so a backgrounded
    // screen gets no updates.
    val state by viewModel.state.collectAsStateWithLifecycle()

    val lifecycleEvent = rememberLifecycleEvent()

    // Reload the episodes each time the screen is resumed
    LaunchedEffect(lifecycleEvent) {
        // The effect relaunches on every event change, but only ON_RESUME acts; pause and stop
        // leave the state untouched.
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            viewModel.start()
        }
    }

    IciScaffold(state, modifier)
}
