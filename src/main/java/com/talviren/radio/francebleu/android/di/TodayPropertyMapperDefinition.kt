/*
 * Builds a TodayPropertyMapper for Koin by resolving two formatters, two mappers and the
 * accessibility strings from the invoking scope, in constructor order.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.DateFormatter
import com.talviren.radio.francebleu.android.present.common.formatter.WeatherFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.property.BiomePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.InformationButtonMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.TodayPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Dependency injection definition for [TodayPropertyMapper].
 */
internal object TodayPropertyMapperDefinition : (Scope, ParametersHolder) -> TodayPropertyMapper {
    /**
     * BiomePropertyMapperDefinition builds the BiomePropertyMapper type requested here, so when it
     * backs this lookup, a BiomeMapper is resolved too. Any missing type in that chain makes Koin
     * throw, and no TodayPropertyMapper is produced.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = TodayPropertyMapper(
        scope.get(DateFormatter::class),
        scope.get(WeatherFormatter::class),
        scope.get(InformationButtonMapper::class),
        scope.get(BiomePropertyMapper::class),
        scope.get(StringResources.AccessibilityStrings::class),
    )
}
