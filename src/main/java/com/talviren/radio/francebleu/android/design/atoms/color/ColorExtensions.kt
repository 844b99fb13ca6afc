/*
 * Resolves a ColorProperty to a Compose Color: None gives Color.Unspecified, Resource reads the
 * color resource, and Hex parses the code with Android's Color.parseColor.
 */
package com.talviren.radio.francebleu.android.design.atoms.color

import android.graphics.Color as AndroidColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import com.talviren.radio.francebleu.android.design.proprety.atoms.color.ColorProperty

@Suppress("ExtensionFunctionNaming")
@Composable
fun ColorProperty.toColor(): Color = when (this) {
    is ColorProperty.None -> Color.Unspecified
    is ColorProperty.Resource -> colorResource(id = colorRes)
    is ColorProperty.Hex -> Color(AndroidColor.parseColor(hexCode))
}
