/*
 * Filters stations by a user query, using the cleaned query as a case-insensitive pattern matched
 * against each station's title or cities text.
 */
package com.talviren.radio.francebleu.android.domain.station.usecase

import com.talviren.radio.francebleu.android.domain.station.model.StationDetails
import com.talviren.radio.francebleu.android.domain.utils.RegexUtils

class SearchStationsUseCase {

    operator fun invoke(filter: String?, stations: List<StationDetails>): List<StationDetails> {
        return when {
            // A null, empty or whitespace-only filter returns the input list unchanged.
            filter.isNullOrBlank() -> stations
            else -> search(filter, stations)
        }
    }

    private fun search(
        filter: String,
        stations: List<StationDetails>
    ): List<StationDetails> {
        // The query and the station fields go through the same character removal, so they are
        // compared in a like form.
        val regex = Regex(
            pattern = RegexUtils.removeSpecialChars(filter),
            option = OPTION
        )
        return stations.filter { match(regex, it) }
    }

    private fun match(regex: Regex, station: StationDetails): Boolean {
        return when {
            // A title match short-circuits, so cities are checked only when the title does not
            // match.
            regex.containsMatchIn(input = RegexUtils.removeSpecialChars(station.title)) -> true
            regex.containsMatchIn(input = RegexUtils.removeSpecialChars(station.cities)) -> true
            else -> false
        }
    }

    companion object {
        private val OPTION = RegexOption.IGNORE_CASE
    }
}
