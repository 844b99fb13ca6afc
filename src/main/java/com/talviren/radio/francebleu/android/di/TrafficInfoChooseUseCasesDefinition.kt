/*
 * Builds TrafficInfoChooseViewModel's use case bundle from the Koin scope. Invoke resolves the
 * screen tracker, getters and setters for the origin address, destination address and toll
 * inclusion, and a setter that enables traffic info, then passes all eight to UseCases.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.GetDestinationAddressUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.GetIncludeTollUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.GetOriginAddressUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.SetDestinationAddressUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.SetEnableTrafficInfoUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.SetIncludeTollUseCase
import com.talviren.radio.francebleu.android.domain.trafficinfo.SetOriginAddressUseCase
import com.talviren.radio.francebleu.android.present.screen.trafficinfochoose.TrafficInfoChooseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TrafficInfoChooseUseCasesDefinition :
    (Scope, ParametersHolder) -> TrafficInfoChooseViewModel.UseCases {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrafficInfoChooseViewModel.UseCases {
        // The getters come before the setters, each in the same origin, destination, toll order,
        // matching the positional UseCases constructor. Any new parameter there needs a get at the
        // same spot here.
        return TrafficInfoChooseViewModel.UseCases(
            scope.get<TrackScreenUseCase>(),
            scope.get<GetOriginAddressUseCase>(),
            scope.get<GetDestinationAddressUseCase>(),
            scope.get<GetIncludeTollUseCase>(),
            scope.get<SetOriginAddressUseCase>(),
            scope.get<SetDestinationAddressUseCase>(),
            scope.get<SetIncludeTollUseCase>(),
            scope.get<SetEnableTrafficInfoUseCase>()
        )
    }
}
