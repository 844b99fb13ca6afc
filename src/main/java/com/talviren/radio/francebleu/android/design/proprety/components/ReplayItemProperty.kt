/*
 * Describes one replay entry: a required image, four optional parts (duration tag, localization,
 * title, airtime), a horizontal margin and a click callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * TagProperty.Duration comes from this same package, so it needs no import, and any of the
 * nullable fields can be absent on its own.
 */
data class ReplayItemProperty(
    val image: ImageProperty,
    val duration: TagProperty.Duration?,
    val localization: TextProperty?,
    val title: TextProperty?,
    val airtime: TextProperty?,
    val marginHorizontal: MarginHorizontalProperty,
    val onClick: () -> Unit,
) : Property
