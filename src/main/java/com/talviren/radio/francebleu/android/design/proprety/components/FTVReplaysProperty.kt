/*
 * Holds a titled list of small replay cards plus a see-more text, its click callback and a
 * horizontal margin.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * No field here is nullable, though cards may still be an empty list.
 */
data class FTVReplaysProperty(
    val cards: List<CardReplaySmallProperty>,
    val title: TextProperty,
    val seeMore: TextProperty,
    val onSeeMoreButtonClick: () -> Unit,
    val marginHorizontal: MarginHorizontalProperty,
) : Property
