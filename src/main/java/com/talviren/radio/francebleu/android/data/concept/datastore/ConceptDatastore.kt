/*
 * Turns proximity API concept responses into domain models and asks the favorites datastore
 * whether each concept is a favorite. fetch returns one concept, one page of its audios and the
 * key of the next page, and the two getConcepts variants share a single mapping helper. Errors
 * from the datasource pass through, and the only new DataException here comes from a missing
 * concept in fetch.
 */
package com.talviren.radio.francebleu.android.data.concept.datastore

import com.talviren.radio.francebleu.android.data.access.proximity.response.concept.ConceptsResponse
import com.talviren.radio.francebleu.android.data.articles.mapper.AudioMapper
import com.talviren.radio.francebleu.android.data.concept.datasource.ProximityConceptDatasource
import com.talviren.radio.francebleu.android.data.concept.mapper.ConceptMapper
import com.talviren.radio.francebleu.android.data.favorite.datastore.FavoritesDatastore
import com.talviren.radio.francebleu.android.domain.concept.models.Concept
import com.talviren.radio.francebleu.android.domain.concept.models.ConceptAudios
import com.talviren.radio.francebleu.android.domain.exception.DataException

class ConceptDatastore(
    private val proximityConceptDatasource: ProximityConceptDatasource,
    private val favoritesDatastore: FavoritesDatastore,
    private val audioMapper: AudioMapper,
    private val conceptMapper: ConceptMapper
) {

    /**
     * @param conceptId : id of the concept
     * @param page      : string representation of page
     */
    @Throws(DataException::class)
    fun fetch(conceptId: String, page: String?): ConceptAudios {
        val data = proximityConceptDatasource.fetch(conceptId, page)

        // Without a concept there is nothing to map, so fetch fails instead of returning audios on
        // their own.
        val concept = data.concept ?: throw DataException("Concept data is null")

        // A missing expressions block gives an empty audio list rather than an error.
        val expressions = data.expressions?.items ?: emptyList()
        // Favorite status is looked up with the requested conceptId, not with the id inside the
        // response.
        return ConceptAudios(
            concept = conceptMapper.map(concept, favoritesDatastore.isFavorite(conceptId)),
            audios = expressions
                .mapNotNull {
                    // Items the mapper turns into null are dropped, so a page of 10 items may
                    // produce fewer than 10 audios.
                    audioMapper.toAudio(it)
                },
            nextKey = data.expressions?.pagination?.next
        )
    }

    /**
     * @param bleuStationId : id of the radio station
     */
    @Throws(DataException::class)
    fun getConcepts(bleuStationId: String): List<Concept> {
        val response = proximityConceptDatasource.getConcepts(bleuStationId)
        return mapConceptsResponse(response)
    }

    @Throws(DataException::class)
    fun getConcepts(conceptsIds: List<String>): List<Concept> {
        return mapConceptsResponse(proximityConceptDatasource.getConcepts(conceptsIds))
    }

    private fun mapConceptsResponse(response: ConceptsResponse): List<Concept> {
        return response.concepts.map {
            // A concept with a null id cannot be looked up in favorites, so it counts as not
            // favorite.
            val isFavorite = it.id?.let { id -> favoritesDatastore.isFavorite(id) } ?: false
            conceptMapper.map(it, isFavorite)
        }
    }
}
