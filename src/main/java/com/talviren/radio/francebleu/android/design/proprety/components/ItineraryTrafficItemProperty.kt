package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Property composition for an itinerary traffic item.
 */
data class ItineraryTrafficItemProperty(
  val duration: TextProperty,
  val label: TextProperty?,
  val itinerary: TextProperty,
  val traffic: TextProperty?,
  val selected: Boolean,
  val cardAccessibility: String,
  val marginHorizontal: MarginHorizontalProperty,
  val onClick: () -> Unit,
) : Property
