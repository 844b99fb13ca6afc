/*
 * Bundles a text label, the radio button's own properties and a horizontal margin into one
 * immutable Property value.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.button.RadioButtonProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Being a data class, copy() can replace one part, such as the radio button, and keep the label
 * and margin unchanged.
 */
data class RadioButtonLabelProperty(
    val label: TextProperty,
    val radioButton: RadioButtonProperty,
    val marginHorizontal: MarginHorizontalProperty,
) : Property
