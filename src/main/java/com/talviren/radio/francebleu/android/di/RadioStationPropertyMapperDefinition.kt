/*
 * Koin definition that builds a RadioStationPropertyMapper from three scope lookups.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.RadioStationPropertyMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RadioStationPropertyMapperDefinition : Lambda<RadioStationPropertyMapper>(2),
    Function2<Scope, ParametersHolder, RadioStationPropertyMapper> {
    /**
     * The lookups run in argument order, and a missing definition for any of them makes Koin throw
     * before the mapper exists.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = RadioStationPropertyMapper(
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
