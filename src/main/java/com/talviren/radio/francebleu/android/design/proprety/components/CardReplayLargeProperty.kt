/*
 * Bundles a large replay card's data: a required image, an optional duration tag, three optional
 * text slots and a click callback; it implements Property, so it can be passed wherever a Property
 * is expected.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class CardReplayLargeProperty(
    val image: ImageProperty,
    val duration: TagProperty.Duration?,
    val conceptTitle: TextProperty?,
    val title: TextProperty?,
    val categories: TextProperty?,
    val onClick: () -> Unit,
) : Property
