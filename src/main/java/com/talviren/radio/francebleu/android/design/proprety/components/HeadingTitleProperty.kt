/*
 * Pairs a required title with an optional text as a Property. The text has no default, so callers
 * pass null explicitly.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class HeadingTitleProperty(
    val title: TextProperty,
    val text: TextProperty?,
) : Property
