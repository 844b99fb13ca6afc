/*
 * Supplies Koin with a FavoritesDatastore wrapping the favorites preferences datasource resolved
 * from the requesting scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.favorite.datasource.FavoritesPreferencesDatasource
import com.talviren.radio.francebleu.android.data.favorite.datastore.FavoritesDatastore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FavoritesDatastoreFactory : Function2<Scope, ParametersHolder, FavoritesDatastore> {
    /**
     * Each invoke constructs a new datastore; whether Koin reuses one instance depends on how this
     * factory is registered.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FavoritesDatastore =
        FavoritesDatastore(
            scope.get<FavoritesPreferencesDatasource>(),
        )
}
