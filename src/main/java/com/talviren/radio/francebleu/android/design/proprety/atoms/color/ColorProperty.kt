/*
 * Describes a color as absent, a hex string, or an Android color resource.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.color

import androidx.annotation.ColorRes

sealed interface ColorProperty {
    object None : ColorProperty
    data class Hex(val hexCode: String): ColorProperty
    data class Resource(@ColorRes val colorRes: Int) : ColorProperty
}
