/*
 * Declares how concepts are loaded: by a list of ids, by a station, or as one page of a concept's
 * audios chosen by an optional next key. Each method may throw DataException.
 */
package com.talviren.radio.francebleu.android.domain.concept

import com.talviren.radio.francebleu.android.domain.concept.models.Concept
import com.talviren.radio.francebleu.android.domain.concept.models.ConceptAudios
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.station.model.RadioStation

interface ConceptRepository {
    @Throws(DataException::class)
    fun getConcepts(conceptIds: List<String>): List<Concept>

    @Throws(DataException::class)
    fun getConcepts(station: RadioStation): List<Concept>

    @Throws(DataException::class)
    fun fetch(conceptId: String, conceptNextKey: String?): ConceptAudios
}
