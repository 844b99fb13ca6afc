/*
 * Stateless Koin definition object that produces a DelayToRefreshMapper with no scope lookups, so
 * each resolution gets a separate mapper.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.live.mapper.DelayToRefreshMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DelayToRefreshMapper factory.
 */
internal object DelayToRefreshMapperDefinition : Function2<Scope, ParametersHolder, DelayToRefreshMapper> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DelayToRefreshMapper {
        // Needs nothing from the scope, so parameters are ignored and each call yields a new
        // instance.
        return DelayToRefreshMapper()
    }
}
