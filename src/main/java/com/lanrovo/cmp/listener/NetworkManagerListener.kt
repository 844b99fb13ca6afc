/*
 * Callback pair that reports a network update as either a response string or an exception.
 */
package com.lanrovo.cmp.listener

interface NetworkManagerListener {
    fun onNetworkManagerUpdateSuccess(response : String)
    fun onNetworkManagerUpdateFail(exception: java.lang.Exception)
}
