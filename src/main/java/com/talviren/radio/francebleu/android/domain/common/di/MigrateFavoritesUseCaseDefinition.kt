/*
 * Koin definition that builds a MigrateFavoritesUseCase around the FavoriteRepository found in the
 * requesting scope.
 */
package com.talviren.radio.francebleu.android.domain.common.di

import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository
import com.talviren.radio.francebleu.android.domain.migration.usecase.MigrateFavoritesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MigrateFavoritesUseCaseDefinition :
    Function2<@ParameterName(name = "\$this\$single") Scope, @ParameterName(name = "it") ParametersHolder, MigrateFavoritesUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): MigrateFavoritesUseCase {
        // If no FavoriteRepository definition is registered, scope.get throws here and the use
        // case is never built.
        return MigrateFavoritesUseCase(
            scope.get<FavoriteRepository>()
        )
    }
}
