/*
 * Immutable Property value with the same route fields as InfoTrafficAddressProperty, plus an
 * optional duration text and a perturbed flag.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * The fields are duplicated, not inherited, so a change to one type must be repeated in the other.
 */
data class InfoTrafficInfoProperty(
    val origin: TextProperty,
    val destination: TextProperty,
    val duration: TextProperty?,
    val perturbed: Boolean,
    val onInvertClick: () -> Unit,
    val onCardClick: () -> Unit,
    val invertButtonContentDescription: String?,
    val cardContentDescription: String,
) : Property
