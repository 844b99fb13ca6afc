/*
 * Wraps a list of EventProperty items with one shared horizontal margin, so the whole group can be
 * passed as a Property.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * An empty events list is accepted, because nothing here checks its size.
 */
data class EventsProperty(
  val events: List<EventProperty>,
  val marginHorizontal: MarginHorizontalProperty
) : Property
