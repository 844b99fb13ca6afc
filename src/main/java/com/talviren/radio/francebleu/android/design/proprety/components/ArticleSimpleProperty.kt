/*
 * Holds the data for one simple article card: optional text, a remote image, optional type, icon,
 * icon position and tags, a source, a horizontal margin and a click callback, all passed unchanged
 * to the ArticleProperty constructor.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * Only image, source, marginHorizontal and onClick are non-null; every other field may be null.
 */
data class ArticleSimpleProperty(
    override val localization: TextProperty?,
    override val title: TextProperty?,
    override val image: ImageProperty.Remote,
    override val type: ArticleTypeProperty?,
    override val icon: ImageProperty.Resource?,
    override val iconPosition: ArticleIconPositionProperty?,
    override val source: ArticleSourceProperty,
    override val tags: List<TagProperty.Secondary>?,
    override val marginHorizontal: MarginHorizontalProperty,
    override val onClick: () -> Unit,
) : ArticleProperty(
    localization,
    title,
    image,
    type,
    icon,
    iconPosition,
    source,
    tags,
    marginHorizontal,
    onClick,
)
