/*
 * Describes a separator by its horizontal margin, which is MarginHorizontalProperty.None when not
 * given.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class SeparatorProperty(
    val marginHorizontal: MarginHorizontalProperty = MarginHorizontalProperty.None
) : Property
