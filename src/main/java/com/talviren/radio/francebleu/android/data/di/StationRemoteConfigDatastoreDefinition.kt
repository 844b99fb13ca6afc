/*
 * Builds a StationRemoteConfigDatastore from three collaborators taken from the Koin scope: the
 * remote config datasource, Gson, and the domain-layer TimberProvider.
 */
package com.talviren.radio.francebleu.android.data.di

import com.google.gson.Gson
import com.talviren.radio.francebleu.android.data.remoteconfig.datasource.FirebaseRemoteConfigDatasource
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.StationRemoteConfigDatastore
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StationRemoteConfigDatastoreDefinition : (Scope, ParametersHolder) -> StationRemoteConfigDatastore {
    /**
     * The object has the (Scope, ParametersHolder) function shape that Koin definitions accept.
     * The holder is unused, and all three types must be registered or resolution throws.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): StationRemoteConfigDatastore = StationRemoteConfigDatastore(
        firebaseRemoteConfigDatasource = scope.get<FirebaseRemoteConfigDatasource>(),
        gson = scope.get<Gson>(),
        timberProvider = scope.get<TimberProvider>(),
    )
}
