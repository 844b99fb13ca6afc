/*
 * Builds NewEpisodesUseCase for Koin by combining the favorite repository with the audios
 * repository, both looked up in the scope that invokes it.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.actuality.usecase.NewEpisodesUseCase
import com.talviren.radio.francebleu.android.domain.episodes.AudiosRepository
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewEpisodesUseCaseDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") ParametersHolder, NewEpisodesUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): NewEpisodesUseCase {
        // MigrateFavoritesUseCaseDefinition also takes FavoriteRepository, so both use cases
        // receive whatever instance Koin provides for that type.
        return NewEpisodesUseCase(
            scope.get<FavoriteRepository>(),
            scope.get<AudiosRepository>()
        )
    }
}
