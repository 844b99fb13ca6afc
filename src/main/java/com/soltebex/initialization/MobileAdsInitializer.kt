/*
 * Wraps Google Mobile Ads initialization in a cold flow. Nothing starts until the flow is
 * collected, and adapterInitConfig is never read. The collector then suspends until the completion
 * callback runs. After that it emits one BlueStackAdapterStatus per SDK adapter, in the order of
 * the status map's keys.
 */
package com.soltebex.initialization

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.soltebex.config.AdapterInitConfig
import com.soltebex.enumeration.BlueStackAdapterInitializationState
import com.soltebex.models.BlueStackAdapterStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MobileAdsInitializer() : AdapterInitializer {
    override fun initialize(
        context: Context,
        adapterInitConfig: AdapterInitConfig
    ): Flow<BlueStackAdapterStatus> = flow {
        // The coroutine resumes only when MobileAds calls the completion listener, with the list
        // built there.
        emitAll(suspendCoroutine {
            val adapterStatusList = mutableListOf<BlueStackAdapterStatus>()

            MobileAds.initialize(context, OnInitializationCompleteListener { initializationStatus ->
                initializationStatus.adapterStatusMap.keys.forEach { adapterName ->
                    val adapterStatus = initializationStatus.adapterStatusMap[adapterName]!!
                    val description = adapterStatus.description
                    // Every state other than READY is reported as NOT_READY.
                    val state = if (adapterStatus.initializationState == AdapterStatus.State.READY) {
                        BlueStackAdapterInitializationState.READY
                    } else {
                        BlueStackAdapterInitializationState.NOT_READY
                    }
                    adapterStatusList.add(
                        BlueStackAdapterStatus(
                            state,
                            adapterName,
                            description
                        )
                    )
                }
                it.resume(adapterStatusList)
            })
        }.asFlow())
    }
}
