/*
 * Supplies Koin with a SearchMunicipalityUseCase built on the MunicipalityRepository resolved from
 * the requesting scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.municipality.MunicipalityRepository
import com.talviren.radio.francebleu.android.domain.municipality.usecase.SearchMunicipalityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchMunicipalityUseCaseDefinition :
    (Scope, ParametersHolder) -> SearchMunicipalityUseCase {
    /**
     * The parameters are unused, and if no MunicipalityRepository is registered, scope.get throws
     * instead of returning null.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SearchMunicipalityUseCase(
            scope.get<MunicipalityRepository>()
        )
}
