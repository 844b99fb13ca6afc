/*
 * Contract for searching municipalities and for holding the user's selected municipality. A search
 * may throw DataException or return null.
 */
package com.talviren.radio.francebleu.android.domain.municipality

import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.municipality.model.Municipality

interface MunicipalityRepository {

    @Throws(DataException::class)
    fun search(query: String): List<Municipality>?

    fun reset()

    fun select(municipality: Municipality)

    fun selected(): Municipality?
}
