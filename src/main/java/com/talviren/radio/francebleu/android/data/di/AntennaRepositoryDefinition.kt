/*
 * Builds the antenna repository from a data source and a mapper taken from the Koin scope, typed
 * as the domain interface so callers see only that contract.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.antenna.AntennaRepositoryImpl
import com.talviren.radio.francebleu.android.domain.antenna.AntennaRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for AntennaRepositoryImpl exposed as [AntennaRepository]
 */
internal object AntennaRepositoryDefinition : (Scope, ParametersHolder) -> AntennaRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AntennaRepository {
        // Both arguments are resolved by their declared parameter types.
        return AntennaRepositoryImpl(
            antennaDatasource = scope.get(),
            antennaMapper = scope.get()
        )
    }
}
