/*
 * Assembles an EmbedPropertyMapper from a date formatter, an image property mapper, an article
 * source mapper and drawable resources, each taken from the given Koin scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.DateFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.model.ArticleSourceMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.EmbedPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ImagePropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmbedPropertyMapperDefinition : Function2<Scope, ParametersHolder, EmbedPropertyMapper> {
    /**
     * The four lookups run on every call. If any type lacks a definition, scope.get throws and the
     * mapper is never constructed.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) =
        EmbedPropertyMapper(
            scope.get<DateFormatter>(),
            scope.get<ImagePropertyMapper>(),
            scope.get<ArticleSourceMapper>(),
            scope.get<DrawableResources>(),
        )
}
