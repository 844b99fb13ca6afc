/*
 * Shows the favorites screen by collecting the Android view model's state and passing it to
 * IciScaffold, and restarts the model whenever the screen resumes.
 */
package com.talviren.radio.francebleu.android.screen.favorites

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.talviren.radio.francebleu.android.design.common.rememberLifecycleEvent
import com.talviren.radio.francebleu.android.design.core.scaffold.IciScaffold
import org.koin.androidx.compose.koinViewModel

@Composable
fun FavoritesRoute(modifier: Modifier = Modifier, model: AndroidFavoritesViewModel = koinViewModel()) {
    val state = model.state.collectAsStateWithLifecycle()

    val event = rememberLifecycleEvent()
    // The effect relaunches each time the lifecycle event changes, but start runs only on
    // ON_RESUME, so every resume triggers a fresh start.
    LaunchedEffect(event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            model.start()
        }
    }

    IciScaffold(state.value, modifier)
}
