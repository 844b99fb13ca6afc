/*
 * Builds a sample AntennaProperty for one region and renders it with Antenna. The content sits in
 * the private lambda3, and `lambda-1` refers to that same lambda, so both names produce the same
 * antenna row.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.AntennaProperty

object `ComposableSingletons$AntennaKt` {
    @Suppress("FunctionNaming", "MagicNumber")
    private val lambda3: @Composable () -> Unit = @Composable {
        // The main image and the checked icon use the same drawable, so both show the same
        // picture. onClicked and onAntennaSelected are both empty, so neither a click nor a
        // selection changes any state.
        val property = AntennaProperty(
            imageProperty = ImageProperty.Resource(
                resId = R.drawable.ic_android_black_24dp,
                contentDescription = null,
            ),
            titleTextProperty = TextProperty(
                "Auvergne Rhône-Alpes",
            ),
            iconCheckedProperty = ImageProperty.Resource(
                resId = R.drawable.ic_android_black_24dp,
                contentDescription = null,
            ),
            margin = MarginHorizontalProperty.Grid,
            onClicked = {},
            onAntennaSelected = {},
        )
        Antenna(property)
    }

    /**
     * An alias of lambda3, with no content of its own.
     */
    @Suppress("FunctionNaming")
    internal val `lambda-1`: @Composable () -> Unit = lambda3
}
