package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/** Sample content showing a [WeatherContentBase] with an empty body. */
internal object WeatherContentBaseSample {

    /**
     * Empty slot, so the box holds no content.
     */
    internal val emptyBody: @Composable BoxScope.() -> Unit = {
    }

    /**
     * The title is a fixed string, and the content slot gets emptyBody above.
     */
    internal val content: @Composable () -> Unit = {
        WeatherContentBase(
            TextProperty("Prévisions heure par heure"),
            content = emptyBody,
        )
    }
}
