/*
 * Bundles a body text with separate see-more and see-less labels, all as TextProperty values.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

data class TextSeeMoreProperty(
    val text: TextProperty,
    val seeMoreText: TextProperty,
    val seeLessText: TextProperty,
)
