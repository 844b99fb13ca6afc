/*
 * Koin definition object for LocalStationMapper, the type the StationsDatastore single requests;
 * it builds a new instance around one mapper from the scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.station.mapper.LocalStationMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * LocalStationMapper factory.
 */
internal object LocalStationMapperDefinition : Function2<Scope, ParametersHolder, LocalStationMapper> {
    /**
     * Holds no state, so concurrent calls do not interfere.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocalStationMapper {
        // The mapper argument is resolved from the scope by its declared type each time this
        // factory runs.
        return LocalStationMapper(
            mapper = scope.get(),
        )
    }
}
