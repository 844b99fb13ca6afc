/*
 * Immutable Property value with origin and destination texts, plus separate callbacks and content
 * descriptions for the invert button and the card.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Only the invert button's content description may be null.
 */
data class InfoTrafficAddressProperty(
    val origin: TextProperty,
    val destination: TextProperty,
    val onInvertClick: () -> Unit,
    val onCardClick: () -> Unit,
    val invertButtonContentDescription: String?,
    val cardContentDescription: String,
) : Property
