/*
 * Koin definition object that assembles a new HomeLiveMetadataMapper from four mappers in the
 * calling scope on each call, keeping nothing between calls.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.live.mapper.HomeLiveMetadataMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * HomeLiveMetadataMapper factory.
 */
internal object HomeLiveMetadataMapperDefinition : Function2<Scope, ParametersHolder, HomeLiveMetadataMapper> {
    /**
     * Named arguments pin each lookup to its parameter, so the order of these lines does not
     * matter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeLiveMetadataMapper {
        // The web radio mapper, the France Bleu metadata mapper, the label mapper and the
        // refresh-delay mapper must all be resolvable in this scope.
        return HomeLiveMetadataMapper(
            webRadioMetadataMapper = scope.get(),
            franceBleuMetadataMapper = scope.get(),
            labelMapper = scope.get(),
            delayToRefreshMapper = scope.get()
        )
    }
}
