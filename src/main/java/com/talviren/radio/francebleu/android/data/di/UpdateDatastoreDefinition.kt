/*
 * Builds an UpdateDatastore from the remote config datasource, a VersionInfoMapper and Gson, all
 * taken from the Koin scope it is invoked with.
 */
package com.talviren.radio.francebleu.android.data.di

import com.google.gson.Gson
import com.talviren.radio.francebleu.android.data.remoteconfig.datasource.FirebaseRemoteConfigDatasource
import com.talviren.radio.francebleu.android.data.update.datastore.UpdateDatastore
import com.talviren.radio.francebleu.android.data.update.mapper.VersionInfoMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateDatastoreDefinition : (Scope, ParametersHolder) -> UpdateDatastore {
    /**
     * No runtime parameters are read. If any of the three types lacks a definition, Koin throws at
     * this point.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): UpdateDatastore = UpdateDatastore(
        firebaseRemoteConfigDatasource = scope.get<FirebaseRemoteConfigDatasource>(),
        versionInfoMapper = scope.get<VersionInfoMapper>(),
        gson = scope.get<Gson>(),
    )
}
