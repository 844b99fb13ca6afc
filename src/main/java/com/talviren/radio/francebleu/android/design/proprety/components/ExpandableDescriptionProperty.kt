/*
 * Pairs description text with an expandable flag; unlike its sibling types here, it is not a
 * Property.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

data class ExpandableDescriptionProperty(
    val expandable: Boolean,
    val text: TextProperty
)
