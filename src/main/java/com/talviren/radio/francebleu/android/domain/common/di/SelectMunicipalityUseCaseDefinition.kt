/*
 * Builds a SelectMunicipalityUseCase whose only dependency is the scope's MunicipalityRepository.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.municipality.MunicipalityRepository
import com.talviren.radio.francebleu.android.domain.municipality.usecase.SelectMunicipalityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelectMunicipalityUseCaseDefinition : Function2<Scope, ParametersHolder, SelectMunicipalityUseCase> {
  /**
   * The parameters holder is unused, and resolution fails if no unqualified MunicipalityRepository
   * is registered in the scope.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SelectMunicipalityUseCase {
      return SelectMunicipalityUseCase(
    		scope.get(MunicipalityRepository::class, null, null)
      )
    }
}
