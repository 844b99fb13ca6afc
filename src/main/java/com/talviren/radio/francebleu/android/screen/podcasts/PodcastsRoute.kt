/*
 * Renders the podcasts screen from the view model's state, which is collected only while the
 * lifecycle is at least started, and calls start on every resume.
 */
package com.talviren.radio.francebleu.android.screen.podcasts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

/**
 * Composable that builds the podcasts screen.
 * During composition, it uses the [AndroidPodcastsViewModel] required dependencies.
 */
@Composable
internal fun PodcastsRoute(
    modifier: Modifier = Modifier,
    model: AndroidPodcastsViewModel = koinViewModel(),
) {
    val state = model.state.collectAsStateWithLifecycle()
    val event = rememberLifecycleEvent()
    // Restarts whenever the event changes; only ON_RESUME calls start, so each return to the
    // screen calls it again.
    LaunchedEffect(event) {
        if (event == Lifecycle.Event.ON_RESUME) model.start()
    }
    IciScaffold(
        property = state.value,
        modifier = modifier,
    )
}
