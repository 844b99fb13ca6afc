/*
 * Screen entry point that gets its ViewModel from Koin, collects state while the lifecycle allows
 * it, calls start on each resume and hands the state to IciScaffold.
 */
package com.talviren.radio.francebleu.android.screen.ftvreplays

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

@Composable
fun FtvReplaysRoute(
    modifier: Modifier = Modifier,
    model: AndroidFtvReplaysViewModel = koinViewModel(),
) {
    val state = model.state.collectAsStateWithLifecycle()

    val event = rememberLifecycleEvent()
    // The effect relaunches whenever the remembered event changes, so start runs again each time
    // the screen returns to resumed.
    LaunchedEffect(event) {
        if (event == Lifecycle.Event.ON_RESUME) model.start()
    }

    IciScaffold(
        property = state.value,
        modifier = modifier,
    )
}
