/*
 * Creates an EngageInteractionTypeMapper with no dependencies, ignoring scope and parameters; it
 * is the only dependency engageInteractionMapperFactory resolves.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.engage.EngageInteractionTypeMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

typealias EngageInteractionTypeMapperFactory = (Scope, ParametersHolder) -> EngageInteractionTypeMapper

val engageInteractionTypeMapperFactory: EngageInteractionTypeMapperFactory = { _, _ ->
    EngageInteractionTypeMapper()
}
