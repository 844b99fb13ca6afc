/*
 * Hosts the news screen by passing the Koin-provided view model's scaffold state to IciScaffold
 * and starting the model whenever the screen resumes.
 */
package com.talviren.radio.francebleu.android.screen.news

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
fun NewsRoute(
    modifier: Modifier = Modifier,
    model: AndroidNewsViewModel = koinViewModel(),
) {
    val viewState by model.state.collectAsStateWithLifecycle()
    val lifecycleEvent = rememberLifecycleEvent()
    // Keyed on the event, so the effect relaunches at each change and start runs again on every
    // resume, not only the first.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            model.start()
        }
    }
    IciScaffold(
        modifier = modifier,
        property = viewState,
    )
}
