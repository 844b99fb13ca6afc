/*
 * Carries what a lazy vertical grid needs: items of any Property kind, a column count, horizontal
 * margins and a scroll-to-top flag.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Unlike its sibling components, this class does not implement Property itself.
 */
data class LazyVerticalGridProperty(
  val items: List<Property>,
  val scrollToTop: Boolean,
  val columnCount: Int,
  val marginHorizontal: MarginHorizontalProperty,
)
