/*
 * Renders the games screen by collecting the view model's state and passing its current value to
 * IciScaffold, while a lifecycle-keyed effect triggers loading.
 */
package com.talviren.radio.francebleu.android.screen.games

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

@Composable
fun GamesRoute(
    modifier: Modifier = Modifier,
    viewModel: AndroidGamesViewModel = koinViewModel(),
) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    val event = rememberLifecycleEvent()

    // Start loading each time the screen is resumed
    LaunchedEffect(key1 = event) {
        // Every lifecycle event change relaunches this effect, but only ON_RESUME calls start, so
        // pause or stop events do nothing.
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.start()
        }
    }
    IciScaffold(property = state.value, modifier)
}
