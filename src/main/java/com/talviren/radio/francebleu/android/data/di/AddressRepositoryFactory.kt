/*
 * Builds the address repository implementation for Koin, taking a geocode datasource and an
 * address mapper from the resolving scope and passing them to the constructor by name.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.address.AddressRepositoryImpl
import com.talviren.radio.francebleu.android.data.address.mapper.AddressMapper
import com.talviren.radio.francebleu.android.data.municipality.datasource.GeocodeDatasource
import com.talviren.radio.francebleu.android.domain.address.AddressRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AddressRepositoryFactory : Function2<Scope, ParametersHolder, AddressRepository> {
    /**
     * The parameters holder is ignored, and if either dependency has no Koin definition, its get
     * call throws before construction.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AddressRepository =
        AddressRepositoryImpl(
            geocodeDatasource = scope.get<GeocodeDatasource>(),
            addressMapper = scope.get<AddressMapper>(),
        )
}
