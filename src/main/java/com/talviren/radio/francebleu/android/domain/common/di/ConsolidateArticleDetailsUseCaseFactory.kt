/*
 * Supplies Koin with a way to build ConsolidateArticleDetailsUseCase, pulling a
 * GetNextArticleUseCase and the RemoteConfigRepository from the scope it is invoked in.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.articles.usecase.ConsolidateArticleDetailsUseCase
import com.talviren.radio.francebleu.android.domain.next.usecase.GetNextArticleUseCase
import com.talviren.radio.francebleu.android.domain.remoteconfig.RemoteConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsolidateArticleDetailsUseCaseFactory : Function2<Scope, ParametersHolder, ConsolidateArticleDetailsUseCase> {
    /**
     * Arguments are evaluated top to bottom, so the next-article use case is resolved, and
     * possibly constructed through its own definition, before the remote config repository is
     * looked up.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ConsolidateArticleDetailsUseCase(
        nextArticleUseCase = scope.get<GetNextArticleUseCase>(qualifier = null, parameters = null),
        remoteConfigRepository = scope.get<RemoteConfigRepository>(qualifier = null, parameters = null),
    )
}
