/*
 * Hosts the winner screen: it gets the view model from Koin, collects its state only while the
 * lifecycle allows, and renders that state in IciScaffold.
 */
package com.talviren.radio.francebleu.android.screen.sudokuwinner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

@Composable
fun SudokuWinnerRoute(
    modifier: Modifier = Modifier,
    viewModel: AndroidSudokuWinnerViewModel = koinViewModel()
) {
    val state = viewModel.state.collectAsStateWithLifecycle()
    val lifecycleEvent = rememberLifecycleEvent()

    // The key is the latest event, so the effect reruns on each lifecycle change and calls start
    // only on ON_RESUME, including each return from background.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            viewModel.start()
        }
    }

    IciScaffold(state.value, modifier)
}
