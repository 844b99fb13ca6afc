/*
 * Holds, as one immutable Property value, what a concept detail view shows: text, a remote cover,
 * a favorite button, a heading and a latest replay item.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Body, airtime, authors and lastShowReplayItem are the only nullable parts, and cover accepts
 * only the Remote image variant.
 */
data class ConceptDetailsProperty(
    val title: String,
    val body: String?,
    val airtime: String?,
    val authors: TextSeeMoreProperty?,
    val cover: ImageProperty.Remote,
    val favoriteButtonContent: ButtonProperty,
    val lastConceptHeadingProperty: HeadingProperty,
    val lastShowReplayItem: ShowReplayItemProperty?,
    val marginHorizontal: MarginHorizontalProperty,
) : Property
