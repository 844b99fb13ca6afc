/*
 * Holds one event's remote image, title, optional location and period, and click callback; unlike
 * the other classes here it does not implement Property.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

data class EventProperty(
  val image: ImageProperty.Remote,
  val title: TextProperty,
  val location: TextProperty?,
  val period: TextProperty?,
  val onClick: () -> Unit,
)
