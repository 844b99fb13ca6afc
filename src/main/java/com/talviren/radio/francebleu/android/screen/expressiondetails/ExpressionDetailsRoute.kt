/*
 * Entry composable for the expression-details screen. It gets the view model from Koin, collects
 * its state only while the lifecycle is at least started, and passes that state to IciScaffold.
 */
package com.talviren.radio.francebleu.android.screen.expressiondetails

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
fun ExpressionDetailsRoute(
    modifier: Modifier = Modifier,
    model: AndroidExpressionDetailsViewModel = koinViewModel(),
) {
    val state by model.state.collectAsStateWithLifecycle()
    rememberLifecycleEvent().let { event ->
        LaunchedEffect(event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                model.start()
            }
        }
    }
    IciScaffold(
        property = state,
        modifier = modifier,
    )
}
