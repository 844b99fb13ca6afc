/*
 * Shows the folder screen. It collects the view model's state while the lifecycle is at least
 * started, hands it to IciScaffold, and calls start on each resume.
 */
package com.talviren.radio.francebleu.android.screen.folder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

@Composable
fun FolderRoute(
    modifier: Modifier = Modifier,
    viewModel: AndroidFolderViewModel = koinViewModel(),
) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    val lifecycle = rememberLifecycleEvent()

    // Keyed on the latest lifecycle event, so the effect reruns for every event. Start therefore
    // runs on every ON_RESUME, including returns from the background.
    LaunchedEffect(lifecycle) {
        when (lifecycle) {
            Lifecycle.Event.ON_RESUME -> viewModel.start()
            else -> Unit
        }
    }

    IciScaffold(
        property = state.value,
        modifier = modifier,
    )
}
