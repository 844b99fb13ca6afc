/*
 * Builds an EngageInteractionMapper around an EngageInteractionTypeMapper resolved from the Koin
 * scope, ignoring the parameters.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.engage.EngageInteractionMapper
import com.talviren.radio.francebleu.android.data.engage.EngageInteractionTypeMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

typealias EngageInteractionMapperFactory = (Scope, ParametersHolder) -> EngageInteractionMapper

/**
 * If no EngageInteractionTypeMapper definition is reachable from the scope, the get call throws.
 */
val engageInteractionMapperFactory: EngageInteractionMapperFactory = { scope, _ ->
    EngageInteractionMapper(scope.get<EngageInteractionTypeMapper>())
}
