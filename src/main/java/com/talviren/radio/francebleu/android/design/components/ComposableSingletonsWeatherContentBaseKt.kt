package com.talviren.radio.francebleu.android.design.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/** Sample content showing a [WeatherContentBase] with an empty body. */
internal object ComposableSingletonsWeatherContentBaseKt {

    /**
     * Empty slot, so the box holds no content.
     */
    internal val lambda1: @Composable BoxScope.() -> Unit = {
    }

    /**
     * The title is a fixed string, and the content slot gets the empty lambda1 above.
     */
    internal val lambda2: @Composable () -> Unit = {
        WeatherContentBase(
            TextProperty("Prévisions heure par heure"),
            content = lambda1,
        )
    }
}
