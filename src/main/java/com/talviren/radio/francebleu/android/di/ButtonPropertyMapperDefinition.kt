/*
 * Koin definition that builds a ButtonPropertyMapper from three dependencies found in the
 * resolving Scope. Parameters passed at call time are not used.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ButtonPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ButtonPropertyMapperDefinition : Function2<Scope, ParametersHolder, ButtonPropertyMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ButtonPropertyMapper {
        // Each scope.get() takes its type from the constructor parameter in the same position,
        // following the order the parameters are declared in.
        return ButtonPropertyMapper(
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
