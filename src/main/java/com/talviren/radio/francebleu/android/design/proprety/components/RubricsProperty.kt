/*
 * Bundles a list of RubricProperty entries with one horizontal margin for the whole list, and
 * marks the group, not each entry, as a Property.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class RubricsProperty(
    val rubrics: List<RubricProperty>,
    val marginHorizontal: MarginHorizontalProperty,
) : Property
