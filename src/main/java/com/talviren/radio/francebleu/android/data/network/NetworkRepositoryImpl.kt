/*
 * Exposes the network datastore as the domain NetworkRepository by forwarding each member
 * unchanged, so the availability flow, the register and unregister pair, and the direct
 * availability check all come from the datastore.
 */
package com.talviren.radio.francebleu.android.data.network

import com.talviren.radio.francebleu.android.data.network.datastore.NetworkDatastore
import com.talviren.radio.francebleu.android.domain.network.NetworkRepository
import kotlinx.coroutines.flow.Flow

class NetworkRepositoryImpl(
    private val networkDatastore: NetworkDatastore,
) : NetworkRepository {

    override val networkAvailableFlow: Flow<Boolean>
        get() = networkDatastore.networkAvailableStateFlow

    override fun unregister() = networkDatastore.unregister()

    override fun register() = networkDatastore.register()

    override fun isNetworkAvailable(): Boolean = networkDatastore.isNetworkAvailable()
}
