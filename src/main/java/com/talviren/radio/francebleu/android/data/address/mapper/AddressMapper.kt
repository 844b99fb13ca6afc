/*
 * Converts one geocoding search feature into an Address, or returns null when the feature is
 * incomplete. Name, city, postcode and citycode must all be present, and citycode must have a
 * count of at least 2. The geometry must also carry at least two coordinates.
 */
package com.talviren.radio.francebleu.android.data.address.mapper

import com.talviren.radio.francebleu.android.data.access.geocode.entity.SearchFeatureEntity
import com.talviren.radio.francebleu.android.domain.address.model.Address

class AddressMapper {

    fun toAddress(entity: SearchFeatureEntity): Address? {
        val properties = entity.properties

        if (properties?.name == null) return null

        // If any of city, postcode or citycode is null, the code skips this block and reaches the
        // final return null.
        if (properties.city != null && properties.postcode != null && properties.citycode != null) {
            if (properties.citycode.count() < 2) {
                return null
            }

            // Coordinates are read longitude first at index 0 and latitude second at index 1. For
            // example, [2.35, 48.85] gives longitude 2.35 and latitude 48.85.
            val coords = entity.geometry?.coordinates
            if (coords != null && coords.size >= 2) {
                return Address(
                    name = properties.name,
                    city = properties.city,
                    postCode = properties.postcode,
                    latitude = coords[INDEX_LATITUDE],
                    longitude = coords[INDEX_LONGITUDE],
                )
            }
        }
        return null
    }

    companion object {
        private const val INDEX_LONGITUDE = 0
        private const val INDEX_LATITUDE = 1
    }
}
