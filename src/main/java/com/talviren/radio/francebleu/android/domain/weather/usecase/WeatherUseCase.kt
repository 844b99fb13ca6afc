/*
 * Fetches up to five weather-tagged articles for the current station. It loads the station and the
 * current time together, passes both to the article query, and exposes the single result as an
 * Observable.
 */
package com.talviren.radio.francebleu.android.domain.weather.usecase

import com.talviren.android.cruiserapi.common.request.ReqStation
import com.talviren.radio.francebleu.android.domain.actuality.ActualityDomain
import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleDto
import com.talviren.radio.francebleu.android.domain.station.StationDomain
import com.talviren.radio.francebleu.android.domain.time.GetTimeUseCase

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class WeatherUseCase @Inject constructor(
    private val actualityDomain: ActualityDomain,
    private val stationDomain: StationDomain,
    private val timeUseCase: GetTimeUseCase
) {
    fun getWeatherArticles(): Observable<List<ArticleDto>> {
        // zip waits for both Singles and fails if either fails; the pair holds the station as
        // first and the time as second.
        return Single
            .zip(
                stationDomain.getBleuStationSingle(),
                timeUseCase.execRx(),
                { station, time -> station to time }
            )
            .flatMap {
                actualityDomain.getArticlesByTagId(
                    WEATHER_TAG_ID,
                    it.second,
                    it.first.reqStation,
                    ReqStation.FRANCE_BLEU,
                    ARTICLE_REQUEST_LIMIT
                )
            }
            .toObservable()
    }

    companion object {
        /**
         * Caps how many articles one request returns.
         */
        private const val ARTICLE_REQUEST_LIMIT = 5
        private const val WEATHER_TAG_ID = "6471050c-e6c4-4600-beea-652b6fd42021"
    }
}
