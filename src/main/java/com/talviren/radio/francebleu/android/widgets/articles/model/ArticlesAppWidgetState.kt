package com.talviren.radio.francebleu.android.widgets.articles.model

import com.talviren.radio.francebleu.android.domain.articles.models.WidgetArticles
import kotlin.Result

/**
 * result stays null until it is set, and then holds the widget's articles or a failure.
 */
data class ArticlesAppWidgetState(
    val result: Result<WidgetArticles>? = null
)
