/*
 * Builds the use-case bundle for the consent and ads view model, covering launch counting, ad
 * display checks, tracking setup and screen tracking.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.screen.base.ConsentAdsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsentAdsUseCasesFactory : (Scope, ParametersHolder) -> ConsentAdsViewModel.UseCases {
  /**
   * Only the scope is read, so each call fetches all six dependencies again from Koin.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = ConsentAdsViewModel.UseCases(
    increaseAppLaunchCountUseCase = scope.get(),
    adsMustBeDisplayedUseCase = scope.get(),
    crashlyticsAdsDisplayedUseCase = scope.get(),
    debugAppBuildConfigUseCase = scope.get(),
    initTrackingUseCase = scope.get(),
    trackScreenUseCase = scope.get()
  )
}
