/*
 * Keeps one shared composable lambda, created once through composableLambdaInstance with a fixed
 * key and tracking off, that renders a SongItem built from fixed literal values.
 */
package com.talviren.radio.francebleu.android.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.talviren.radio.francebleu.android.design.R
import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.components.SongItemProperty

object ComposableSingletonsSongItem {
    internal val lambda_1: (Composer, Int) -> Any? = composableLambdaInstance(1192286710, false) @Composable {
        // The six SongItemProperty arguments go by position: a drawable resource image whose
        // second value is null, three TextProperty strings, a null fifth value, and the Grid
        // horizontal margin.
        SongItem(
            property = SongItemProperty(
                ImageProperty.Resource(R.drawable.ic_android_black_24dp, null),
                TextProperty("Ces soirées la"),
                TextProperty("Yannick • C’est ça qu’on aime"),
                TextProperty("16h09"),
                null,
                MarginHorizontalProperty.Grid
            )
        )
    }
}
