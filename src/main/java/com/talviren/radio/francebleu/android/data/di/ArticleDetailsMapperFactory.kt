/*
 * Builds an ArticleDetailsMapper by resolving four collaborator mappers from the Koin scope it is
 * handed; the parameters argument is ignored.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.access.proximity.mapper.ArticleSourceMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.ArticleDetailsMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.EventInfoMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.MarkdownContentMapper
import com.talviren.radio.francebleu.android.data.video.VideoInfoMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes the scope to resolve from, then the caller-supplied parameters, the same shape as a Koin
 * definition.
 */
typealias ArticleDetailsMapperFactory = (Scope, ParametersHolder) -> ArticleDetailsMapper

/**
 * Constructor order is markdown, source, video, event; each get throws if the scope has no
 * definition for that type.
 */
val articleDetailsMapperFactory: ArticleDetailsMapperFactory = { scope, _ ->
    ArticleDetailsMapper(
        scope.get<MarkdownContentMapper>(),
        scope.get<ArticleSourceMapper>(),
        scope.get<VideoInfoMapper>(),
        scope.get<EventInfoMapper>()
    )
}
