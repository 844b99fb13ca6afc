/*
 * Builds a FavoritesPreferencesDatasource for Koin from the Android Context, a Gson instance and a
 * TimberProvider, all looked up in the resolving scope.
 */
package com.talviren.radio.francebleu.android.data.di

import android.content.Context
import com.google.gson.Gson
import com.talviren.radio.francebleu.android.data.favorite.datasource.FavoritesPreferencesDatasource
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FavoritesPreferencesDatasourceDefinition : Function2<Scope, ParametersHolder, com.talviren.radio.francebleu.android.data.favorite.datasource.FavoritesPreferencesDatasource> {
    /**
     * The three lookups run in argument order; the datasource is constructed only after all three
     * succeed, and any missing definition throws instead.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FavoritesPreferencesDatasource = FavoritesPreferencesDatasource(
        scope.get<Context>(),
        scope.get<Gson>(),
        scope.get<TimberProvider>()
    )
}
