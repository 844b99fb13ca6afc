/*
 * Gives Koin a SearchStationsUseCase, whose constructor takes no arguments.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.station.usecase.SearchStationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchStationsUseCaseDefinition : Function2<Scope, ParametersHolder, SearchStationsUseCase> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): SearchStationsUseCase {
      // Nothing is read from the scope or from the parameters holder here.
      return SearchStationsUseCase(
    		
      )
    }
}
