/*
 * Turns a ColorProperty into a Compose Color. Hex strings are parsed by the Android platform,
 * resource ids are read through colorResource, and None gives Color.Unspecified.
 */
package com.talviren.radio.francebleu.android.design.theme.color

import android.graphics.Color as AndroidColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.talviren.radio.francebleu.android.design.proprety.atoms.color.ColorProperty

@Composable
fun ColorProperty.toColor(): Color {
    // The when has no else, so adding a ColorProperty subtype stops compilation here. A malformed
    // hexCode makes parseColor throw IllegalArgumentException.
    return when (this) {
        is ColorProperty.Hex -> Color(AndroidColor.parseColor(this.hexCode))
        is ColorProperty.None -> Color.Unspecified
        is ColorProperty.Resource -> colorResource(this.colorRes)
    }
}
