/*
 * Creates a WeatherContentDaysPropertyMapper for Koin by combining the weather formatter, the
 * weather state mapper, and the weather and accessibility string groups taken from the scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.WeatherFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.model.WeatherStateMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.WeatherContentDaysPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WeatherContentDaysPropertyMapperProvider : (Scope, ParametersHolder) -> WeatherContentDaysPropertyMapper {
    /**
     * All four lookups run eagerly while the mapper is constructed, so an absent binding fails at
     * creation rather than at first use.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = WeatherContentDaysPropertyMapper(
        scope.get<WeatherFormatter>(),
        scope.get<WeatherStateMapper>(),
        scope.get<StringResources.WeatherStrings>(),
        scope.get<StringResources.AccessibilityStrings>(),
    )
}
