// Stand-in for the SolteBex ad SDK's interstitial callback interface (members the app implements).
package com.soltebex.listener

interface MNGInterstitialListener {
    fun interstitialDidLoad()
    fun interstitialDidFail(e: Exception)
    fun interstitialDisappear()
}
