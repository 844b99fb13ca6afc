/*
 * Runs geocode searches and unwraps the HTTP response. Both methods call the same search endpoint
 * with at most 10 results, differing only in whether the municipality type is passed; transport
 * errors, failed statuses and empty bodies are each turned into exceptions.
 */
package com.talviren.radio.francebleu.android.data.municipality.datasource

import com.talviren.radio.francebleu.android.data.access.geocode.GeocodeApiService
import com.talviren.radio.francebleu.android.data.access.geocode.entity.SearchEntity
import com.talviren.radio.francebleu.android.domain.exception.ConnectionException
import com.talviren.radio.francebleu.android.domain.exception.DataException
import java.io.IOException

/**
 * Geocode api data source.
 */
class GeocodeDatasource(private val geocodeApiService: GeocodeApiService) {

    companion object {
        private const val REQUEST_ERROR_MESSAGE = "GeocodeDatasource : %s"

        private const val TYPE_MUNICIPALITY = "municipality"
        private const val RESULT_LIMIT = 10
    }

    /**
     * Get api result for municipalities.
     * @param label search text
     */
    @Throws(DataException::class)
    fun searchMunicipality(label: String): SearchEntity {
        val response = try {
            geocodeApiService.search(label, TYPE_MUNICIPALITY, RESULT_LIMIT).execute()
        } catch (exception: IOException) {
            // An IOException from the request becomes a ConnectionException that keeps it as
            // cause, separating network failures from bad responses.
            throw ConnectionException(REQUEST_ERROR_MESSAGE.format("request exception"), exception)
        }

        if (!response.isSuccessful) {
            // A failed status becomes a DataException whose message carries the code, e.g. 404
            // gives "GeocodeDatasource : 404".
            throw DataException(REQUEST_ERROR_MESSAGE.format(response.code()))
        }
        // requireNotNull throws IllegalArgumentException when a successful response has no body.
        return requireNotNull(response.body())
    }

    /**
     * Get api result for address.
     * @param label search text
     */
    @Throws(DataException::class)
    fun searchAddress(label: String): SearchEntity {
        val response = try {
            // Passes null as the type, the only difference from searchMunicipality.
            geocodeApiService.search(label, null, RESULT_LIMIT).execute()
        } catch (exception: IOException) {
            throw ConnectionException(REQUEST_ERROR_MESSAGE.format("request exception"), exception)
        }

        if (!response.isSuccessful) {
            throw DataException(REQUEST_ERROR_MESSAGE.format(response.code()))
        }
        return requireNotNull(response.body())
    }
}
