/*
 * Screen entry point that renders the scaffold from the view model's state and calls start()
 * whenever the screen resumes.
 */
package com.talviren.radio.francebleu.android.screen.ftvreplaydetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

@Composable
fun FtvReplayDetailsRoute(
    modifier: Modifier = Modifier,
    model: AndroidFtvReplayDetailsViewModel = koinViewModel(),
) {
    // Collects only while the lifecycle is at least STARTED.
    val state = model.state.collectAsStateWithLifecycle()

    val event = rememberLifecycleEvent()
    // Reruns on each event change, so start() runs again on every later ON_RESUME too.
    LaunchedEffect(key1 = event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> model.start()
            else -> Unit
        }
    }

    IciScaffold(state.value, modifier)
}
