/*
 * Hosts the onboarding department list by rendering the wrapper view model's scaffold state and
 * calling start each time the screen resumes.
 */
package com.talviren.radio.francebleu.android.screen.onboarding.departments.list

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
fun BoardingDepartmentsRoute(
    modifier: Modifier = Modifier,
    model: AndroidBoardingDepartmentsViewModel = koinViewModel(),
) {
    // Lifecycle-aware collection gathers state updates only while the screen is at least started.
    val viewState by model.state.collectAsStateWithLifecycle()
    val lifecycleEvent = rememberLifecycleEvent()
    // Keyed on the event, so start reruns on every resume.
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
