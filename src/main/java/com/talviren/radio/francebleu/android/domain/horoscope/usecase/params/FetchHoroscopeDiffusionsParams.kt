/*
 * Groups a station id, a show id and an integer limit as one comparable value.
 */
package com.talviren.radio.francebleu.android.domain.horoscope.usecase.params

data class FetchHoroscopeDiffusionsParams(
    val stationId: String,
    val showId: String,
    val limit: Int,
)
