/*
 * Renders the antenna screen from the view model's state, which is collected only while the
 * lifecycle is at least STARTED. It also starts the view model whenever the screen resumes.
 */
package com.talviren.radio.francebleu.android.screen.antenna

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

@Composable
fun AntennaRoute(
    modifier: Modifier = Modifier,
    model: AndroidAntennaViewModel = koinViewModel(),
) {
    val state = model.state.collectAsStateWithLifecycle()
    val lifecycleEvent = rememberLifecycleEvent()
    // Keyed on the lifecycle event, the effect relaunches at each change, so start runs again
    // after every return to ON_RESUME, not just once.
    LaunchedEffect(lifecycleEvent) {
        when (lifecycleEvent) {
            Lifecycle.Event.ON_RESUME -> model.start()
            else -> Unit
        }
    }
    IciScaffold(
        property = state.value,
        modifier = modifier,
    )
}
