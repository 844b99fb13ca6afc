/*
 * Gives Koin a ShowButtonAllUseCase backed by the scope's DepartmentRepository.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.department.DepartmentRepository
import com.talviren.radio.francebleu.android.domain.department.usecase.ShowButtonAllUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShowButtonAllUseCaseDefinition : Function2<Scope, ParametersHolder, ShowButtonAllUseCase> {
  /**
   * The repository comes from its default binding, and resolution fails if it is missing. Lookup
   * parameters are ignored.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): ShowButtonAllUseCase {
      return ShowButtonAllUseCase(
    		scope.get(DepartmentRepository::class, null, null)
      )
    }
}
