/*
 * Composable route that gets the view model from Koin, collects its state only while the lifecycle
 * is at least started, calls start on every resume and passes the current state to IciScaffold for
 * drawing.
 */
package com.talviren.radio.francebleu.android.screen.secondarydepartments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

@Composable
fun SecondaryDepartmentsRoute(
    modifier: Modifier = Modifier,
    model: AndroidSecondaryDepartmentViewModel = koinViewModel(),
) {
    val state = model.state.collectAsStateWithLifecycle()
    val event = rememberLifecycleEvent()
    // Reload the content each time the screen is resumed
    LaunchedEffect(event) {
        // The effect is keyed on the event, so it reruns on each lifecycle change, and events
        // other than ON_RESUME do nothing.
        if (event == Lifecycle.Event.ON_RESUME) {
            model.start()
        }
    }
    IciScaffold(
        property = state.value,
        modifier = modifier
    )
}
