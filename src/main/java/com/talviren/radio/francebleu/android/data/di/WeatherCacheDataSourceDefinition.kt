/*
 * Supplies Koin with a WeatherCacheDataSource built from its no-argument constructor, needing
 * nothing from the scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.weather.datasource.WeatherCacheDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WeatherCacheDataSourceDefinition : Function2<Scope, ParametersHolder, WeatherCacheDataSource> {
    /**
     * Makes no lookups, so no missing definition can make this resolution fail.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): WeatherCacheDataSource = WeatherCacheDataSource()
}
