/*
 * Builds the replay repository from a replay data source, a stations datastore and two mappers
 * taken from the Koin scope, and exposes it as the domain interface.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.replay.ReplayRepositoryImpl
import com.talviren.radio.francebleu.android.domain.replay.ReplayRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for ReplayRepositoryImpl exposed as [ReplayRepository]
 */
internal object ReplayRepositoryDefinition : (Scope, ParametersHolder) -> ReplayRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReplayRepository {
        // Each of the four get() calls is typed by the parameter it fills.
        return ReplayRepositoryImpl(
            replayDataSource = scope.get(),
            stationsDatastore = scope.get(),
            replayMapper = scope.get(),
            radioStationMapper = scope.get()
        )
    }
}
