/*
 * Carries a CheckboxProperty for the selected state alongside the same text, integer pairs,
 * horizontal margin and click callback as DepartmentPrimaryProperty.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.checkbox.CheckboxProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * The fields sit in a different order from DepartmentPrimaryProperty, with onClick last, so
 * callers passing arguments by position must follow this order.
 */
data class DepartmentSecondaryProperty(
  val selected: CheckboxProperty,
  val text: TextProperty,
  val matches: List<Pair<Int, Int>>,
  val marginHorizontal: MarginHorizontalProperty,
  val onClick: () -> Unit
) : Property
