/*
 * Describes one concept card as an immutable Property: styled text, a cover, a favorite icon
 * resource and margin, plus caller-supplied callbacks for card and favorite clicks.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Generated equality also compares the two callback instances, so new lambda instances can make
 * otherwise equal values unequal.
 */
data class ConceptProperty(
    val title: TextProperty,
    val authors: TextProperty?,
    val airtime: TextProperty?,
    val cover: ImageProperty,
    val favorite: ImageProperty.Resource,
    val marginHorizontal: MarginHorizontalProperty,
    val onCardClick: () -> Unit,
    val onFavoriteClick: () -> Unit,
) : Property
