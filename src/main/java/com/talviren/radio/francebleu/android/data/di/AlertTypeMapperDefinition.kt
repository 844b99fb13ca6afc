/*
 * Stateless Koin definition object for AlertTypeMapper, which has no dependencies, so resolving it
 * cannot fail for lack of another definition.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.alert.AlertTypeMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * AlertTypeMapper factory.
 */
internal object AlertTypeMapperDefinition : Function2<Scope, ParametersHolder, AlertTypeMapper> {
    /**
     * Parameters are unused, and each call returns a fresh AlertTypeMapper without any scope
     * lookups.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AlertTypeMapper {
        // The mapper is built with the no-argument constructor, so there is no lookup here.
        return AlertTypeMapper()
    }
}
