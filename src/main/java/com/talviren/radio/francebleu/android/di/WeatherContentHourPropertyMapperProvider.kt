/*
 * Produces a WeatherContentHourPropertyMapper for Koin from the scope's hour card property mapper
 * and weather strings.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.WeatherContentHourCardPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.WeatherContentHourPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WeatherContentHourPropertyMapperProvider : (Scope, ParametersHolder) -> WeatherContentHourPropertyMapper {
    /**
     * The card mapper is resolved rather than built here, so the hour mapper uses whichever
     * instance the scope's definition provides.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = WeatherContentHourPropertyMapper(
        scope.get<WeatherContentHourCardPropertyMapper>(),
        scope.get<StringResources.WeatherStrings>(),
    )
}
