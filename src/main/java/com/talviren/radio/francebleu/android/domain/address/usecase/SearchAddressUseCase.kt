package com.talviren.radio.francebleu.android.domain.address.usecase

import com.talviren.radio.francebleu.android.domain.address.AddressRepository
import com.talviren.radio.francebleu.android.domain.address.model.Address
import com.talviren.radio.francebleu.android.domain.exception.DataException

import java.io.IOException

/**
 * Search for an address.
 *
 */
class SearchAddressUseCase(private val addressRepository: AddressRepository) {

    /**
     * Search for an address.
     *
     * @param label label of the address to search.
     * @return list of addresses matching the label.
     */
    @Throws(DataException::class, IOException::class)
    fun search(label: String): List<Address> {
        // Passes the label unchanged; DataException and IOException from the repository propagate,
        // so callers must handle both.
        return addressRepository.search(label)
    }
}
