/*
 * Holds a region's text, an expended flag, an optional counter and a horizontal margin, together
 * with a click callback.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * The counter is a nullable String rather than a number, so it carries text as given.
 */
data class RegionProperty(
    val text: String,
    val expended: Boolean,
    val counter: String?,
    val marginHorizontal: MarginHorizontalProperty,
    val onClick: () -> Unit
) : Property
