/*
 * Drives NetworkObserverApi21AndHigher by hand with the callbacks ConnectivityManager would
 * deliver, over the Wi-Fi and mobile networks of Robolectric's default ConnectivityManager, and
 * checks networkType after each step.
 */
package io.dravoza.dna.core.system

import android.net.ConnectivityManager
import android.net.NetworkInfo
import io.dravoza.dna.core.js.DefaultCallExecutor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The network type the SDK tells its scripts as the device's Wi-Fi and mobile networks go away. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NetworkObserverTest {

    @Test
    fun losingWifiLeavesTheMobileNetworkAndLosingBothLeavesNone() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // false sorts before true, so Wi-Fi comes first; the destructuring throws if the manager
        // lists fewer than two networks.
        val (wifi, mobile) = manager.allNetworks.sortedBy { manager.getNetworkInfo(it)!!.type != ConnectivityManager.TYPE_WIFI }
        shadowOf(manager.getNetworkInfo(wifi)).setConnectionStatus(NetworkInfo.State.CONNECTED)
        val observer = NetworkObserverApi21AndHigher(manager, BaseNetworkObserver(NetworkHandler(DefaultCallExecutor()), NetworkType.CELLULAR))
        observer.onCapabilitiesChanged(wifi, manager.getNetworkCapabilities(wifi)!!)
        assertEquals(NetworkType.WIFI, observer.networkType)

        // Each network is removed from the manager before onLost, so the manager and the callback
        // agree on which networks remain.
        shadowOf(manager).removeNetwork(wifi)
        observer.onLost(wifi)
        assertEquals(NetworkType.CELLULAR, observer.networkType)

        shadowOf(manager).removeNetwork(mobile)
        observer.onLost(mobile)
        assertEquals(NetworkType.NONE, observer.networkType)
    }
}
