/*
 * Builds the favorites repository from one datastore pulled out of the Koin scope, typed as the
 * domain interface.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.favorite.FavoriteRepositoryImpl
import com.talviren.radio.francebleu.android.domain.favorite.FavoriteRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for FavoriteRepositoryImpl exposed as [FavoriteRepository]
 */
internal object FavoriteRepositoryDefinition : (Scope, ParametersHolder) -> FavoriteRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FavoriteRepository {
        // If no definition exists for the datastore type, Koin throws when this runs.
        return FavoriteRepositoryImpl(
            favoritesDatastore = scope.get()
        )
    }
}
