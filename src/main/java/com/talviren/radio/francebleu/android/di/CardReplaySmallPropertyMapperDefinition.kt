/*
 * Supplies Koin with a CardReplaySmallPropertyMapper built from a duration formatter and drawable
 * resources, both taken from the calling scope; no runtime parameters are involved.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.property.CardReplaySmallPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [CardReplaySmallPropertyMapper].
 */
internal object CardReplaySmallPropertyMapperDefinition : Function2<Scope, ParametersHolder, CardReplaySmallPropertyMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CardReplaySmallPropertyMapper {
        // Both lookups are by type with no qualifier, so each dependency must be registered
        // unqualified or Koin fails to resolve it.
        return CardReplaySmallPropertyMapper(
            durationFormatter = scope.get<DurationFormatter>(),
            drawableResources = scope.get<DrawableResources>(),
        )
    }
}
