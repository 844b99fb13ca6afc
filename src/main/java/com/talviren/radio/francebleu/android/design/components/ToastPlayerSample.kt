/*
 * Renders ToastPlayer with two fixed labels and two callbacks that do nothing.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.ToastPlayerProperty

/** Sample content showing a [ToastPlayer]. */
internal object ToastPlayerSample {

    /**
     * The arguments are passed by position, so they must follow ToastPlayerProperty's parameter
     * order; reordering that constructor could silently swap the two texts.
     */
    internal val content: @Composable () -> Unit = {
        ToastPlayer(
            ToastPlayerProperty(
                TextProperty("Passer au direct vidéo"),
                TextProperty("Masquer"),
                {},
                {},
            ),
        )
    }
}
