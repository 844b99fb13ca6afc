/*
 * Defines an ArticleProperty variant that requires a remote image, a source and a horizontal
 * margin, and always passes null as the type to the parent constructor.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * Each constructor value is overridden here and also forwarded to ArticleProperty, so the
 * generated equals compares all of them, including the onClick lambda by reference.
 */
data class ArticleMeaProperty(
    override val localization: TextProperty?,
    override val title: TextProperty?,
    override val image: ImageProperty.Remote,
    override val icon: ImageProperty.Resource?,
    override val iconPosition: ArticleIconPositionProperty?,
    override val source: ArticleSourceProperty,
    override val tags: List<TagProperty.Secondary>?,
    override val marginHorizontal: MarginHorizontalProperty,
    override val onClick: () -> Unit,
) : ArticleProperty(
    localization = localization,
    title = title,
    image = image,
    type = null,
    icon = icon,

    iconPosition = iconPosition,
    source = source,
    tags = tags,
    marginHorizontal = marginHorizontal,
    onClick = onClick,
)
