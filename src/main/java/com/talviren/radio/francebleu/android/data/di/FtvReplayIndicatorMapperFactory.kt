/*
 * Creates an FtvReplayIndicatorMapper with no dependencies, ignoring scope and parameters;
 * ftvReplayDetailMapperFactory requests this type as its third constructor argument.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.ftvreplay.mapper.FtvReplayIndicatorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

typealias FtvReplayIndicatorMapperFactory = (Scope, ParametersHolder) -> FtvReplayIndicatorMapper

val ftvReplayIndicatorMapperFactory: FtvReplayIndicatorMapperFactory = { _, _ ->
    FtvReplayIndicatorMapper()
}
