/*
 * Builds a WeatherApiDataSource for Koin from the WeatherApiService and the FirebaseRemoteConfig
 * instance registered in the resolving scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talviren.radio.francebleu.android.data.access.weather.WeatherApiService
import com.talviren.radio.francebleu.android.data.weather.datasource.WeatherApiDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WeatherApiDataSourceDefinition : Function2<Scope, ParametersHolder, WeatherApiDataSource> {
    /**
     * Both must have definitions; the service is resolved first, so its absence is reported before
     * any remote config problem.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): WeatherApiDataSource = WeatherApiDataSource(
        scope.get<WeatherApiService>(),
        scope.get<FirebaseRemoteConfig>()
    )
}
