/*
 * Builds the traffic info repository from four collaborators resolved from the Koin scope (two
 * data sources, a datastore and a mapper) and returns it as the domain interface.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.trafficinfo.TrafficInfoRepositoryImpl
import com.talviren.radio.francebleu.android.domain.trafficinfo.TrafficInfoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition for TrafficInfoRepositoryImpl exposed as [TrafficInfoRepository]
 */
internal object TrafficInfoRepositoryDefinition : (Scope, ParametersHolder) -> TrafficInfoRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrafficInfoRepository {
        // Each get() is typed by its parameter, and the arguments are named, so their order does
        // not matter.
        return TrafficInfoRepositoryImpl(
            trafficInfoPreferencesDatasource = scope.get(),
            tomTomTrafficDatastore = scope.get(),
            firebaseRemoteConfigDatasource = scope.get(),
            trafficInfoMapper = scope.get()
        )
    }
}
