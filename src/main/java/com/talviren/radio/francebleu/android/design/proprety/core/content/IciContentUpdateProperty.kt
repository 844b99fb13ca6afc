/*
 * Holds a title, an optional message, a button text and a click callback as an IciContentProperty
 * variant.
 */
package com.talviren.radio.francebleu.android.design.proprety.core.content

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * button holds only text; the action is the separate onClick lambda, which data-class equality
 * compares by reference.
 */
data class IciContentUpdateProperty(
    val title: TextProperty,
    val message: TextProperty?,
    val button: TextProperty,
    val onClick: () -> Unit
) : IciContentProperty
