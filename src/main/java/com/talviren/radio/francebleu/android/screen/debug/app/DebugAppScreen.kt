/*
 * Collects the view model's state flow as Compose state and recomposes the Box on each new value.
 * A Data state renders DebugAppContent with that state, while Loading draws nothing.
 */
package com.talviren.radio.francebleu.android.screen.debug.app

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.talviren.radio.francebleu.android.screen.debug.app.model.DebugState

@Composable
fun DebugAppScreen(
    viewModel: DebugViewModel,
    modifier: Modifier = Modifier
) {
    Box(modifier) {
        when (val state = viewModel.state.collectAsState().value) {
            is DebugState.Data -> {
                DebugAppContent(state)
            }
            is DebugState.Loading -> Unit
        }
    }
}
