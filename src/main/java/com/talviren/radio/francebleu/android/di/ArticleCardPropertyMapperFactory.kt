/*
 * Builds an ArticleCardPropertyMapper for Koin by fetching its five collaborators from the
 * resolving scope. These are a date formatter, the source, image and type property mappers, and
 * drawable resources.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.DateFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticleCardPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticleSourcePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticleTypePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ImagePropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArticleCardPropertyMapperFactory : (Scope, ParametersHolder) -> ArticleCardPropertyMapper {

    /**
     * Arguments are passed by position, so they must follow the ArticleCardPropertyMapper
     * constructor order. Any type without a reachable definition makes scope.get throw when this
     * runs.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        ArticleCardPropertyMapper(
            scope.get<DateFormatter>(),
            scope.get<ArticleSourcePropertyMapper>(),
            scope.get<ImagePropertyMapper>(),
            scope.get<ArticleTypePropertyMapper>(),
            scope.get<DrawableResources>()
        )
}
