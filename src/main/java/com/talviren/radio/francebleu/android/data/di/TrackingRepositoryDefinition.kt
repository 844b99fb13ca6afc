/*
 * Builds the tracking repository from a single configuration object resolved from the Koin scope,
 * typed as the domain interface.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.tracking.TrackingRepositoryImpl
import com.talviren.radio.francebleu.android.domain.tracking.TrackingRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for TrackingRepositoryImpl exposed as [TrackingRepository]
 */
internal object TrackingRepositoryDefinition : (Scope, ParametersHolder) -> TrackingRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrackingRepository {
        // The config type is inferred from the constructor parameter.
        return TrackingRepositoryImpl(
            kirbyConfig = scope.get()
        )
    }
}
