/*
 * Pairs a required text with a horizontal margin as a Property; unlike the card types it has no
 * click callback, so it carries no action.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class ChapeauProperty(
    val text: TextProperty,
    val marginHorizontal: MarginHorizontalProperty,
) : Property
