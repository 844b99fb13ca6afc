/*
 * Koin definition object for LiveStationFranceBleuMetadataMapper; it takes two collaborators from
 * the requesting scope and ignores any resolution parameters.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.live.mapper.LiveStationFranceBleuMetadataMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * LiveStationFranceBleuMetadataMapper factory.
 */
internal object LiveStationFranceBleuMetadataMapperDefinition : Function2<Scope, ParametersHolder, LiveStationFranceBleuMetadataMapper> {
    /**
     * The arguments are positional, so reordering the constructor's parameters changes the type
     * each lookup requests.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveStationFranceBleuMetadataMapper {
        // Two positional lookups are each typed by their constructor slot, and a fresh instance is
        // built on every invocation.
        return LiveStationFranceBleuMetadataMapper(scope.get(), scope.get())
    }

}
