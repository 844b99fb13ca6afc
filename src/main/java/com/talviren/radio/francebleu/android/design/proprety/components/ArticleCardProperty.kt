/*
 * Describes an article shown as a card. It is a data class that passes every value on to
 * ArticleProperty and requires the image to be a remote one.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty

/**
 * Each override goes straight into the base constructor, so the base class and this subclass read
 * the same values. The generated equals, hashCode and copy also include the onClick lambda.
 */
data class ArticleCardProperty(
    override val localization: TextProperty?,
    override val title: TextProperty?,
    override val image: ImageProperty.Remote,
    override val type: ArticleTypeProperty?,
    override val icon: ImageProperty.Resource?,
    override val iconPosition: ArticleIconPositionProperty?,
    override val source: ArticleSourceProperty?,
    override val tags: List<TagProperty.Secondary>?,
    override val marginHorizontal: MarginHorizontalProperty,
    override val onClick: () -> Unit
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
    onClick
)
