/*
 * Pairs a list of show cards, each with its own click callback, with a single horizontal margin;
 * nothing here rejects an empty list.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class CardShowsProperty(
    val cardShows: List<CardShowProperty>,
    val marginHorizontal: MarginHorizontalProperty,
) : Property
