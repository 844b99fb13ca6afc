/*
 * Filters address searches and turns geocoding results into domain addresses. A query must pass a
 * minimum-length check before it is sent to GeocodeDatasource.searchAddress. Each returned feature
 * is then handed to AddressMapper, and any feature the mapper rejects is dropped.
 */
package com.talviren.radio.francebleu.android.data.address

import com.talviren.radio.francebleu.android.data.address.mapper.AddressMapper
import com.talviren.radio.francebleu.android.data.common.lengthWithoutWhitespace
import com.talviren.radio.francebleu.android.data.municipality.datasource.GeocodeDatasource
import com.talviren.radio.francebleu.android.domain.address.AddressRepository
import com.talviren.radio.francebleu.android.domain.address.model.Address

class AddressRepositoryImpl(
    private val geocodeDatasource: GeocodeDatasource,
    private val addressMapper: AddressMapper,
) : AddressRepository {

    /**
     * Returns an empty list without searching when the query is too short.
     */
    override fun search(label: String): List<Address> {
        // The label is measured with lengthWithoutWhitespace, not its raw length, and compared
        // against the threshold of 3.
        if (label.lengthWithoutWhitespace() < MINIMAL_QUERY_LENGTH) {
            return emptyList()
        }
        // A null feature list is treated as empty, and mapNotNull drops every feature for which
        // the mapper returns null.
        return geocodeDatasource.searchAddress(label).features.orEmpty().mapNotNull {
            addressMapper.toAddress(it)
        }
    }

    companion object {
        private const val MINIMAL_QUERY_LENGTH = 3
    }
}
