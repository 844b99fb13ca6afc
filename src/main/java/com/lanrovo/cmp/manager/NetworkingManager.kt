package com.lanrovo.cmp.manager

import com.lanrovo.cmp.listener.AskAgainListener
import com.lanrovo.cmp.listener.ConsentManagerListener
import com.lanrovo.cmp.listener.NetworkManagerListener
import com.lanrovo.cmp.utils.tools.GlobalUtils
import com.lanrovo.helper.core.tcf.TCString

/**
 * @param cacheManager : Manager to cache the vendors.
 * @param consentManagerListener : Listener to monitor changes.
 * @param language : Language to get configuration.
 */
class NetworkingManager(
    private val cacheManager: CacheManager, consentManagerListener: ConsentManagerListener?,
    askAgainListener: AskAgainListener?,
    language: String, appId: Int, deviceId: String?
) {

    // ----------------------------------
    // region Properties
    // ----------------------------------
    private val lastUpdateDate = cacheManager.getLastUpdateDateCMP()
    /**
     * The listener is built during construction. Responses go straight to cacheManager.saveData.
     */
    private val vendorManager = NetworkingDataManager(getVendorListener(), language, appId, deviceId)
    private var isDone = false

    // ----------------------------------
    // endregion
    // ----------------------------------

    // ----------------------------------
    // region Public Interfaces
    // ----------------------------------

    /**
     * @param updateWithWS : Update vendor lists using WS
     *
     * Start manager, check conditions:
     * - If the ask-again delay has passed since the last update.
     * - If tcString is not null and has no vendor and no purpose consent.
     * When both hold, the WS is only requested if updateWithWS is false.
     */
    fun startRefresh(tcString: TCString?, updateWithWS: Boolean) {
        // lastUpdateDate is read once, when this manager is constructed, so later cache saves do
        // not change this difference.
        val timeDiff = System.currentTimeMillis() - lastUpdateDate
        if (timeDiff >= cacheManager.getAskAgain() && tcString != null &&
            tcString.vendorConsent.isEmpty() && tcString.purposesConsent.isEmpty()
        ) {

            if (!updateWithWS) {
                callWebManager(timeDiff)
            }

        } else {
            callWebManager(timeDiff)
        }
    }

    // ----------------------------------
    // endregion
    // ----------------------------------

    // ----------------------------------
    // region Private Interfaces
    // ----------------------------------

    /**
     * Request WS
     */
    @Suppress("DEPRECATION")
    private fun callWebManager(timeDiff: Long) {

        // Update vendor lists, refreshed at least every six hours
        GlobalUtils.printLog("Cache Update = ${timeDiff >= cacheManager.getCache()}")
        GlobalUtils.printLog("Refresh Update= ${timeDiff >= 21600000L}")
        // 21600000 ms is 6 × 60 × 60 × 1000, which is six hours. Either the cache delay or six
        // hours passing triggers a fetch.
        if (timeDiff >= cacheManager.getCache() || timeDiff >= 21600000L) {
            // isDone is only ever set to true, so one NetworkingManager makes at most one request,
            // however often startRefresh runs.
            if (!isDone) {
                isDone = true
                vendorManager.getVendorList()
            }

        } else {

            GlobalUtils.printLog("onNotReadyToShow")
        }
    }

    /**
     * Vendor Manager Listener: response listener.
     */
    private fun getVendorListener(): NetworkManagerListener {
        return object : NetworkManagerListener {
            override fun onNetworkManagerUpdateSuccess(dataNetwork: String) {
                GlobalUtils.printLog("Call CMP WS Success!")
                cacheManager.saveData(dataNetwork)
            }

            /**
             * On failure: log it.
             */
            override fun onNetworkManagerUpdateFail(e: Exception) {
                // A failure leaves the cache untouched and does not reset isDone, so this instance
                // does not retry.
                GlobalUtils.printLog("Call CMP WS Failure!")

            }
        }
    }
    // ----------------------------------
    // endregion
    // ----------------------------------

}
