/*
 * Factory that Koin calls to obtain a GetNextArticleUseCase, backed by the NextRepository resolved
 * from the scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.next.NextRepository
import com.talviren.radio.francebleu.android.domain.next.usecase.GetNextArticleUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetNextArticleUseCaseFactory : Function2<Scope, ParametersHolder, GetNextArticleUseCase> {
    /**
     * The result is also a dependency of ConsolidateArticleDetailsUseCaseFactory, which requests
     * it from the scope by type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GetNextArticleUseCase(
        nextRepository = scope.get<NextRepository>(qualifier = null, parameters = null),
    )
}
