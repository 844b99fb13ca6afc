package com.lanrovo.cmp.manager

import com.lanrovo.cmp.listener.JsonFetcherListener
import com.lanrovo.cmp.listener.NetworkManagerListener
import com.lanrovo.cmp.utils.request.BuildURL
import com.lanrovo.cmp.utils.request.JsonFetch

/**
 * @param mListener : Listener for return JSON from manager.
 */
class NetworkingDataManager(
    private val mListener: NetworkManagerListener?, language: String,
    appId: Int, deviceId: String?
) {

    // ----------------------------------
    // region Properties
    // ----------------------------------
    private val mUrl = BuildURL(language, appId, deviceId)
    // ----------------------------------
    // endregion
    // ----------------------------------

    // ----------------------------------
    // region Public Interfaces
    // ----------------------------------
    /**
     * Fetch the current vendor list.
     */
    fun getVendorList() {
        // Each call makes a new fetch with a fresh response listener.
        JsonFetch(getMainListListener())
            .fetch(mUrl.geURL())
    }

    // ----------------------------------
    // endregion
    // ----------------------------------

    // ----------------------------------
    // region Private Interfaces
    // ----------------------------------
    /**
     * Get Main List Listener: response listener.
     */
    private fun getMainListListener(): JsonFetcherListener {
        return object : JsonFetcherListener {
            override fun onSuccess(json: String?) {
                // A null body is dropped. In that case the manager listener is never called.
                json?.let { this@NetworkingDataManager.onSuccess(it) }
            }

            override fun onFailure(msg: String?) {
                // A null message is also dropped, so no failure reaches the listener.
                msg?.let { this@NetworkingDataManager.onFailure(it) }
            }
        }
    }

    /**
     * On success: return string JSON.
     */
    private fun onSuccess(response: String) {
        mListener?.onNetworkManagerUpdateSuccess(response)
    }

    /**
     * On failure: return error message.
     */
    private fun onFailure(error: String) {
        // The message is wrapped in an Exception so the listener gets a single error type.
        mListener?.onNetworkManagerUpdateFail(Exception(error))
    }
    // ----------------------------------
    // endregion
    // ----------------------------------
}
