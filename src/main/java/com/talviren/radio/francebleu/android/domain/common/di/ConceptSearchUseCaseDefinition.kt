/*
 * Gives Koin a ConceptSearchUseCase wired to the scope's StationRepository and ConceptRepository.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.concept.ConceptRepository
import com.talviren.radio.francebleu.android.domain.concept.usecase.ConceptSearchUseCase
import com.talviren.radio.francebleu.android.domain.station.StationRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConceptSearchUseCaseDefinition : Function2<Scope, ParametersHolder, ConceptSearchUseCase> {
  /**
   * Both lookups pass no qualifier and no parameters, so the default bindings are taken and the
   * incoming parameters holder goes unused.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ConceptSearchUseCase {
      return ConceptSearchUseCase(
    		scope.get(StationRepository::class, null, null),
    		scope.get(ConceptRepository::class, null, null)
      )
    }
}
