/*
 * Renders the welcome onboarding screen. It collects the view model's state with lifecycle
 * awareness, passes that state to IciScaffold, and starts the model again on resume.
 */
package com.talviren.radio.francebleu.android.screen.onboarding.welcome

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
fun WelcomeBoardingRoute(
    modifier: Modifier = Modifier,
    model: AndroidWelcomeBoardingViewModel = koinViewModel(),
) {
    val state by model.state.collectAsStateWithLifecycle()

    val lifecycleEvent = rememberLifecycleEvent()
    // Keyed on the latest lifecycle event, so the effect relaunches each time the event changes
    // and calls start only when the event is ON_RESUME.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            model.start()
        }
    }

    IciScaffold(property = state, modifier = modifier)
}
