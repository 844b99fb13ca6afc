/*
 * Supplies Koin with the network repository implementation, wrapping a network datastore resolved
 * from the calling scope.
 */
package com.talviren.radio.francebleu.android.data.di

import com.talviren.radio.francebleu.android.data.network.NetworkRepositoryImpl
import com.talviren.radio.francebleu.android.data.network.datastore.NetworkDatastore
import com.talviren.radio.francebleu.android.domain.network.NetworkRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NetworkRepositoryFactory : Function2<Scope, ParametersHolder, NetworkRepository> {
    /**
     * Each invocation constructs a new implementation object; whether that object is shared
     * depends on how this definition is registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): NetworkRepository =
        NetworkRepositoryImpl(
            networkDatastore = scope.get<NetworkDatastore>(),
        )
}
