/*
 * Registers LazyVerticalGridPropertyMapper with Koin. The constructor takes no arguments, so the
 * scope is never consulted.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.LazyVerticalGridPropertyMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [LazyVerticalGridPropertyMapper].
 */
internal object LazyVerticalGridPropertyMapperDefinition : Function2<Scope, ParametersHolder, LazyVerticalGridPropertyMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LazyVerticalGridPropertyMapper {
        // Each call constructs a fresh instance, and whether it is shared depends on how the
        // definition is registered.
        return LazyVerticalGridPropertyMapper()
    }
}
