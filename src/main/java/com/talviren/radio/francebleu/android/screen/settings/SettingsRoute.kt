/*
 * Composable entry for the settings screen: it collects the view model's state, starts the model
 * on resume, and hands the current state to IciScaffold.
 */
package com.talviren.radio.francebleu.android.screen.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

@Composable
fun SettingsRoute(
    modifier: Modifier = Modifier,
    viewModel: AndroidSettingsViewModel = koinViewModel(),
) {
    // collectAsState recomposes this function on each new state, so the scaffold gets the latest
    // value.
    val state = viewModel.state.collectAsState()
    // Restart the settings view model each time the screen is resumed
    rememberLifecycleEvent().let { lifecycleEvent ->
        LaunchedEffect(lifecycleEvent) {
            // The effect restarts on every lifecycle event, so this check keeps start from running
            // on pause or stop.
            if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                viewModel.start()
            }
        }
    }
    IciScaffold(property = state.value, modifier = modifier)
}
