/*
 * The update screen's entry point observes the view model's state with lifecycle awareness, calls
 * start on each resume, and hands that state to the app scaffold.
 */
package com.talviren.radio.francebleu.android.screen.update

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
fun UpdateRoute(
    modifier: Modifier = Modifier,
    viewModel: AndroidUpdateViewModel = koinViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    val event = rememberLifecycleEvent()
    // The effect relaunches whenever the event changes, so start runs each time the event becomes
    // ON_RESUME.
    LaunchedEffect(event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.start()
        }
    }

    IciScaffold(
        property = state,
        modifier = modifier,
    )
}
