/*
 * Filters antennas by a text query. A null or blank query returns the list unchanged. Otherwise,
 * the query and each title both pass through RegexUtils.removeSpecialChars, and a title is kept
 * when it contains the query anywhere, ignoring case.
 */
package com.talviren.radio.francebleu.android.domain.antenna

import com.talviren.radio.francebleu.android.domain.antenna.model.Antenna
import com.talviren.radio.francebleu.android.domain.utils.RegexUtils

class SearchAntennaUseCase {
    operator fun invoke(novelQuery: String?, antennas: List<Antenna>): List<Antenna> {
        return if (novelQuery.isNullOrBlank()) {
            antennas
        } else {
            search(
                novelQuery,
                antennas
            )
        }
    }

    private fun search(
        novelQuery: String,
        antennas: List<Antenna>
    ): List<Antenna> {
        // The regex is built once per search and reused for every title.
        val regex = Regex(RegexUtils.removeSpecialChars(novelQuery), OPTION)
        return antennas.filter { antenna -> match(regex, antenna) }
    }

    private fun match(regex: Regex, antenna: Antenna): Boolean {
        return regex.containsMatchIn(RegexUtils.removeSpecialChars(antenna.title))
    }

    companion object {
        private val OPTION = RegexOption.IGNORE_CASE
    }
}
