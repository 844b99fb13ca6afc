/*
 * Koin definition that builds a DebugEntryMapper, which takes no dependencies, so neither the
 * scope nor the parameters passed to invoke are read.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.screen.debug.app.mapper.DebugEntryMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DebugEntryMapperDefinition : Lambda<DebugEntryMapper>(2),
    Function2<Scope, ParametersHolder, DebugEntryMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DebugEntryMapper()
}
