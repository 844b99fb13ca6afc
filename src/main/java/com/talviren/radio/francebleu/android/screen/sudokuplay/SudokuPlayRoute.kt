package com.talviren.radio.francebleu.android.screen.sudokuplay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

/**
 * Compose root container of your navigation route composable
 */
@Composable
fun SudokuPlayRoute(
    modifier: Modifier = Modifier,
    // inject your implemented ViewModel here
    model: AndroidSudokuPlayViewModel = koinViewModel(),
) {
    // Collection pauses while the screen is below STARTED.
    val state by model.state.collectAsStateWithLifecycle()
    val event = rememberLifecycleEvent()

    // starts the game each time the screen is resumed
    LaunchedEffect(event) {
        // The effect restarts on every lifecycle change, but only ON_RESUME calls start. Returning
        // from the background resumes again, so start may run many times.
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                model.start()
            }

            else -> Unit
        }
    }

    IciScaffold(state, modifier = modifier)
}
