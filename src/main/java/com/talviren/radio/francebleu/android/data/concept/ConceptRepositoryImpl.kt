/*
 * Implements the domain concept repository by delegating to the concept datastore, which already
 * returns domain models. The station-based lookup is the only method that does extra work: it
 * converts the station with mapToFranceBleu and queries by the id of the result. Any DataException
 * thrown by the datastore is not caught here and reaches the caller.
 */
package com.talviren.radio.francebleu.android.data.concept

import com.talviren.radio.francebleu.android.data.concept.datastore.ConceptDatastore
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper
import com.talviren.radio.francebleu.android.domain.concept.ConceptRepository
import com.talviren.radio.francebleu.android.domain.concept.models.Concept
import com.talviren.radio.francebleu.android.domain.concept.models.ConceptAudios
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

class ConceptRepositoryImpl(
    private val conceptDatastore: ConceptDatastore,
    private val radioStationMapper: RadioStationMapper
) : ConceptRepository {

    @Throws(DataException::class)
    override fun fetch(conceptId: String, page: String?): ConceptAudios {
        return conceptDatastore.fetch(conceptId, page)
    }

    @Throws(DataException::class)
    override fun getConcepts(radioStation: RadioStation): List<Concept> {
        // The datastore is queried by the id of the converted station, not by the id of the
        // station that was passed in.
        val bleuStation = radioStationMapper.mapToFranceBleu(radioStation)
        return conceptDatastore.getConcepts(bleuStation.id)
    }

    @Throws(DataException::class)
    override fun getConcepts(conceptIds: List<String>): List<Concept> {
        return conceptDatastore.getConcepts(conceptIds)
    }
}
