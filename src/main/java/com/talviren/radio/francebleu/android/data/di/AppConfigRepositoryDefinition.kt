/*
 * Supplies the domain app-config repository to Koin: given a scope, it fetches the config
 * datastore and passes it to the data-layer implementation.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.appconfig.AppConfigRepositoryImpl
import com.talviren.radio.francebleu.android.data.appconfig.datastore.AppConfigDatastore
import com.talviren.radio.francebleu.android.domain.appconfig.AppConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AppConfigRepositoryDefinition : (Scope, ParametersHolder) -> AppConfigRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): AppConfigRepository {
        // Koin throws here if no AppConfigDatastore definition can be reached from this scope.
        return AppConfigRepositoryImpl(scope.get<AppConfigDatastore>())
    }
}
