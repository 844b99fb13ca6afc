/*
 * Builds an ArticlePropertyMapper from four collaborators taken from the Koin scope it is invoked
 * in, so that this object can be used as the Koin definition for that mapper.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.DateFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticlePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticleSourcePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticleTypePropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its Function2<Scope, ParametersHolder, T> shape matches a Koin definition (a scope receiver plus
 * injection parameters), but any parameters passed in are ignored.
 */
internal object ArticlePropertyMapperDefinition : Function2<Scope, ParametersHolder, ArticlePropertyMapper> {
    /**
     * Each get call passes a null qualifier and null parameters, so the default binding for each
     * type is used, and a type with no binding makes Koin throw here.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ArticlePropertyMapper(
        scope.get<DateFormatter>(null, null),
        scope.get<ArticleSourcePropertyMapper>(null, null),
        scope.get<ArticleTypePropertyMapper>(null, null),
        scope.get<DrawableResources>(null, null),
    )
}
