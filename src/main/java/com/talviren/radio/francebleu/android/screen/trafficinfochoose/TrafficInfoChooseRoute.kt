/*
 * Composable entry point for the traffic-info choice screen. It gets the Android ViewModel from
 * Koin and collects its scaffold state with lifecycle awareness. It calls start when the observed
 * lifecycle event is ON_RESUME and renders the state through IciScaffold.
 */
package com.talviren.radio.francebleu.android.screen.trafficinfochoose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import com.talviren.radio.francebleu.android.design.proprety.core.scaffold.IciScaffoldProperty
import org.koin.androidx.compose.koinViewModel

@Composable
fun TrafficInfoChooseRoute(
    modifier: Modifier = Modifier,
    model: AndroidTrafficInfoChooseViewModel = koinViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED and resumes after, so state updates
    // arrive only while the screen is started.
    val stateModel: IciScaffoldProperty by model.state.collectAsStateWithLifecycle()

    rememberLifecycleEvent().let { event ->
        LaunchedEffect(key1 = event) {
            when (event) {
                Lifecycle.Event.ON_RESUME -> model.start()
                else -> {
                    // do nothing
                }
            }
        }
    }

    IciScaffold(stateModel, modifier)
}
