/*
 * Renders the concept search screen. It gets the Android view model from Koin, collects its state
 * only while the lifecycle is at least started, and passes each value to IciScaffold.
 */
package com.talviren.radio.francebleu.android.screen.conceptssearch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

@Composable
fun ConceptSearchRoute(
    modifier: Modifier = Modifier,
    viewModel: AndroidConceptSearchViewModel = koinViewModel()
) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    val event = rememberLifecycleEvent()
    // Start the search each time the screen is resumed
    LaunchedEffect(event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.start()
        }
    }
    // Reading state.value here recomposes the scaffold whenever a new state is emitted.
    IciScaffold(
        state.value,
        modifier
    )
}
