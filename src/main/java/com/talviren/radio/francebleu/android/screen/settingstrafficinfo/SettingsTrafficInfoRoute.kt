/*
 * Composable entry for the traffic info settings screen: gets the view model from Koin, collects
 * its state while the lifecycle is at least STARTED, and hands it to IciScaffold.
 */
package com.talviren.radio.francebleu.android.screen.settingstrafficinfo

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
fun SettingsTrafficInfoRoute(
    modifier: Modifier = Modifier,
    viewModel: AndroidSettingsTrafficInfoViewModel = koinViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Restart the traffic info each time the screen is resumed
    rememberLifecycleEvent().run {
        // Keyed on the latest lifecycle event, so the effect relaunches whenever the event changes
        // and calls start only when that event is ON_RESUME.
        LaunchedEffect(this) {
            if (this@run == Lifecycle.Event.ON_RESUME) {
                viewModel.start()
            }
        }
    }

    IciScaffold(property = state, modifier = modifier)
}
