/*
 * Composable entry for the municipality screen: it gets the Android view model from Koin, calls
 * start on every ON_RESUME, and renders the view model's state in IciScaffold.
 */
package com.talviren.radio.francebleu.android.screen.municipality

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

@Composable
fun MunicipalityRoute(
    modifier: Modifier = Modifier,
    viewModel: AndroidMunicipalityViewModel = koinViewModel(),
) {
    val lifecycleEvent = rememberLifecycleEvent()
    // The effect is keyed on the latest event, so it relaunches on each change and start runs
    // again on every resume, not only the first.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            viewModel.start()
        }
    }
    // The state is collected only while the lifecycle is at least started.
    IciScaffold(
        viewModel.state.collectAsStateWithLifecycle().value,
        modifier,
    )
}
