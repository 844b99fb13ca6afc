/*
 * Builds a BiomePropertyMapper for Koin from the BiomeMapper found in the scope that invokes this
 * definition.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.model.BiomeMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.BiomePropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Dependency injection definition for [BiomePropertyMapper].
 */
internal object BiomePropertyMapperDefinition : (Scope, ParametersHolder) -> BiomePropertyMapper {
    /**
     * Koin's scope.get throws if BiomeMapper cannot be resolved, so no mapper is built in that
     * case.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = BiomePropertyMapper(
        scope.get(BiomeMapper::class),
    )
}
