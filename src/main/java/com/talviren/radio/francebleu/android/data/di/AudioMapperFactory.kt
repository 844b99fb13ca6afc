/*
 * Declares the function shape Koin definitions take, and one such definition that wraps the
 * scope's TimberProvider in an AudioMapper.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.mapper.AudioMapper
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes the requesting scope and the resolution parameters, in Koin's definition order.
 */
typealias AudioMapperFactory = (Scope, ParametersHolder) -> AudioMapper

/**
 * This is identical to audioMapperFactory42. Each call returns a separate AudioMapper and ignores
 * the parameters.
 */
val audioMapperFactory: AudioMapperFactory = { scope, _ ->
    AudioMapper(scope.get<TimberProvider>())
}
