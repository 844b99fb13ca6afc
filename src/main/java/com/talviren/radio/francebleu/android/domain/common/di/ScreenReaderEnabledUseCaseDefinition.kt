/*
 * Provides a ScreenReaderEnabledUseCase that reads from the scope's SettingsDeviceProvider, the
 * same provider type handed to AdsMustBeDisplayedUseCase.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.SettingsDeviceProvider
import com.talviren.radio.francebleu.android.domain.common.provider.usecase.ScreenReaderEnabledUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScreenReaderEnabledUseCaseDefinition : Function2<Scope, ParametersHolder, ScreenReaderEnabledUseCase> {
  /**
   * The provider is fetched with no qualifier or parameters, so only its default binding is used.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ScreenReaderEnabledUseCase {
      return ScreenReaderEnabledUseCase(
    		scope.get(SettingsDeviceProvider::class, null, null)
      )
    }
}
