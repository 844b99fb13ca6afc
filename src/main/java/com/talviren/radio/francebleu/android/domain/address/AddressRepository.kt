package com.talviren.radio.francebleu.android.domain.address

import com.talviren.radio.francebleu.android.domain.address.model.Address
import com.talviren.radio.francebleu.android.domain.exception.DataException

import java.io.IOException

/**
 * Repository for addresses.
 *
 */
interface AddressRepository {

    /**
     * Search for an address.
     *
     * @param query search query.
     * @return list of addresses matching the query.
     */
    @Throws(DataException::class, IOException::class)
    fun search(query: String): List<Address>
}
