/*
 * Koin definition that assembles a StationsScreenMapper from nine dependencies resolved from the
 * scope; the caller's parameters are ignored.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.screen.stations.StationsScreenMapper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StationsScreenMapperDefinition : Lambda<StationsScreenMapper>(2),
    Function2<Scope, ParametersHolder, StationsScreenMapper> {
    /**
     * The calls run in argument order; if any of the nine types lacks a definition, Koin throws
     * and no mapper is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = StationsScreenMapper(
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
        scope.get(),
    )
}
