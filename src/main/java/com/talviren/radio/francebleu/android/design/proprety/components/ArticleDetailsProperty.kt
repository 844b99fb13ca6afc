/*
 * Holds the values a full article view needs, in one immutable data class. It implements Property
 * directly instead of extending ArticleProperty.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Only source and onImageViewer are non-null. Title is a plain String rather than a TextProperty.
 */
data class ArticleDetailsProperty(
    val id: String?,
    val shareUrl: String?,
    val image: ImageProperty.Remote?,
    val onImageViewer: (ImageProperty.Remote?) -> Unit,
    val video: VideoProperty?,
    val period: DateItemProperty?,
    val title: String?,
    val authors: TextSeeMoreProperty?,
    val date: TextProperty?,
    val standFirst: TextProperty?,
    val footer: TextProperty?,
    val source: ImageProperty,
    val localization: TextProperty?
) : Property
