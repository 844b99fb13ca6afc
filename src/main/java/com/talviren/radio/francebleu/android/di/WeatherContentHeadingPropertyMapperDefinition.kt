/*
 * Builds WeatherContentHeadingPropertyMapper from a weather formatter, a model-level
 * WeatherStateMapper, weather and accessibility strings and drawables. Every dependency is
 * resolved from the given scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.WeatherFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.model.WeatherStateMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.WeatherContentHeadingPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A stateless function object matching Koin's definition signature.
 */
internal object WeatherContentHeadingPropertyMapperDefinition : (Scope, ParametersHolder) -> WeatherContentHeadingPropertyMapper {
    /**
     * Lookups run in the order written, and the first unresolved type throws before the mapper is
     * built. The two nested StringResources groups are looked up separately.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): WeatherContentHeadingPropertyMapper =
        WeatherContentHeadingPropertyMapper(
            weatherFormatter = scope.get<WeatherFormatter>(),
            weatherStateMapper = scope.get<WeatherStateMapper>(),
            weatherStrings = scope.get<StringResources.WeatherStrings>(),
            accessibilityStrings = scope.get<StringResources.AccessibilityStrings>(),
            drawableResources = scope.get<DrawableResources>(),
        )
}
