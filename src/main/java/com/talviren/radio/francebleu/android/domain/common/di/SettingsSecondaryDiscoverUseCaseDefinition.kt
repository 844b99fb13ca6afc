/*
 * Provides a SettingsSecondaryDiscoverUseCase whose only dependency is the scope's
 * SharedPreferencesProvider.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.common.provider.SharedPreferencesProvider
import com.talviren.radio.francebleu.android.domain.settings.usecase.SettingsSecondaryDiscoverUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsSecondaryDiscoverUseCaseDefinition : Function2<Scope, ParametersHolder, SettingsSecondaryDiscoverUseCase> {
  /**
   * Only the unqualified provider binding is looked up. Values passed at resolution time are
   * ignored, and a missing binding makes resolution fail.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsSecondaryDiscoverUseCase {
      return SettingsSecondaryDiscoverUseCase(
    		scope.get(SharedPreferencesProvider::class, null, null)
      )
    }
}
