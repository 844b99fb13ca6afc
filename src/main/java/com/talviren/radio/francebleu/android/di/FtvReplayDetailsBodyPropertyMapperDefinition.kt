/*
 * Koin definition that assembles a FtvReplayDetailsBodyPropertyMapper from seven dependencies
 * resolved out of the Scope. Call-time parameters are not used.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.FtvReplayDetailsBodyPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FtvReplayDetailsBodyPropertyMapperDefinition :
    Function2<Scope, ParametersHolder, FtvReplayDetailsBodyPropertyMapper> {
    /**
     * Each scope.get() resolves the type of the constructor parameter in the same position.
     * Reordering the parameters needs no change here, but adding one needs another call, and a
     * type with no Koin definition makes resolution throw.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): FtvReplayDetailsBodyPropertyMapper =
        FtvReplayDetailsBodyPropertyMapper(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
