/*
 * Creates the FtvReplayDataSource for Koin. It picks a mock built on the Application or an API
 * implementation that wraps ProximityFtvReplayDatasource. As a Function2 over Scope and
 * ParametersHolder, it has the shape of a Koin definition lambda, so the object can be registered
 * directly.
 */
package com.talviren.radio.francebleu.android.data.di

import android.app.Application

import com.talviren.radio.francebleu.android.data.appconfig.datastore.AppConfigDatastore
import com.talviren.radio.francebleu.android.data.ftvreplay.datasource.FtvReplayApiDataSource
import com.talviren.radio.francebleu.android.data.ftvreplay.datasource.FtvReplayDataSource
import com.talviren.radio.francebleu.android.data.ftvreplay.datasource.FtvReplayMockDataSource
import com.talviren.radio.francebleu.android.data.ftvreplay.datasource.ProximityFtvReplayDatasource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FtvReplayDataSourceDefinition :
    Function2<Scope, ParametersHolder, FtvReplayDataSource> {
    /**
     * The mock flag is read on each call, so the config at creation time decides which type is
     * built.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): FtvReplayDataSource =
        if (scope.get<AppConfigDatastore>().isMockEnvironment()) {
            FtvReplayMockDataSource(scope.get<Application>())
        } else {
            FtvReplayApiDataSource(scope.get<ProximityFtvReplayDatasource>())
        }
}
