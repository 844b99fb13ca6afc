/*
 * Describes one article for an app widget, identified by articleId, with a remote image and
 * optional localization, title and source.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Besides articleId, only image is required; the other three fields are nullable, so callers must
 * handle their absence.
 */
data class ArticleAppWidgetProperty(
    val articleId: String,
    val localization: TextProperty?,
    val title: TextProperty?,
    val image: ImageProperty.Remote,
    val source: ArticleSourceProperty?
) : Property
