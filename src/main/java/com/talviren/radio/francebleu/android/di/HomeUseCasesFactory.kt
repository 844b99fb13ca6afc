/*
 * Builds the home view model's use-case bundle, the largest one here, gathering player, station,
 * department, traffic, tracking and network use cases into one object.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.home.HomeViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeUseCasesFactory : (Scope, ParametersHolder) -> HomeViewModel.UseCases {
  /**
   * Arguments are named, so their order need not follow the constructor's, and Koin infers each
   * get() type from its parameter; a missing binding throws at this call.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = HomeViewModel.UseCases(
    currentStationUseCase = scope.get(),
    playerLiveUseCase = scope.get(),
    playerToggleDiffusionUseCase = scope.get(),
    homeLiveUseCase = scope.get(),
    questionUseCase = scope.get(),
    departmentSelectedUseCase = scope.get(),
    networkAvailableUseCase = scope.get(),
    invertAddressesUseCase = scope.get(),
    setEnableTrafficInfoUseCase = scope.get(),
    trackClickUseCase = scope.get(),
    trackScreenUseCase = scope.get(),
    homeUseCase = scope.get(),
    setNeedDisplayInfoPullToRefreshUseCase = scope.get(),
    getEngageInteractionUseCase = scope.get()
  )
}
