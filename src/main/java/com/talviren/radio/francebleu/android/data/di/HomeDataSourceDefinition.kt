/*
 * Creates the HomeDataSource for Koin. When the app config reports a mock environment, it returns
 * a mock reading from the Application. Otherwise it returns an API implementation built from
 * ProximityApiService and LiveMetadataLogProvider. Only the chosen branch resolves its
 * dependencies, so the mock path never needs the API service registered.
 */
package com.talviren.radio.francebleu.android.data.di

import android.app.Application

import com.talviren.radio.francebleu.android.data.access.proximity.ProximityApiService
import com.talviren.radio.francebleu.android.data.appconfig.datastore.AppConfigDatastore
import com.talviren.radio.francebleu.android.data.home.datasource.HomeApiDataSource
import com.talviren.radio.francebleu.android.data.home.datasource.HomeDataSource
import com.talviren.radio.francebleu.android.data.home.datasource.HomeMockDataSource
import com.talviren.radio.francebleu.android.domain.common.provider.LiveMetadataLogProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeDataSourceDefinition : Function2<Scope, ParametersHolder, HomeDataSource> {
    /**
     * If a dependency of the chosen branch has no definition, scope.get throws when the instance
     * is built.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): HomeDataSource =
        if (scope.get<AppConfigDatastore>().isMockEnvironment()) {
            HomeMockDataSource(scope.get<Application>())
        } else {
            HomeApiDataSource(
                scope.get<ProximityApiService>(),
                scope.get<LiveMetadataLogProvider>(),
            )
        }
}
