/*
 * Produces an ExternalLinksPropertyMapper for Koin from the web radio strings and drawable
 * resources found in the given scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ExternalLinksPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ExternalLinksPropertyMapperProvider : (Scope, ParametersHolder) -> ExternalLinksPropertyMapper {
    /**
     * Arguments are positional, so their order here must match the mapper's constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ExternalLinksPropertyMapper(
        scope.get<StringResources.WebRadioStrings>(),
        scope.get<DrawableResources>(),
    )
}
