/*
 * Answers network questions by reading the current type from the injected NetworkObserver on each
 * call, and writes the time spent in each network state into stats payloads. The VPN observer is
 * optional; without it, VPN is reported as disconnected with zero time.
 */
package io.dravoza.dna.core.system

import io.dravoza.dna.core.analytics.AnalyticsReporter
import io.dravoza.dna.core.context.bean.DnaBean

import org.json.JSONObject

@DnaBean
class NetworkService constructor(
        private val networkObserver: NetworkObserver,
        private val vpnObserver: VpnObserver? = null
) : AnalyticsReporter {

    fun isVpnConnected() = vpnObserver?.isVpnConnected ?: false

    val networkType: NetworkType
        get() = networkObserver.networkType

    val hasNetwork: Boolean
        get() {
            // Any type other than NONE, including ETHERNET, counts as having a network.
            return networkObserver.networkType != NetworkType.NONE
        }

    fun isOnCellularNetwork(): Boolean {
        return networkObserver.networkType == NetworkType.CELLULAR
    }

    fun isOnWifiNetwork(): Boolean {
        return networkObserver.networkType == NetworkType.WIFI
    }

    fun isOnEthernetNetwork(): Boolean = networkObserver.networkType == NetworkType.ETHERNET

    @Synchronized
    override fun appendStatsAnalytics(statsPayload: JSONObject) {
        val networkMetrics = networkObserver.networkMetrics

        with(statsPayload) {
            // WiFi and Ethernet time is reported as one total under timeSpentOnWifi.
            put("timeSpentOnWifi", networkMetrics.timeSpentOnWifiAndEthernetNetwork)
            put("timeSpentOnCellular", networkMetrics.timeSpentOnCellularNetwork)
            put("timeSpentWithoutNetwork", networkMetrics.timeSpentWithoutNetwork)
            put("timeSpentOnVpn", vpnObserver?.timeSpentOnVpn ?: 0f)
        }
    }
}
