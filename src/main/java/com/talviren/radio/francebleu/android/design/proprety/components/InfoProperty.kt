/*
 * Immutable Property value pairing an icon with a message text and one click callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Two instances differ whenever onClick is a different lambda.
 */
data class InfoProperty(
    val icon: ImageProperty,
    val message: TextProperty,
    val onClick: () -> Unit,
) : Property
