/*
 * Hosts the programs screen. It collects the view model's state only while the lifecycle is at
 * least started, and it renders that state in IciScaffold.
 */
package com.talviren.radio.francebleu.android.screen.programs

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
fun ProgramsRoute(
    modifier: Modifier = Modifier,
    model: AndroidProgramsViewModel = koinViewModel()
) {
    val state by model.state.collectAsStateWithLifecycle()
    val event = rememberLifecycleEvent()
    // Keying on the event restarts the effect whenever it changes, so start runs each time the
    // remembered event becomes ON_RESUME, not just once.
    LaunchedEffect(event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            model.start()
        }
    }
    IciScaffold(state, modifier)
}
