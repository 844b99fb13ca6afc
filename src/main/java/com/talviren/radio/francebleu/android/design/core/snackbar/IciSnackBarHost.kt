/*
 * Shows a snackbar described by a property. The default variant is handed to the Material snackbar
 * with a mapped duration and an optional action label. The custom variant is mapped into custom
 * visuals. One remembered host state queues each request, and SnackbarHost then picks a renderer
 * by the visuals' type.
 */
package com.talviren.radio.francebleu.android.design.core.snackbar

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.talviren.radio.francebleu.android.design.mapper.SnackBarVisualsCustomMapper
import com.talviren.radio.francebleu.android.design.mapper.SnackDurationPropertyMapper
import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarCustomProperty
import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarDefaultProperty
import com.talviren.radio.francebleu.android.design.proprety.core.snackbar.IciSnackBarProperty

@Composable
fun IciSnackBarHost(property: IciSnackBarProperty, modifier: Modifier = Modifier) {
    // Remembered so the queue outlives recomposition; a fresh state per pass would drop the
    // snackbar being shown.
    val snackbarHostState = remember { SnackbarHostState() }

    when (property) {
        is IciSnackBarDefaultProperty -> {
            val text = property.message.text
            // Keyed on property, so the snackbar is requested again only when a property unequal
            // to the last one arrives, not on each recomposition.
            LaunchedEffect(property) {
                snackbarHostState.showSnackbar(
                    message = text,
                    actionLabel = property.action?.label,
                    duration = SnackDurationPropertyMapper().map(property.duration),
                    withDismissAction = property.withDismissAction,
                )
            }
        }
        is IciSnackBarCustomProperty -> {
            val title = property.title.text
            val message = property.message.text
            LaunchedEffect(property) {
                snackbarHostState.showSnackbar(
                    SnackBarVisualsCustomMapper().map(property, title, message),
                )
            }
        }
        else -> {}
    }

    SnackbarHost(hostState = snackbarHostState, modifier) { data ->
        if (data.visuals is SnackBarVisualsCustom) {
            IciSnackbarCustom(data.visuals as SnackBarVisualsCustom, Modifier)
        } else {
            Snackbar(snackbarData = data)
        }
    }
}
