/*
 * Builds an AdsMustBeDisplayedUseCase when Koin resolves it, taking a RemoteConfigRepository, a
 * SettingsDeviceProvider and an AppLaunchRepository from the calling scope and passing them in
 * that order.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.ads.AppLaunchRepository
import com.talviren.radio.francebleu.android.domain.ads.usecase.AdsMustBeDisplayedUseCase
import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.remoteconfig.RemoteConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AdsMustBeDisplayedUseCaseDefinition : Function2<Scope, ParametersHolder, AdsMustBeDisplayedUseCase> {
  /**
   * Parameters given at lookup are never read. Each dependency is fetched by type with no
   * qualifier, so only its default binding is used, and resolution fails if one is missing.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): AdsMustBeDisplayedUseCase {
      return AdsMustBeDisplayedUseCase(
    		scope.get(RemoteConfigRepository::class, null, null),
    		scope.get(SettingsDeviceProvider::class, null, null),
    		scope.get(AppLaunchRepository::class, null, null)
      )
    }
}
