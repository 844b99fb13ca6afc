/*
 * Shows the sudoku lobby screen. It gets the view model from Koin and collects its state only
 * while the lifecycle is at least started. It calls start on each resume and renders the state
 * through IciScaffold.
 */
package com.talviren.radio.francebleu.android.screen.sudokulobby

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

@Composable
fun SudokuLobbyRoute(
    modifier: Modifier = Modifier,
    model: AndroidSudokuLobbyViewModel = koinViewModel(),
) {
    val state = model.state.collectAsStateWithLifecycle()

    val lifeCycleEvent = rememberLifecycleEvent()

    // The effect is keyed on the remembered event, so it reruns each time that event changes. Only
    // ON_RESUME calls start, so each return to the screen starts the model again.
    LaunchedEffect(key1 = lifeCycleEvent, block = {
        if (lifeCycleEvent == Lifecycle.Event.ON_RESUME) {
            model.start()
        }
    })

    IciScaffold(
        property = state.value, modifier = modifier
    )
}
