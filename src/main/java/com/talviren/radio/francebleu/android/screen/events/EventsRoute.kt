/*
 * Shows the events screen by taking the view model from Koin, collecting its state while the
 * lifecycle is at least started, and handing that state to the scaffold; each resume calls start
 * again.
 */
package com.talviren.radio.francebleu.android.screen.events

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
fun EventsRoute(
    modifier: Modifier = Modifier,
    viewModel: AndroidEventsViewModel = koinViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleEvent = rememberLifecycleEvent()
    // Reload the events each time the screen comes back to the foreground
    LaunchedEffect(key1 = lifecycleEvent) {
        // A change of lifecycleEvent relaunches the effect, but only ON_RESUME triggers start;
        // other values do nothing.
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) viewModel.start()
    }
    IciScaffold(
        property = state,
        modifier = modifier
    )
}
