/*
 * Starts one initializer per config, merges their status flows and turns each single-adapter
 * status into a snapshot of every status seen so far. initializeAdapters gets an object from
 * AdapterFactory.AdapterFactoryHolder.getFactory for each provider and calls its initialize. It
 * then merges the flows, so statuses arrive in whichever order adapters finish. mapStatus records
 * each status in adapterStatuses and emits the whole set. initializeAndNotify collects that flow
 * on a Main-dispatcher scope and passes each snapshot to the listener.
 */
package com.soltebex.initialization

import android.content.Context
import android.util.Log
import com.soltebex.config.AdapterInitConfig
import com.soltebex.listener.SolteBexSDKFactoryListener
import com.soltebex.models.BlueStackAdapterStatus
import com.soltebex.models.BlueStackInitializationStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class AdaptersInitializer {

    /**
     * Keyed by provider, so a later status for the same provider replaces the earlier one; never
     * cleared, so repeated calls on one instance also report earlier results.
     */
    private val adapterStatuses: MutableMap<String, BlueStackAdapterStatus> = mutableMapOf()

    fun initializeAdapters(
        context: Context,
        adapterInitConfigs: List<AdapterInitConfig>
    ): Flow<BlueStackInitializationStatus> {

        // Example: with configs A and B, if B finishes first the snapshots are [B] then [B, A]; an
        // empty list merges no flows and emits nothing.
        return adapterInitConfigs.map { adapterInitConfig ->
            val adapter =
                AdapterFactory.AdapterFactoryHolder.getFactory(adapterInitConfig.provider)
            adapter.initialize(context, adapterInitConfig)
        }.merge()
            .mapStatus()
    }

    fun initializeAndNotify(
        context: Context,
        adapterInitConfigs: List<AdapterInitConfig>,
        listener: SolteBexSDKFactoryListener?
    ) {
        // A fresh scope per call, not tied to any caller lifecycle.
        val insta = CoroutineScope(
            Dispatchers.Main
        )
        insta.launch {
            try {
                initializeAdapters(context, adapterInitConfigs)
                    .collect(listener.asStatusCollector())

            } finally {
                // Cancels the scope once collection completes or throws, so nothing stays attached
                // to it.
                insta.cancel()
            }
        }
    }

    //region Private methods
    private fun Flow<BlueStackAdapterStatus>.mapStatus() = object : Flow<BlueStackInitializationStatus> {
        override suspend fun collect(collector: FlowCollector<BlueStackInitializationStatus>) {
            this@mapStatus.collect(object : FlowCollector<BlueStackAdapterStatus> {
                override suspend fun emit(value: BlueStackAdapterStatus) {
                    adapterStatuses[value.provider] = value

                    Log.d("AdaptersInitializer", value.provider)

                    // Copies the values into a new list so later map updates do not alter
                    // snapshots already emitted.
                    collector.emit(
                        BlueStackInitializationStatus(
                            adapterStatuses.values.toMutableList()
                        )
                    )
                }

            })
        }
    }

    private fun SolteBexSDKFactoryListener?.asStatusCollector(): FlowCollector<BlueStackInitializationStatus> {
        return object : FlowCollector<BlueStackInitializationStatus> {
            override suspend fun emit(value: BlueStackInitializationStatus) {
                // With a null listener the flow is still collected, so adapters still initialize
                // and the snapshots are dropped.
                this@asStatusCollector?.onSolteBexSDKFactoryAdapterInitializationStatus(value)
            }
        }
    }
    //endregion

    companion object {
        /**
         * Builds a new instance on each call, so instances never share status maps.
         */
        @JvmStatic
        fun getInstance(): AdaptersInitializer =
            AdaptersInitializer()
    }
}
