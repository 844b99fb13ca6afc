/*
 * Builds a NotifyHomeTabChangeUseCase for Koin around the AnalyticRepository found in the
 * resolving scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.analytic.AnalyticRepository
import com.talviren.radio.francebleu.android.domain.analytic.usecase.NotifyHomeTabChangeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotifyHomeTabChangeUseCaseDefinition : Function2<Scope, ParametersHolder, NotifyHomeTabChangeUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotifyHomeTabChangeUseCase {
        // The parameters holder is ignored, so callers cannot pass a repository in; it has to be
        // registered in the scope.
        return NotifyHomeTabChangeUseCase(
            scope.get<AnalyticRepository>(),
        )
    }
}
