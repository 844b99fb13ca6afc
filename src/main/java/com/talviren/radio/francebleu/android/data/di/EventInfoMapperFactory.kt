/*
 * Builds an EventInfoMapper with a TimberProvider resolved from the Koin scope; the parameters are
 * ignored.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.mapper.EventInfoMapper
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

typealias EventInfoMapperFactory = (Scope, ParametersHolder) -> EventInfoMapper

/**
 * articleDetailsMapperFactory requests an EventInfoMapper as its fourth constructor argument.
 */
val eventInfoMapperFactory: EventInfoMapperFactory = { scope, _ ->
    EventInfoMapper(scope.get<TimberProvider>())
}
