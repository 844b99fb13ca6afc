/*
 * Describes the web radio detail header: a title, optional text lines, a cover image, optional
 * progress and timing details, and a play button.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Only the title, cover and play button are required; every other field is nullable and may be
 * left out. The cover must be an ImageProperty.Remote, not a local resource.
 */
data class WebRadioDetailHeaderProperty(
    val webRadioNextTitle: TextProperty,
    val firstLine: TextProperty?,
    val secondLine: TextProperty?,
    val cover: ImageProperty.Remote,
    val progressBar: ProgressBarProperty?,
    val startDate: TextProperty?,
    val endDate: TextProperty?,
    val next: TextProperty?,
    val playButton: ButtonProperty,
) : Property
