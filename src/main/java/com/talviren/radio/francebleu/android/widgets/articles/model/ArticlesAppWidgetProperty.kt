/*
 * Holds the article items shown by the articles widget, with an optional department code.
 */
package com.talviren.radio.francebleu.android.widgets.articles.model

import com.talviren.radio.francebleu.android.design.proprety.components.ArticleAppWidgetProperty

data class ArticlesAppWidgetProperty(
    val articles: List<ArticleAppWidgetProperty>,
    val departmentCode: String?
)
