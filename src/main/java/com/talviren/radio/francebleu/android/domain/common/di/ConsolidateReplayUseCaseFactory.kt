/*
 * Constructs a ConsolidateReplayUseCase for Koin from the favorite and audio repositories found in
 * the given scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.episodes.AudiosRepository
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository
import com.talviren.radio.francebleu.android.domain.replay.usecase.ConsolidateReplayUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsolidateReplayUseCaseFactory : Function2<Scope, ParametersHolder, ConsolidateReplayUseCase> {
    /**
     * Both lookups pass a null qualifier and null parameters, so each picks the default definition
     * for its type, and the caller's params are not forwarded.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = ConsolidateReplayUseCase(
        favoriteRepository = scope.get<FavoriteRepository>(qualifier = null, parameters = null),
        audiosRepository = scope.get<AudiosRepository>(qualifier = null, parameters = null),
    )
}
