// Stand-in for the SolteBex ad SDK's SolteBexFactory (interstitial loading and display). Ad networks
// are not rebuilt here: only the members the app calls, and every interstitial request answers
// "no fill" through the listener.
package com.soltebex

import android.app.Activity
import com.soltebex.listener.MNGInterstitialListener
import com.soltebex.listener.SolteBexSDKFactoryListener

class SolteBexFactory(private val activity: Activity) {

    var timeOut: Int = 0
    var placementId: String? = null
    var interstitialListener: MNGInterstitialListener? = null

    /** No request is ever in flight: each load answers at once. */
    val isBusy: Boolean
        get() = false

    fun loadInterstitial(cache: Boolean) {
        interstitialListener?.interstitialDidFail(Exception("No fill for $placementId"))
    }

    /** Nothing was loaded, so there is nothing to show. */
    fun displayInterstitial() {}

    fun releaseMemory() {
        interstitialListener = null
    }

    companion object {
        private var initialized = false
        private var debugMode = false
        private var factoryListener: SolteBexSDKFactoryListener? = null

        @JvmStatic
        fun setDebugModeEnabled(enabled: Boolean) {
            debugMode = enabled
        }

        /** There is no network to reach: initialization finishes at once. */
        @JvmStatic
        fun initialize(activity: Activity, appId: String) {
            initialized = true
            factoryListener?.onSolteBexSDKFactoryDidFinishInitializing()
        }

        @JvmStatic
        fun isInitialized(): Boolean = initialized

        @JvmStatic
        fun setSolteBexSDKFactoryListener(listener: SolteBexSDKFactoryListener?) {
            factoryListener = listener
        }
    }
}
