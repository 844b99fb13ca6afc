/*
 * Searches the current station's concepts and returns them as alphabetical sections.
 * StationRepository supplies the station and ConceptRepository supplies its concepts. The concepts
 * are then filtered by the query, sorted by title and grouped by first letter, in that order,
 * because grouping relies on sorted input to emit its sections in order. Any exception, including
 * a missing station, ends up as a failed Result.
 */
package com.talviren.radio.francebleu.android.domain.concept.usecase

import com.talviren.radio.francebleu.android.domain.concept.ConceptRepository
import com.talviren.radio.francebleu.android.domain.concept.models.Concept
import com.talviren.radio.francebleu.android.domain.concept.models.SearchLetterConcept
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.extension.isDigitsOnly
import com.talviren.radio.francebleu.android.domain.extension.unaccent
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import com.talviren.radio.francebleu.android.domain.utils.RegexUtils
import kotlin.text.Regex
import kotlin.text.RegexOption

class ConceptSearchUseCase(
    private val stationRepository: StationRepository,
    private val conceptRepository: ConceptRepository,
) {

    fun search(query: String?): Result<List<SearchLetterConcept>> = runCatching {
        val station = stationRepository.currentStation() ?: throw DataException("Bleu station required")
        val concepts = conceptRepository.getConcepts(station)
        filter(query, concepts)
            .order()
            .build()
    }

    private fun filter(
        query: String?,
        concepts: List<Concept>,
    ): List<Concept> {
        if (query == null) return concepts
        // The query goes through the same special-character removal as titles and authors, so both
        // sides are compared in the same form, ignoring case.
        val regex = Regex(RegexUtils.removeSpecialChars(query), OPTION)
        val filtered = mutableListOf<Concept>()
        for (concept in concepts) {
            if (concept.match(regex)) filtered.add(concept)
        }
        return filtered
    }

    private fun Concept.match(regex: Regex): Boolean {
        // A title match is enough. Authors are checked only when the title does not match, so a
        // concept with null authors then never matches.
        if (regex.containsMatchIn(RegexUtils.removeSpecialChars(title))) return true
        if (authors == null) return false
        return regex.containsMatchIn(RegexUtils.removeSpecialChars(authors))
    }

    /**
     * This uses plain String comparison on the accented title, so it is case-sensitive: "Zoo"
     * sorts before "abc", and a title starting with É sorts after every title starting with an
     * ASCII letter.
     */
    private fun List<Concept>.order() = sortedBy { it.title }

    // Groups concepts by the first unaccented character of their title, keeping the encounter order;
    // titles starting with a digit share a single section.
    private fun List<Concept>.build(): List<SearchLetterConcept> {
        val sectionMap = linkedMapOf<String, MutableList<Concept>>()
        this.forEach {
            // An empty unaccented title goes into a section keyed by a single space.
            val firstLetter = if (it.title.unaccent().isNotEmpty()) {
                it.title.unaccent()[0].toString()
            } else {
                " "
            }
            if (firstLetter.isDigitsOnly()) {
                val list = sectionMap.getOrPut(DIGIT_SECTION) { mutableListOf() }
                list.add(it)
            } else {
                // Reassigning an existing key in a linked map keeps its first position. A late É
                // title therefore joins the section already keyed by its unaccented letter, in
                // that section's original place.
                sectionMap[firstLetter] = mutableListOf<Concept>().apply {
                    addAll(sectionMap[firstLetter].orEmpty())
                    add(it)
                }
            }
        }
        return sectionMap.map { (letter, concepts) -> SearchLetterConcept(letter, concepts) }
    }

    companion object {
        private const val DIGIT_SECTION = "0-9"
        private val OPTION = RegexOption.IGNORE_CASE
    }
}
