/*
 * Turns one geocode search feature into a Municipality, or returns null when the city, postcode or
 * city code is missing or the coordinate array has fewer than two values, so the datastore can
 * drop unusable results.
 */
package com.talviren.radio.francebleu.android.data.municipality.mapper

import com.talviren.radio.francebleu.android.data.access.geocode.entity.SearchFeatureEntity
import com.talviren.radio.francebleu.android.domain.municipality.model.Municipality

class MunicipalityMapper {

    @Suppress("ReturnCount", "MagicNumber")
    fun toMunicipality(entity: SearchFeatureEntity): Municipality? {
        val properties = entity.properties
        if (properties?.city == null || properties.postcode == null || properties.citycode == null) {
            return null
        }
        if (properties.citycode.length < 2) {
            return null
        }
        // The department is the first two characters of the city code, e.g. "75056" gives "75";
        // the length check above keeps subSequence from throwing.
        val inseeCodeFormatted = properties.citycode.subSequence(0, 2).toString()
        val coordinates = entity.geometry?.coordinates
        if (coordinates == null || coordinates.size < 2) {
            return null
        }

        // the coordinates are ordered as [longitude, latitude]
        return Municipality(
            name = cleanMunicipalityName(properties.city),
            code = properties.postcode,
            department = inseeCodeFormatted,
            latitude = coordinates[INDEX_LATITUDE],
            longitude = coordinates[INDEX_LONGITUDE],
        )
    }

    /**
     * Removes every "Arrondissement" occurrence and then trims, so "Paris 1er Arrondissement"
     * becomes "Paris 1er".
     */
    private fun cleanMunicipalityName(originalName: String): String =
        originalName
            .replace(DISTRICT, "")
            .trim()

    private companion object {
        private const val DISTRICT = "Arrondissement"

        private const val INDEX_LATITUDE = 1
        private const val INDEX_LONGITUDE = 0
    }
}
