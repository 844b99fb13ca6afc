/*
 * Builds a WeatherContentHourCardPropertyMapper for Koin by resolving a weather formatter, a
 * weather state mapper and the weather string set from the invoking scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.WeatherFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.model.WeatherStateMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.WeatherContentHourCardPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Dependency injection definition for [WeatherContentHourCardPropertyMapper].
 */
internal object WeatherContentHourCardPropertyMapperDefinition : (Scope, ParametersHolder) -> WeatherContentHourCardPropertyMapper {
    /**
     * Each call runs three fresh lookups. The arguments are positional, so reordering the lookups
     * would hand the constructor mismatched types.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = WeatherContentHourCardPropertyMapper(
        scope.get(WeatherFormatter::class),
        scope.get(WeatherStateMapper::class),
        scope.get(StringResources.WeatherStrings::class),
    )
}
