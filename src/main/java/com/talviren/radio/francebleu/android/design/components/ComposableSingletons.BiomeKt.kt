/*
 * Keeps one composable lambda that renders Biome with a drawable resource image and an empty
 * lambda.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.components.BiomeProperty

internal object `ComposableSingletons$BiomeKt` {
    /**
     * The empty lambda is the second BiomeProperty argument, so any action bound to it does
     * nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Biome(
            BiomeProperty(
                ImageProperty.Resource(
                    R.drawable.ic_android_black_24dp, null
                ),
                {}
            )
        )
    }
}
