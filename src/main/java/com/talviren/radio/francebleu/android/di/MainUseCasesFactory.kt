/*
 * Builds the main view model's use-case bundle, mixing deep-link handling, onboarding, update
 * checks and several tracking use cases, all resolved from the given Koin scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.screen.main.MainViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainUseCasesFactory : (Scope, ParametersHolder) -> MainViewModel.UseCases {
  /**
   * No value from parameters is used; every field is filled by its own scope.get() at invocation.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = MainViewModel.UseCases(
    handleDeepLinkUseCase = scope.get(),
    needDisplayOnboardingUseCase = scope.get(),
    crashlyticsAppStartChangeUseCase = scope.get(),
    trackPushNotificationOptInUseCase = scope.get(),
    trackFavoriteShowsUseCase = scope.get(),
    trackScreenUseCase = scope.get(),
    homeLiveUseCase = scope.get(),
    hasVideoLiveUseCase = scope.get(),
    applicationUpdateUseCase = scope.get(),
    trackEventUseCase = scope.get()
  )
}
