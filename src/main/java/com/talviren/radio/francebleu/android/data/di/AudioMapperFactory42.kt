package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.articles.mapper.AudioMapper
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

typealias AudioMapperFactory42 = (Scope, ParametersHolder) -> AudioMapper

/**
 * Built the same way as audioMapperFactory, so the two yield equivalent but distinct AudioMapper
 * instances.
 */
val audioMapperFactory42: AudioMapperFactory42 = { scope, _ ->
    AudioMapper(scope.get<TimberProvider>())
}
