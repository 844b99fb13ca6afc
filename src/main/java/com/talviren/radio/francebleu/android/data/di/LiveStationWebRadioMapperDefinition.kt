/*
 * Stateless Koin definition object that wraps one dependency from the scope in a new
 * LiveStationWebRadioMapper on each call.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.live.mapper.LiveStationWebRadioMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * LiveStationWebRadioMapper factory.
 */
internal object LiveStationWebRadioMapperDefinition : Function2<Scope, ParametersHolder, LiveStationWebRadioMapper> {
    /**
     * A failed lookup throws from invoke, so the caller never receives a partly built mapper.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveStationWebRadioMapper {
        // One dependency is inferred from the constructor's parameter type, and parameters passed
        // at resolution time are never read.
        return LiveStationWebRadioMapper(scope.get())
    }

}
