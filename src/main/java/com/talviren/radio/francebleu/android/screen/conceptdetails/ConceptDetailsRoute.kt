/*
 * Entry composable for concept details: it gets the ViewModel from Koin, collects its state only
 * while the lifecycle is active, and renders that state with IciScaffold.
 */
package com.talviren.radio.francebleu.android.screen.conceptdetails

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
fun ConceptDetailsRoute(
    modifier: Modifier = Modifier,
    model: AndroidConceptDetailsViewModel = koinViewModel(),
) {
    val state by model.state.collectAsStateWithLifecycle()
    val event = rememberLifecycleEvent()
    // Keyed on the latest lifecycle event, so start runs again on every ON_RESUME, not only on
    // first composition.
    LaunchedEffect(event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            model.start()
        }
    }
    IciScaffold(state, modifier)
}
