package com.talviren.radio.francebleu.android.widgets.articles.model

import kotlin.Result

/**
 * result stays null until it is set, and may hold a success or a failure of any type.
 */
data class ArticlesAppWidgetState(
    val result: Result<*>? = null
)
