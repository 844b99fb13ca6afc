/*
 * Builds the secondary departments view model's use-case bundle, joining department search and
 * selection with click and screen tracking, all taken from the Koin scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.secondarydepartments.SecondaryDepartmentsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SecondaryDepartmentsUseCasesFactory : (Scope, ParametersHolder) -> SecondaryDepartmentsViewModel.UseCases {
  /**
   * A use case missing from the scope makes this call throw.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder) = SecondaryDepartmentsViewModel.UseCases(
    departmentSearchUseCase = scope.get(),
    secondaryDepartmentUseCase = scope.get(),
    trackClickUseCase = scope.get(),
    trackScreenUseCase = scope.get(),
    departmentSelectedUseCase = scope.get()
  )
}
