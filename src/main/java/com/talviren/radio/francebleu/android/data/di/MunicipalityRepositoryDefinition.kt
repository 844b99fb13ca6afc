/*
 * Koin definition function that wraps the municipality datastore from the given scope in
 * MunicipalityRepositoryImpl and returns it as the domain repository type.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.municipality.MunicipalityRepositoryImpl
import com.talviren.radio.francebleu.android.data.municipality.datastore.MunicipalityDatastore
import com.talviren.radio.francebleu.android.domain.municipality.MunicipalityRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MunicipalityRepositoryDefinition : (Scope, ParametersHolder) -> MunicipalityRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): MunicipalityRepository {
        // The single lookup is resolved again each time Koin runs this definition.
        return MunicipalityRepositoryImpl(scope.get<MunicipalityDatastore>())
    }
}
