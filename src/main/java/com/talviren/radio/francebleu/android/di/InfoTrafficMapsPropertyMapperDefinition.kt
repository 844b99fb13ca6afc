/*
 * Supplies Koin with an InfoTrafficMapsPropertyMapper that combines duration and distance
 * formatters with a rounded button mapper, all resolved from the calling scope.
 */
package com.talviren.radio.francebleu.android.di

import com.talviren.radio.francebleu.android.present.common.formatter.DistanceFormatter
import com.talviren.radio.francebleu.android.present.common.formatter.DurationFormatter
import com.talviren.radio.francebleu.android.present.common.mapper.property.InfoTrafficMapsPropertyMapper
import com.talviren.radio.francebleu.android.present.common.mapper.property.RoundedButtonPropertyMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of [InfoTrafficMapsPropertyMapper].
 */
internal object InfoTrafficMapsPropertyMapperDefinition : Function2<Scope, ParametersHolder, InfoTrafficMapsPropertyMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InfoTrafficMapsPropertyMapper {
        // RoundedButtonPropertyMapper is also injected into CardPlayPropertyMapper, so a change to
        // its definition affects both mappers. Any of the three types missing from the scope makes
        // this call throw.
        return InfoTrafficMapsPropertyMapper(
            durationFormatter = scope.get<DurationFormatter>(),
            distanceFormatter = scope.get<DistanceFormatter>(),
            roundedButtonPropertyMapper = scope.get<RoundedButtonPropertyMapper>(),
        )
    }
}
