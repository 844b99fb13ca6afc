/*
 * Creates the weather repository implementation for Koin around a weather datastore resolved from
 * the invoking scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.weather.WeatherRepositoryImpl
import com.talviren.radio.francebleu.android.data.weather.datastore.WeatherDatastore
import com.talviren.radio.francebleu.android.domain.weather.WeatherRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WeatherRepositoryFactory : Function2<Scope, ParametersHolder, WeatherRepository> {
    /**
     * This factory ignores params, and resolution fails with a Koin exception if no weather
     * datastore definition exists.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): WeatherRepository =
        WeatherRepositoryImpl(weatherDatastore = scope.get<WeatherDatastore>())
}
