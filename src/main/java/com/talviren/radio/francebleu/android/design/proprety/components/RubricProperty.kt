/*
 * Describes one rubric entry with a remote image, a title and a click callback; RubricsProperty
 * collects these entries.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

data class RubricProperty(
    val image: ImageProperty.Remote,
    val title: TextProperty,
    val onClick: () -> Unit,
)
