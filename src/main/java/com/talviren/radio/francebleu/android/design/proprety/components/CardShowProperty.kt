/*
 * Describes one show card: a required title, a cover image and a click callback, with no nullable
 * fields.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

data class CardShowProperty(
    val title: TextProperty,
    val cover: ImageProperty,
    val onClick: () -> Unit,
)
