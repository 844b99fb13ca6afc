/*
 * Builds a MarkdownContentMapper from an EmbedsMapper and a TimberProvider, both resolved from the
 * Koin scope; the parameters are ignored.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.mapper.EmbedsMapper
import com.talviren.radio.francebleu.android.data.articles.mapper.MarkdownContentMapper
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

typealias MarkdownContentMapperFactory = (Scope, ParametersHolder) -> MarkdownContentMapper

/**
 * Article details need markdown content, which needs embeds, which need an article list mapper, so
 * each link must resolve.
 */
val markdownContentMapperFactory: MarkdownContentMapperFactory = { scope, _ ->
    MarkdownContentMapper(scope.get<EmbedsMapper>(), scope.get<TimberProvider>())
}
