/*
 * Carries the same fields as the large replay card but is a separate type that does not implement
 * Property, so the two cannot be used in place of each other.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

data class CardReplaySmallProperty(
    val image: ImageProperty,
    val duration: TagProperty.Duration?,
    val conceptTitle: TextProperty?,
    val title: TextProperty?,
    val categories: TextProperty?,
    val onClick: () -> Unit,
)
