/*
 * Searches municipalities by text through the geocode datasource and the mapper, and keeps the
 * chosen one through the preference datasource; search results are never stored, and only select
 * and reset change saved state.
 */
package com.talviren.radio.francebleu.android.data.municipality.datastore

import com.talviren.radio.francebleu.android.data.municipality.datasource.GeocodeDatasource
import com.talviren.radio.francebleu.android.data.municipality.datasource.MunicipalityPrefDatasource
import com.talviren.radio.francebleu.android.data.municipality.mapper.MunicipalityMapper
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.municipality.model.Municipality

class MunicipalityDatastore(
    private val geocodeDatasource: GeocodeDatasource,
    private val municipalityPrefDatasource: MunicipalityPrefDatasource,
    private val municipalityMapper: MunicipalityMapper,
) {

    @Throws(DataException::class)
    fun search(label: String): List<Municipality>? = if (label.length < MINIMAL_QUERY_LENGTH) {
        null
    } else {
        geocodeDatasource.searchMunicipality(label)
            .features
            ?.mapNotNull { municipalityMapper.toMunicipality(it) }
            .orEmpty()
    }

    fun select(municipality: Municipality) {
        municipalityPrefDatasource.save(municipality)
    }

    fun reset() {
        municipalityPrefDatasource.reset()
    }

    fun selected(): Municipality? = municipalityPrefDatasource.load()

    private companion object {
        private const val MINIMAL_QUERY_LENGTH = 3
    }
}
