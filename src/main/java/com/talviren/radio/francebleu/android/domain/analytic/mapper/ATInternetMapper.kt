/*
 * Turns station lists and article tags into the single pipe-separated strings that the screen
 * mappers store as site indicators.
 */
package com.talviren.radio.francebleu.android.domain.analytic.mapper

import com.talviren.radio.francebleu.android.domain.actuality.model.ArticleTagDto
import com.talviren.radio.francebleu.android.domain.station.model.BleuStation

object ATInternetMapper {
    /**
     * Keeps the stations whose atSiteId appears in the given list, in the order of
     * allStationsOfBleu, and joins their titles. For example, ids [a, c] matching stations titled
     * Alsace and Creuse give "Alsace|Creuse"; no match gives "".
     */
    fun mapStationsId(
        stations: List<String>,
        allStationsOfBleu: List<BleuStation>,
    ): String = allStationsOfBleu
        .filter { stations.contains(it.atSiteId) }
        .joinToString(SEPARATOR) { it.title }

    /**
     * Returns null both for a null list and when the joined result is empty, which covers an empty
     * list. Callers therefore leave key 11 out instead of sending a blank value.
     */
    fun mapTags(tags: List<ArticleTagDto>?): String? =
        tags
            ?.joinToString(SEPARATOR) { it.name }
            ?.takeIf { it.isNotEmpty() }

    private const val SEPARATOR = "|"
}
