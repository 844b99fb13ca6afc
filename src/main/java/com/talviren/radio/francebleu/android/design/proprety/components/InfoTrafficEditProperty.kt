/*
 * Immutable Property value for an editable route, giving origin and destination each a text, an
 * accessibility label and a click callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * The texts are nullable, but their accessibility labels are not.
 */
data class InfoTrafficEditProperty(
    val origin: TextProperty?,
    val originAccessibilityLabel: String,
    val destination: TextProperty?,
    val destinationAccessibilityLabel: String,
    val onOriginClick: () -> Unit,
    val onDestinationClick: () -> Unit,
) : Property
