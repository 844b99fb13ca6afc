/*
 * Builds an FtvReplayItemMapper with a TimberProvider from the Koin scope, ignoring the
 * parameters.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.ftvreplay.mapper.FtvReplayItemMapper
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

typealias FtvReplayItemMapperFactory = (Scope, ParametersHolder) -> FtvReplayItemMapper

/**
 * ftvReplayDetailMapperFactory requests this type as its first constructor argument.
 */
val ftvReplayItemMapperFactory: FtvReplayItemMapperFactory = { scope, _ ->
    FtvReplayItemMapper(scope.get<TimberProvider>())
}
