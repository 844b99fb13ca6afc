/*
 * Bundles text, a list of integer pairs, a horizontal margin and a click callback into one
 * immutable Property.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Data-class equality compares onClick by reference, so two copies holding different lambda
 * instances are unequal even when every other field matches.
 */
data class DepartmentPrimaryProperty(
  val text: TextProperty,
  val matches: List<Pair<Int, Int>>,
  val onClick: () -> Unit,
  val marginHorizontal: MarginHorizontalProperty
) : Property
