/*
 * Shows the accessibility screen. It takes its view model from Koin, collects its state with
 * lifecycle awareness, and calls start on every resume before passing the state to IciScaffold.
 */
package com.talviren.radio.francebleu.android.screen.accessibility

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

@Composable
fun AccessibilityRoute(
    modifier: Modifier = Modifier,
    model: AndroidAccessibilityViewModel = koinViewModel(),
) {
    val state = model.state.collectAsStateWithLifecycle()
    val lifecycleEvent = rememberLifecycleEvent()
    // Keyed on the latest lifecycle event, so the block reruns whenever it changes, and start runs
    // on each ON_RESUME, including returns to the screen.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            model.start()
        }
    }
    IciScaffold(state.value, modifier)
}
