/*
 * Serves as the Koin definition for TrafficInfoDetailsViewModel.UseCases. When Koin invokes it
 * with a scope, it resolves the four use cases from that scope and combines them into the holder
 * the view model receives.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.FetchInfoTrafficUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.InvertAddressesUseCase
import com.talviren.radio.francebleu.android.present.screen.trafficinfodetails.TrafficInfoDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Allow to create TrafficInfoDetailsViewModel use cases from Koin
 */
object TrafficInfoDetailsUseCasesFactory : (Scope, ParametersHolder) -> TrafficInfoDetailsViewModel.UseCases {
    /**
     * The values are resolved top to bottom and passed positionally, matching the UseCases
     * constructor order. scope.get throws if a type has no Koin definition in this scope, so each
     * of these four must be declared in a loaded module.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrafficInfoDetailsViewModel.UseCases =
        TrafficInfoDetailsViewModel.UseCases(
            scope.get<FetchInfoTrafficUseCase>(),
            scope.get<InvertAddressesUseCase>(),
            scope.get<NetworkAvailableUseCase>(),
            scope.get<TrackScreenUseCase>()
        )
}
