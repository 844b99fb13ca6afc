package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Represents the property of the CardPlays Composable.
 *
 * @property cardPlayProperties The list of card play properties.
 * @property marginHorizontal The horizontal margin property.
 */
data class CardPlaysProperty(
    val cardPlayProperties: List<CardPlayProperty>,
    val marginHorizontal: MarginHorizontalProperty
) : Property
