/*
 * Article details screen that collects view model state with lifecycle awareness and renders it in
 * IciScaffold, calling start on every resume.
 */
package com.talviren.radio.francebleu.android.screen.article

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
fun ArticleDetailsRoute(
    modifier: Modifier = Modifier,
    viewModel: AndroidArticleDetailsViewModel = koinViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    val event = rememberLifecycleEvent()

    // Keyed on the event, so the effect reruns at each lifecycle change, and only ON_RESUME calls
    // start, including on return to the screen.
    LaunchedEffect(key1 = event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.start()
        }
    }

    IciScaffold(
        modifier = modifier,
        property = state,
    )
}
