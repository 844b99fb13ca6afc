/*
 * Koin definition that builds an AntennaPropertyMapper, taking its one dependency from the Scope
 * that resolves it.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.AntennaPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AntennaPropertyMapperDefinition :
    Function2<Scope, ParametersHolder, AntennaPropertyMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AntennaPropertyMapper {
        // The type that scope.get() looks up comes from the constructor parameter, and Koin throws
        // if that type has no registered definition.
        return AntennaPropertyMapper(
            scope.get(),
        )
    }
}
