/*
 * Holds the data for a replay details body as one immutable value. The title, information, icon
 * and description are required. The share URL, video, duration, concept title, region, indicators
 * and both dates are nullable and may be left empty.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * Unlike the other classes here, it does not implement Property.
 */
data class FtvReplayDetailsBodyProperty(
    val shareUrl: String?,
    val video: VideoProperty.TelroBex?,
    val duration: TextProperty?,
    val conceptTitle: TextProperty?,
    val title: TextProperty,
    val iconSource: ImageProperty.Resource,
    val region: TextProperty?,
    val information: TextProperty,
    val indicators: List<TagProperty.Secondary>?,
    val publicationDate: TextProperty?,
    val expirationDate: TextProperty?,
    val description: ExpandableWebViewProperty,
)
