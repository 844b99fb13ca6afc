/*
 * Supplies Koin with a SongItemPropertyMapper built from the scope's ExternalLinksPropertyMapper
 * and drawable resources.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.ExternalLinksPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.SongItemPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SongItemPropertyMapperProvider : (Scope, ParametersHolder) -> SongItemPropertyMapper {
    /**
     * Whatever definition the scope has for ExternalLinksPropertyMapper is reused here, so this
     * mapper depends on that binding existing as well.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SongItemPropertyMapper(
        scope.get<ExternalLinksPropertyMapper>(),
        scope.get<DrawableResources>(),
    )
}
