/*
 * Immutable snapshot of the weather screen; WeatherScreenMapper reads it to render and returns
 * updated copies from appendArticles.
 */
package com.talviren.radio.francebleu.android.present.screen.weather

import com.talviren.radio.francebleu.android.domain.articles.models.ArticleLink
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.articles.models.Weather

data class WeatherState(
    val isLoading: Boolean,
    val cityName: String? = null,
    val weather: Result<Weather>? = null,
    val articles: List<ArticleLink>? = null,
    val nextArticlesResult: Result<Articles>? = null,
    val nextArticlesKey: String? = null,
)
