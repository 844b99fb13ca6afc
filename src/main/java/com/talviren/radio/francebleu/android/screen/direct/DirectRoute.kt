/*
 * Renders the Direct screen by collecting the view model's scaffold state into IciScaffold. It
 * calls start each time the screen reaches ON_RESUME.
 */
package com.talviren.radio.francebleu.android.screen.direct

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
fun DirectRoute(
    modifier: Modifier = Modifier,
    model: AndroidDirectViewModel = koinViewModel<AndroidDirectViewModel>()
) {
    // Collection pauses while the lifecycle is below STARTED, and the StateFlow's latest value is
    // picked up when it resumes.
    val state by model.state.collectAsStateWithLifecycle()
    val lifecycleEvent = rememberLifecycleEvent()

    // Keyed on the event, so the block reruns each time the observed event changes and calls start
    // on every return to ON_RESUME.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            model.start()
        }
    }

    IciScaffold(property = state, modifier = modifier)

}
