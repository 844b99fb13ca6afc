/*
 * Serves as a Koin definition that builds an OtherGestureEventMapper whenever the container
 * invokes it.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.OtherGestureEventMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OtherGestureEventMapperDefinition : Function2<Scope, ParametersHolder, OtherGestureEventMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OtherGestureEventMapper {
        // The mapper needs no dependencies, so scope and parameters stay unused.
        return OtherGestureEventMapper()
    }
}
