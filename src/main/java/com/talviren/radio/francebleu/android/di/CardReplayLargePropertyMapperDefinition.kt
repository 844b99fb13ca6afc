/*
 * Creates a CardReplayLargePropertyMapper from a DurationFormatter and DrawableResources resolved
 * from the scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.property.CardReplayLargePropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Stateless, so the same object can back repeated resolutions safely.
 */
internal object CardReplayLargePropertyMapperDefinition : (Scope, ParametersHolder) -> CardReplayLargePropertyMapper {
    /**
     * Call-time parameters are unused, and a missing binding for either dependency makes scope.get
     * throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CardReplayLargePropertyMapper =
        CardReplayLargePropertyMapper(
            durationFormatter = scope.get<DurationFormatter>(),
            drawableResources = scope.get<DrawableResources>(),
        )
}
