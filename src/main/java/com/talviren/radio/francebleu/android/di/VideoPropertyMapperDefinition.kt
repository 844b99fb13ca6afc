/*
 * Creates a VideoPropertyMapper from a markdown body provider and drawable resources resolved in
 * the given Koin scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.VideoPropertyMapper
import com.talviren.radio.francebleu.android.present.common.provider.BodyMarkdownProvider
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VideoPropertyMapperDefinition : Function2<Scope, ParametersHolder, VideoPropertyMapper> {
    /**
     * Both dependencies are resolved again on every call. A missing definition for either one
     * makes scope.get throw before construction.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        VideoPropertyMapper(
            scope.get<BodyMarkdownProvider>(),
            scope.get<DrawableResources>(),
        )
}
