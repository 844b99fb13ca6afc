/*
 * Holds display text and an optional contentDescription, which defaults to null.
 */
package com.talviren.radio.francebleu.android.design.proprety.atoms.text

import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class TextProperty(
    val text: String,
    val contentDescription: String? = null
) : Property
