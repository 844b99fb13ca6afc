/*
 * Describes a heading made of a required label and an optional icon and button, both of which
 * default to null.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Because of the defaults, HeadingProperty(label) alone is a valid call. The icon accepts any
 * ImageProperty subtype, not only Resource.
 */
data class HeadingProperty(
    val label: TextProperty,
    val icon: ImageProperty? = null,
    val button: ButtonProperty? = null,
) : Property
