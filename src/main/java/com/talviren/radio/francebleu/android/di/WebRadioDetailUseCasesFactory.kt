/*
 * Creates WebRadioDetailViewModel.UseCases from the Koin scope passed to invoke. The object is
 * internal, so only code in the same Kotlin module can register or call it. Otherwise it works
 * like the other use-case definitions: each dependency is resolved by type and placed into the
 * holder.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.domain.analytic.usecase.TrackScreenUseCase
import com.talviren.radio.francebleu.android.domain.network.usecase.NetworkAvailableUseCase
import com.talviren.radio.francebleu.android.domain.player.usecase.PlayerLiveUseCase
import com.talviren.radio.francebleu.android.domain.webradio.GetWebRadioDetailsUseCase
import com.talviren.radio.francebleu.android.present.screen.webradiodetails.WebRadioDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Allow to create WebRadioDetailViewModel use cases from Koin
 */
internal object WebRadioDetailUseCasesFactory : (Scope, ParametersHolder) -> WebRadioDetailViewModel.UseCases {
    /**
     * The four values are passed positionally in this order to the UseCases constructor. The
     * trailing comma after the last argument is allowed by Kotlin, and resolution fails here if
     * any type lacks a Koin definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WebRadioDetailViewModel.UseCases =
        WebRadioDetailViewModel.UseCases(
            scope.get<GetWebRadioDetailsUseCase>(),
            scope.get<PlayerLiveUseCase>(),
            scope.get<TrackScreenUseCase>(),
            scope.get<NetworkAvailableUseCase>(),
        )
}
