/*
 * Koin definition object that builds a new FranceBleuLiveMapper from two collaborators found in
 * the requesting scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.live.mapper.FranceBleuLiveMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * FranceBleuLiveMapper factory.
 */
internal object FranceBleuLiveMapperDefinition : Function2<Scope, ParametersHolder, FranceBleuLiveMapper> {
    /**
     * If two constructor parameters shared a type, both lookups would resolve the same definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FranceBleuLiveMapper {
        // Each positional scope.get() takes its requested type from the matching constructor
        // parameter, and a missing definition throws here.
        return FranceBleuLiveMapper(
            scope.get(),
            scope.get(),
        )
    }
}
