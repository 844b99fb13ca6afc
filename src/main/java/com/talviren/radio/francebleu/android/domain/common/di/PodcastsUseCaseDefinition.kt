/*
 * Builds a PodcastsUseCase for Koin with the PodcastsRepository found in the resolving scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.podcasts.PodcastsRepository
import com.talviren.radio.francebleu.android.domain.podcasts.usecase.PodcastsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PodcastsUseCaseDefinition : Function2<Scope, ParametersHolder, PodcastsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PodcastsUseCase {
        // The parameters holder is ignored, so the repository must be registered in Koin.
        return PodcastsUseCase(
            scope.get<PodcastsRepository>(),
        )
    }
}
