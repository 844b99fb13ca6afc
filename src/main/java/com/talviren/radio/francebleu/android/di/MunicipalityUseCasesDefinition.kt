/*
 * Resolves the three use cases MunicipalityViewModel depends on from the current Koin scope and
 * returns them packed into its UseCases holder.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.municipality.usecase.SearchMunicipalityUseCase
import com.talviren.radio.francebleu.android.domain.municipality.usecase.SelectMunicipalityUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.present.screen.municipality.MunicipalityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MunicipalityUseCasesDefinition : (Scope, ParametersHolder) -> MunicipalityViewModel.UseCases {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MunicipalityViewModel.UseCases {
        // All three are fetched when the bundle is built, so one missing definition makes the
        // whole view model creation fail.
        return MunicipalityViewModel.UseCases(
            scope.get<SearchMunicipalityUseCase>(),
            scope.get<SelectMunicipalityUseCase>(),
            scope.get<NetworkAvailableUseCase>()
        )
    }
}
