/*
 * Podcast tile data: a title, an image of any ImageProperty kind, and a click callback. Data-class
 * equality compares that lambda by reference.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class PodcastProperty(
    val title: TextProperty,
    val image: ImageProperty,
    val onClick: () -> Unit
) : Property
