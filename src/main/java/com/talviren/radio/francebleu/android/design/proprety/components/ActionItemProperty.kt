/*
 * Holds the fixed data for an action item: a resource icon, title text, a content-description
 * string, horizontal margin and a click handler.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * As a data class, equality compares onClick by reference, so instances built with different
 * lambda objects are never equal.
 */
data class ActionItemProperty(
    val icon: ImageProperty.Resource,
    val title: TextProperty,
    val contentDescription: String,
    val marginHorizontal: MarginHorizontalProperty,
    val onClick: () -> Unit,
) : Property
