/*
 * Lists three ways a text span can be styled: a given ColorProperty, bold, or BrandColor.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.text

import com.talviren.radio.francebleu.android.design.proprety.atoms.color.ColorProperty

sealed class AnnotateType {
    data class Color(val color: ColorProperty) : AnnotateType()
    data object Bold : AnnotateType()
    data object BrandColor : AnnotateType()
}
