/*
 * Builds an AccessibilityRemoteConfigDatastore from the remote config datasource and Gson instance
 * that are already registered in the Koin scope, so the datastore never creates its own
 * collaborators.
 */
package com.talviren.radio.francebleu.android.data.di

import com.google.gson.Gson
import com.talviren.radio.francebleu.android.data.remoteconfig.datasource.FirebaseRemoteConfigDatasource
import com.talviren.radio.francebleu.android.data.remoteconfig.datastore.AccessibilityRemoteConfigDatastore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccessibilityRemoteConfigDatastoreDefinition : (Scope, ParametersHolder) -> AccessibilityRemoteConfigDatastore {
    /**
     * The parameter holder is not read. Each call resolves both dependencies from the scope, and
     * Koin throws if either type has no definition.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): AccessibilityRemoteConfigDatastore = AccessibilityRemoteConfigDatastore(
        firebaseRemoteConfigDatasource = scope.get<FirebaseRemoteConfigDatasource>(),
        gson = scope.get<Gson>()
    )
}
