/*
 * Creates a ReplayItemPropertyMapper from the same two lookups that
 * CardReplayLargePropertyMapperDefinition uses, a DurationFormatter and DrawableResources.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.property.ReplayItemPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReplayItemPropertyMapperDefinition : (Scope, ParametersHolder) -> ReplayItemPropertyMapper {
    /**
     * The definition is separate, so changing one replay mapper's wiring leaves the other as it
     * is. Parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReplayItemPropertyMapper =
        ReplayItemPropertyMapper(
            durationFormatter = scope.get<DurationFormatter>(),
            drawableResources = scope.get<DrawableResources>(),
        )
}
