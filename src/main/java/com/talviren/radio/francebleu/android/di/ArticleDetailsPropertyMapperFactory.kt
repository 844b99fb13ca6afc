/*
 * Supplies Koin with an ArticleDetailsPropertyMapper built from six dependencies fetched from the
 * calling scope. These are the image, video and date-item property mappers, an
 * ArticleSourceMapper, drawable resources and the article string set.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.model.ArticleSourceMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ArticleDetailsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.DateItemPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.ImagePropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.VideoPropertyMapper
import com.talviren.radio.francebleu.android.present.common.resource.DrawableResources
import com.talviren.radio.francebleu.android.present.common.resource.StringResources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArticleDetailsPropertyMapperFactory : (Scope, ParametersHolder) -> ArticleDetailsPropertyMapper {

    /**
     * Each scope.get resolves by type when this factory runs. For a single definition that is the
     * first time the mapper is requested, not when the module is loaded.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        ArticleDetailsPropertyMapper(
            scope.get<ImagePropertyMapper>(),
            scope.get<ArticleSourceMapper>(),
            scope.get<VideoPropertyMapper>(),
            scope.get<DateItemPropertyMapper>(),
            scope.get<DrawableResources>(),
            scope.get<StringResources.ArticleStrings>()
        )
}
