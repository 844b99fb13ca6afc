/*
 * Supplies Koin with an AlertMapper: the object is itself the definition function and holds no
 * state.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.alert.AlertMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AlertMapper factory.
 */
internal object AlertMapperDefinition : Function2<Scope, ParametersHolder, AlertMapper> {
    /**
     * Each call builds a new AlertMapper, and the parameters holder is never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AlertMapper {
        // The single dependency is resolved by the constructor's parameter type, and the lookup
        // throws if it is unregistered.
        return AlertMapper(scope.get())
    }
}
