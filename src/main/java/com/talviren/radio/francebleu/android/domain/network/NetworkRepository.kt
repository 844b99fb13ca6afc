package com.talviren.radio.francebleu.android.domain.network

import kotlinx.coroutines.flow.Flow

interface NetworkRepository {
    fun register()
    fun unregister()
    fun isNetworkAvailable(): Boolean
    /**
     * Star-projected, so collectors receive emitted values only as Any?.
     */
    val networkAvailableFlow: Flow<*>
}
