/*
 * Pairs an article's markdown body with a flag saying whether it may expand, as a Property.
 */
package com.talviren.radio.francebleu.android.design.proprety.components

import com.talviren.radio.francebleu.android.design.proprety.core.Property

data class ExpandableBodyMarkdownArticleProperty(
    val articleBodyMarkdownProperty: BodyMarkdownProperty.Article,
    val expandable: Boolean
) : Property
