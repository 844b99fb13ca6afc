/*
 * Starts the Improve Digital SDK from the adapter config and reports its result as one status in a
 * cold flow. The code parses the params into ImproveDigitalInitParam and builds SDK Settings from
 * its two integer flags; enabling consent also attaches the TCF consent string read from the
 * context. The SDK callback is bridged with suspendCoroutine, so collection suspends until the SDK
 * calls back, and the mapped status is then emitted.
 */
package com.soltebex.initialization.improvedigital

import android.content.Context
import com.zalnelia.improvedigital.sdk.ImproveDigitalAds
import com.zalnelia.improvedigital.sdk.Settings
import com.zalnelia.improvedigital.sdk.initialization.AdNetworkStatus
import com.zalnelia.improvedigital.sdk.initialization.OnInitializationCompleted
import com.soltebex.config.AdapterInitConfig
import com.soltebex.enumeration.BlueStackAdapterInitializationState
import com.soltebex.initialization.AdapterInitializer
import com.soltebex.models.BlueStackAdapterStatus
import com.soltebex.util.MNGUtilsCmp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class ImproveDigitalInitializer : AdapterInitializer
{

    // Only the SDK states NOT_READY and READY map to matching states, and every other state
    // becomes UNKNOWN.
    private fun mapState(state: AdNetworkStatus.State): BlueStackAdapterInitializationState {
            val mappedState = when (state) {
                AdNetworkStatus.State.NOT_READY -> BlueStackAdapterInitializationState.NOT_READY
                AdNetworkStatus.State.READY -> BlueStackAdapterInitializationState.READY
                else -> BlueStackAdapterInitializationState.UNKNOWN
            }
            return mappedState
    }

    override fun initialize(context: Context, adapterInitConfig: AdapterInitConfig): Flow<BlueStackAdapterStatus>? = flow {
        // The parser receives the params as their toString text, and a null result means the text
        // could not be parsed into init params.
        val initParams = ImproveDigitalInitParamParser.parse(adapterInitConfig.params.toString())
        if (initParams == null) {
            emit(BlueStackAdapterStatus(BlueStackAdapterInitializationState.NOT_READY, adapterInitConfig.name, "Couldn't able to parse "+adapterInitConfig.name+" init params"))
            return@flow
        }

        val settings = Settings().apply {
            // Only the value 1 counts as true, so a flag of 2 or -1 turns the setting off.
            setCOPPACompliant(initParams.coppaCompliant == 1)
            if (initParams.checkConsent == 1) {
                setWithUserConsent(true)
                setGdprConsentString(MNGUtilsCmp.getConsentStringTCF(context))
            } else {
                setWithUserConsent(false)
            }
        }

        // If the SDK never calls back, the flow stays suspended. Resuming the same continuation a
        // second time would throw IllegalStateException.
        val status= suspendCoroutine { continuation ->
            ImproveDigitalAds.initialize(context, settings, object :
                OnInitializationCompleted {
                override fun onInitializationCompleted(status: AdNetworkStatus) {

                    // The SDK's description text becomes the status message, next to the mapped
                    // state.
                    val blueStackAdapterStatus =
                        BlueStackAdapterStatus(mapState(status.state), adapterInitConfig.name, status.description)

                    continuation.resume(blueStackAdapterStatus)
                }
            })
        }

        emit(status)
    }

}
