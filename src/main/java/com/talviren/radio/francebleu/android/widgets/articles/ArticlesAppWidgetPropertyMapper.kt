/*
 * Converts the widget state into the display property. A missing or failed result gives an empty
 * article list and a null department code, while a successful one maps each linked article through
 * the shared article mapper.
 */
package com.talviren.radio.francebleu.android.widgets.articles

import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticlePropertyMapper
import com.talviren.radio.francebleu.android.widgets.articles.model.ArticlesAppWidgetProperty
import com.talviren.radio.francebleu.android.widgets.articles.model.ArticlesAppWidgetState

class ArticlesAppWidgetPropertyMapper(
    private val articlePropertyMapper: ArticlePropertyMapper
) {

    fun map(state: ArticlesAppWidgetState): ArticlesAppWidgetProperty {
        val articles = state.result?.getOrNull()
        return ArticlesAppWidgetProperty(
            articles = articles?.articles?.links
                ?.map {
                    articlePropertyMapper.mapArticleWidget(it)
                }.orEmpty(),
            departmentCode = articles?.departmentCode,
        )
    }
}
