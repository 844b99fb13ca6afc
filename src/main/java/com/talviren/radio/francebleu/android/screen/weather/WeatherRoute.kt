/*
 * Composable entry for the weather screen: it gets the Android view model from Koin, collects its
 * state only while at least started, calls start on each resume and passes the state to the
 * scaffold.
 */
package com.talviren.radio.francebleu.android.screen.weather

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

@Composable
internal fun WeatherRoute(
    modifier: Modifier = Modifier,
    model: AndroidWeatherViewModel = koinViewModel(),
) {
    val state = model.state.collectAsStateWithLifecycle()
    val event = rememberLifecycleEvent()
    // Refresh the weather each time the screen is resumed
    LaunchedEffect(event) {
        // Other lifecycle events also relaunch the effect, but they do nothing.
        if (event == Lifecycle.Event.ON_RESUME) {
            model.start()
        }
    }
    IciScaffold(state.value, modifier)
}
