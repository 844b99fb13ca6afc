/*
 * Builds the use-case bundle for BoardingStationsViewModel as a Koin definition function. Koin
 * calls invoke with the current scope, and the four use cases are resolved from that scope and
 * handed to the UseCases constructor.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.DepartmentSelectionUseCase
import com.talviren.radio.francebleu.android.domain.department.usecase.GetDepartmentStationsUseCase
import com.talviren.radio.francebleu.android.domain.station.usecase.ChangeStationUseCase
import com.talviren.radio.francebleu.android.present.screen.boardingstations.BoardingStationsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Allow to create BoardingStationsViewModel use cases from Koin
 */
object BoardingStationsUseCasesFactory : (Scope, ParametersHolder) -> BoardingStationsViewModel.UseCases {
    /**
     * The arguments are positional and follow the UseCases constructor order. scope.get fails when
     * the call runs if any of these types has no Koin definition reachable from the scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): BoardingStationsViewModel.UseCases =
        BoardingStationsViewModel.UseCases(
            scope.get<GetDepartmentStationsUseCase>(),
            scope.get<DepartmentSelectionUseCase>(),
            scope.get<ChangeStationUseCase>(),
            scope.get<TrackScreenUseCase>()
        )
}
