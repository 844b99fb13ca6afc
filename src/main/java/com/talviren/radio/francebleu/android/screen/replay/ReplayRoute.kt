/*
 * Shows the Replay screen by collecting the view model's state with lifecycle awareness and
 * rendering it through IciScaffold, calling start again whenever the screen resumes.
 */
package com.talviren.radio.francebleu.android.screen.replay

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
fun ReplayRoute(
    modifier: Modifier = Modifier,
    viewModel: AndroidReplayViewModel = koinViewModel(),
) {
    val properties by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleEvent = rememberLifecycleEvent()
    // Keyed on the latest lifecycle event, so the effect reruns on every change, and only
    // ON_RESUME calls start, so start runs again each time the screen returns to the foreground.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            viewModel.start()
        }
    }

    IciScaffold(
        property = properties,
        modifier = modifier,
    )
}
