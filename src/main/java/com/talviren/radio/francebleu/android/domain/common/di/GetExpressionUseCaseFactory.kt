/*
 * Builds a GetExpressionUseCase for Koin from the ExpressionRepository available in the invoking
 * scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.expression.ExpressionRepository
import com.talviren.radio.francebleu.android.domain.expression.GetExpressionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetExpressionUseCaseFactory : Function2<Scope, ParametersHolder, GetExpressionUseCase> {
    /**
     * The lookup is by type with a null qualifier, and a missing ExpressionRepository definition
     * makes Koin throw instead of yielding null.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetExpressionUseCase(
        expressionRepository = scope.get<ExpressionRepository>(qualifier = null, parameters = null),
    )
}
