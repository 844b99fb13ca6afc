/*
 * Koin definition that builds a RoundedButtonPropertyMapper from three dependencies resolved out
 * of the Scope. Call-time parameters are not read.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.RoundedButtonPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RoundedButtonPropertyMapperDefinition : Function2<Scope, ParametersHolder, RoundedButtonPropertyMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): RoundedButtonPropertyMapper {
        // Each type is inferred from its constructor position, and a missing Koin definition for
        // any of them makes this call throw.
        return RoundedButtonPropertyMapper(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
