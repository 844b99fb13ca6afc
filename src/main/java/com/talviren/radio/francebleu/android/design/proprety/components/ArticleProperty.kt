/*
 * Defines the display values that article items share, as an open base class. ArticleCardProperty
 * extends it and overrides each value.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.atoms.image.ImageProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.margin.MarginHorizontalProperty
import com.talviren.radio.francebleu.android.design.proprety.atoms.text.TextProperty
import com.talviren.radio.francebleu.android.design.proprety.core.Property

/**
 * Every property is open, so a subclass can override it with a narrower type, as the card does
 * with image. Only image, marginHorizontal and onClick are non-null.
 */
open class ArticleProperty(
    open val localization: TextProperty?,
    open val title: TextProperty?,
    open val image: ImageProperty,
    open val type: ArticleTypeProperty?,
    open val icon: ImageProperty.Resource?,
    open val iconPosition: ArticleIconPositionProperty?,
    open val source: ArticleSourceProperty?,
    open val tags: List<TagProperty.Secondary>?,
    open val marginHorizontal: MarginHorizontalProperty,
    open val onClick: () -> Unit
) : Property
