/*
 * Pairs a required resource icon with optional text, used as an article's source.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * A null info leaves the source with an icon and no text.
 */
data class ArticleSourceProperty(
    val icon: ImageProperty.Resource,
    val info: TextProperty?,
)
