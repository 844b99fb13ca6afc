/*
 * Shows the traffic info details screen by collecting the view model's state into Compose and
 * rendering it with IciScaffold, restarting the model on each resume.
 */
package com.talviren.radio.francebleu.android.screen.trafficinfodetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

@Composable
fun TrafficInfoDetailsRoute(
    modifier: Modifier = Modifier,
    model: AndroidTrafficInfoDetailsViewModel = koinViewModel()
) {
    val state = model.state.collectAsState()
    val event = rememberLifecycleEvent()
    // Keyed on the lifecycle event, so the effect reruns on every change and start() runs on each
    // ON_RESUME, including returns from the background.
    LaunchedEffect(event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            model.start()
        }
    }
    IciScaffold(
        property = state.value,
        modifier = modifier
    )
}
