/*
 * Groups a station id, a tag id and an integer limit as one comparable value.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase.params

data class FetchHoroscopeArticlesParams(
    val stationId: String,
    val tagId: String,
    val limit: Int,
)
