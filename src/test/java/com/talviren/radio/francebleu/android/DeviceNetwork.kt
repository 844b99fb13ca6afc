/*
 * Shadows ConnectivityManager so that the capabilities reported for the active network also
 * include internet and validated. Other networks are returned just as the parent shadow gives
 * them.
 */
package com.talviren.radio.francebleu.android

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager

/**
 * The connected network of a device that is online: the active network has internet access and
 * the system has validated it. Robolectric's active network has neither capability, so
 * WorkManager's network constraint (NetworkType.CONNECTED) held every constrained work back.
 * Registered for every test in src/test/resources/robolectric.properties.
 */
@Implements(ConnectivityManager::class)
class DeviceNetwork : ShadowConnectivityManager() {
    @Implementation
    override fun getNetworkCapabilities(network: Network?): NetworkCapabilities? =
        super.getNetworkCapabilities(network)?.also {
            // A null network, or any network other than the active one, is left as it is; the
            // capabilities are added in place on the returned object, and adding one twice has no
            // further effect.
            if (network != null && network == getActiveNetwork()) {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            }
        }
}
