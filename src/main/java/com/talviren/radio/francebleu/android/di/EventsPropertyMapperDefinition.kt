/*
 * Builds an EventsPropertyMapper for Koin. Its one constructor argument is resolved from the Scope
 * by the parameter's declared type, and the ParametersHolder is ignored.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.mapper.property.EventsPropertyMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventsPropertyMapperDefinition : Function2<Scope, ParametersHolder, EventsPropertyMapper> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): EventsPropertyMapper = EventsPropertyMapper(
        scope.get(),
    )
}
