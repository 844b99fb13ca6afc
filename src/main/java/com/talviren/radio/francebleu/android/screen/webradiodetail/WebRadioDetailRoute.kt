/*
 * Shows the web radio detail screen by drawing the view model's state in the scaffold and starting
 * the view model again on every resume.
 */
package com.talviren.radio.francebleu.android.screen.webradiodetail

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
internal fun WebRadioRoute(
    modifier: Modifier = Modifier,
    model: AndroidWebRadioDetailViewModel = koinViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so hidden screens do no work.
    val state by model.state.collectAsStateWithLifecycle()
    // The effect is keyed on this event, so it relaunches on each lifecycle change and calls start
    // only on ON_RESUME.
    val event = rememberLifecycleEvent()
    // Reload the web radio details each time the screen is resumed
    LaunchedEffect(event) { if (event == Lifecycle.Event.ON_RESUME) model.start() }
    IciScaffold(state, modifier)
}
