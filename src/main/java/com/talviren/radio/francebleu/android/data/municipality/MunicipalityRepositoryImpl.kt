/*
 * Implements the domain municipality repository as a thin pass-through: search, reading the
 * selection, selecting and resetting each forward unchanged to MunicipalityDatastore, so all
 * behaviour and exceptions come from that datastore.
 */
package com.talviren.radio.francebleu.android.data.municipality

import com.talviren.radio.francebleu.android.data.municipality.datastore.MunicipalityDatastore
import com.talviren.radio.francebleu.android.domain.exception.DataException
import com.talviren.radio.francebleu.android.domain.municipality.MunicipalityRepository
import com.talviren.radio.francebleu.android.domain.municipality.model.Municipality

class MunicipalityRepositoryImpl(private val municipalityDatastore: MunicipalityDatastore) :
    MunicipalityRepository {

    /**
     * Declared for Java callers; nothing is caught here, so a DataException from the datastore
     * reaches the caller as is.
     */
    @Throws(DataException::class)
    override fun search(label: String): List<Municipality>? {
        return municipalityDatastore.search(label)
    }

    override fun selected(): Municipality? {
        return municipalityDatastore.selected()
    }

    override fun select(municipality: Municipality) {
        municipalityDatastore.select(municipality)
    }

    override fun reset() {
        municipalityDatastore.reset()
    }
}
