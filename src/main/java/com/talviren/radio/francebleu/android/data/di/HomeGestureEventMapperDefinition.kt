/*
 * Serves as a Koin definition that builds a HomeGestureEventMapper, taking its RadioStationMapper
 * dependency from the scope the container passes in.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.analytic.atinternet.mapper.event.HomeGestureEventMapper
import com.talviren.radio.francebleu.android.data.station.mapper.RadioStationMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeGestureEventMapperDefinition : Function2<Scope, ParametersHolder, HomeGestureEventMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeGestureEventMapper {
        // RadioStationMapper must be resolvable from this scope, or Koin's lookup throws when this
        // definition runs.
        return HomeGestureEventMapper(
            scope.get<RadioStationMapper>(),
        )
    }
}
