/*
 * Builds the antenna view model's use case bundle by resolving each use case from the given Koin
 * scope. Being a stateless object, it can serve every resolution.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.antenna.ListAntennaUseCase
import com.talviren.radio.francebleu.android.domain.antenna.SearchAntennaUseCase
import com.talviren.radio.francebleu.android.present.screen.antenna.AntennaViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AntennaUseCasesDefinition : (Scope, ParametersHolder) -> AntennaViewModel.UseCases {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AntennaViewModel.UseCases {
        // Arguments are positional and follow the UseCases constructor order.
        return AntennaViewModel.UseCases(
            scope.get<ListAntennaUseCase>(),
            scope.get<SearchAntennaUseCase>(),
            scope.get<TrackScreenUseCase>()
        )
    }
}
