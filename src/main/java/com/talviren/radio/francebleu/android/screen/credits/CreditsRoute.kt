/*
 * Composable entry for the credits screen: it collects the view model's state with lifecycle
 * awareness, calls start on each resume, and hands the state to IciScaffold.
 */
package com.talviren.radio.francebleu.android.screen.credits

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
fun CreditsRoute(
    modifier: Modifier = Modifier,
    viewModel: AndroidCreditsViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so no
    // state updates arrive in the background.
    val modalState by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleEvent = rememberLifecycleEvent()

    // Reload the credits every time the screen comes back to the foreground.
    LaunchedEffect(lifecycleEvent) {
        // Keying the effect on the event relaunches it on every change, and other events end
        // without a call.
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            viewModel.start()
        }
    }

    IciScaffold(
        modalState,
        modifier,
    )
}
