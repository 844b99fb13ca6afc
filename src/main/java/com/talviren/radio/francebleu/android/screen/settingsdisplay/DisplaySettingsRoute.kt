/*
 * Entry composable for display settings: it collects the view model state, calls start on resume
 * and renders the state through IciScaffold.
 */
package com.talviren.radio.francebleu.android.screen.settingsdisplay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun DisplaySettingsRoute(
    modifier: Modifier = Modifier,
    viewModel: AndroidSettingsDisplayViewModel = koinViewModel(),
) {

    // Collection pauses while the lifecycle is below STARTED, so the scaffold gets the latest
    // value when the screen returns.
    val state = viewModel.state.collectAsStateWithLifecycle()

    // The effect below is keyed on this value, so it relaunches whenever the value changes.
    val event = rememberLifecycleEvent()

    // Restart the screen model each time the screen is resumed
    LaunchedEffect(event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.start()
        }
    }

    IciScaffold(
        property = state.value,
        modifier = modifier
    )
}
