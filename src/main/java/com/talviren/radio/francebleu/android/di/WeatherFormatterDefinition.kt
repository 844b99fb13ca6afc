/*
 * Builds a WeatherFormatter for Koin from the weather string group resolved in the calling scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.WeatherFormatter
import com.talviren.radio.francebleu.android.present.common.resource.StringResources

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [WeatherFormatter].
 */
internal object WeatherFormatterDefinition : Function2<Scope, ParametersHolder, WeatherFormatter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WeatherFormatter {
        // Resolution throws if StringResources.WeatherStrings has no definition reachable from
        // this scope.
        return WeatherFormatter(
            weatherStrings = scope.get<StringResources.WeatherStrings>(),
        )
    }
}
