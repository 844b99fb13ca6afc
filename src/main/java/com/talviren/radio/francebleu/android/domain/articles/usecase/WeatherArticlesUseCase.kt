/*
 * Builds the weather screen. The location from WeatherLocationUseCase picks the department whose
 * weather articles are fetched, and the same location drives three forecast requests. invoke
 * passes the first page's links to clearAndAppend under the weather context, while next passes
 * later pages' links to append. Both methods run the location lookup again on every call.
 */
package com.talviren.radio.francebleu.android.domain.articles.usecase

import com.talviren.radio.francebleu.android.domain.articles.ArticleListRepository
import com.talviren.radio.francebleu.android.domain.articles.models.Articles
import com.talviren.radio.francebleu.android.domain.articles.models.ArticlesListType
import com.talviren.radio.francebleu.android.domain.articles.models.Weather
import com.talviren.radio.francebleu.android.domain.next.NextRepository
import com.talviren.radio.francebleu.android.domain.next.model.ArticleContext
import com.talviren.radio.francebleu.android.domain.weather.usecase.CurrentWeatherUseCase
import com.talviren.radio.francebleu.android.domain.weather.usecase.WeatherLocationUseCase

/**
 * Requests for the weather information and news
 */
class WeatherArticlesUseCase(
    private val weatherDepartmentUseCase: WeatherLocationUseCase,
    private val currentWeatherUseCase: CurrentWeatherUseCase,
    private val articleRepository: ArticleListRepository,
    private val nextRepository: NextRepository
) {

    /**
     * The article fetch decides the outcome: a failed fetch is returned as is, after the next list
     * has already been given null links. A failed forecast request only leaves its field in
     * Weather null.
     */
    operator fun invoke(): Result<Weather> {

        val location = weatherDepartmentUseCase.exec()
        // Passing null as the fourth argument requests the first page, just as the traffic use
        // case does when it has no last seen date.
        val next = articleRepository.getArticles(ArticlesListType.WEATHER, listOf(location.department), ARTICLES_LIMIT, null, false)
        nextRepository.clearAndAppend(ArticleContext.WEATHER, next.getOrNull()?.links)

        return next.getOrElse {
            return Result.failure(it)
        }.let { articles ->
            Result.success(
                Weather(
                    location.name,
                    currentWeatherUseCase.requestForecast(location).getOrNull(),
                    currentWeatherUseCase.requestDailyForecast(location).getOrNull(),
                    currentWeatherUseCase.requestHourlyForecast(location).getOrNull(),
                    articles
                )
            )
        }
    }

    /**
     * nextLink goes where invoke passes null, so it selects a later page. The result is returned
     * unchanged, and its links, or null on failure, are appended rather than replacing the list.
     */
    fun next(nextLink: String?): Result<Articles> =
        weatherDepartmentUseCase.exec().let { location ->
            val next = articleRepository.getArticles(
                ArticlesListType.WEATHER,
                listOf(location.department),
                ARTICLES_LIMIT,
                nextLink,
                false
            )
            nextRepository.append(ArticleContext.WEATHER, next.getOrNull()?.links)
            next
        }

    companion object {
        private const val ARTICLES_LIMIT = 20
    }
}
