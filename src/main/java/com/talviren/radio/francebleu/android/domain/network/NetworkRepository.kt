package com.talviren.radio.francebleu.android.domain.network

import kotlinx.coroutines.flow.Flow

interface NetworkRepository {
    fun register()
    fun unregister()
    fun isNetworkAvailable(): Boolean
    /**
     * Emits true when a network is available, false when it is lost.
     */
    val networkAvailableFlow: Flow<Boolean>
}
