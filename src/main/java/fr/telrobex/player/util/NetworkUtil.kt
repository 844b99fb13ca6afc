/*
 * Answers connectivity questions for the player: whether an active network exists, which transport
 * it uses as a fixed string, whether an HTTP probe gets a 204 without being redirected, and
 * whether a player error code belongs to a network or HTTP data-source group. The public
 * connectivity methods get the ConnectivityManager from the given Context. They then branch on
 * DeviceUtil.hasMarshmallow() between the Network/NetworkCapabilities path and the deprecated
 * NetworkInfo path. The object holds no mutable state of its own, but the cookie helper changes
 * the process-wide CookieHandler default.
 */
package fr.telrobex.player.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.util.logger.Log
import java.io.IOException
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpURLConnection
import java.net.URL

@InternalApi
object NetworkUtil {

    private val LOG_TAG = NetworkUtil::class.java.simpleName

    /**
     * These four strings are the only values getConnectionType returns, and isWifiConnected
     * compares against NETWORK_WIFI.
     */
    private const val NETWORK_WIFI = "wifi"
    private const val NETWORK_MOBILE = "mobile"
    private const val NETWORK_UNKNOWN = "unknown"
    private const val NETWORK_NOT_CONNECTED = "not_connected"
    private const val RESPONSE_204 = 204
    /**
     * Both timeouts are in milliseconds, so the probe can block for about 10 s to connect plus 10
     * s to read.
     */
    private const val TIMEOUT_CONNECT = 10000
    private const val TIMEOUT_READ = 10000
    /**
     * With integer division, a status code divided by RESPONSE_DIVIDER gives its class digit: 404
     * / 100 = 4 matches RESPONSE_4XX, and 503 / 100 = 5 matches RESPONSE_5XX.
     */
    const val RESPONSE_DIVIDER = 100
    const val RESPONSE_2XX = 2
    const val RESPONSE_4XX = 4
    const val RESPONSE_403 = 403
    const val RESPONSE_5XX = 5

    /**
     * Detect if we are in a connected and portal free network
     * @return true if connected and no portal detected, false otherwise
     */
    @JvmStatic
    fun isConnectedNoRedirect(): Boolean {
        // Declared outside the try so the finally block can disconnect it even when opening or
        // reading fails.
        var urlc: HttpURLConnection? = null
        return try {
            urlc = URL("http://clients3.google.com/generate_204").openConnection() as HttpURLConnection
            // Redirects are not followed, so a 3xx answer is seen as that code rather than as the
            // redirect target's response, and the check returns false.
            urlc.instanceFollowRedirects = false
            urlc.connectTimeout = TIMEOUT_CONNECT
            urlc.readTimeout = TIMEOUT_READ
            urlc.useCaches = false
            // Reading inputStream sends the request, and for an error status it throws
            // IOException, which the catch turns into false. This is blocking network I/O, so it
            // must run off the main thread.
            urlc.inputStream
            urlc.responseCode == RESPONSE_204
        } catch (e: IOException) {
            Log.w(LOG_TAG, "Walled garden check - probably not a portal: exception " + e)
            false
        } finally {
            urlc?.disconnect()
        }
    }

    /**
     * Enable default [CookieHandler] if needed with all cookies accepted
     */
    fun enabledDefaultCookieManager() {
        // A manager is installed only when no default exists, so an existing handler and its
        // policy are kept. The ACCEPT_ALL manager installed here applies process-wide.
        if (CookieHandler.getDefault() == null) {
            val cookieManager = CookieManager()
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL)
            CookieHandler.setDefault(cookieManager)
        }
    }

    /**
     * Retrieve connection type (mobile, wifi, unknown, not connected)
     * @return Connection type
     */
    @JvmStatic
    fun getConnectionType(context: Context): String {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // API 23 and above use the Network-based path and older levels use NetworkInfo; both
        // return one of the four type strings.
        return if (DeviceUtil.hasMarshmallow())  getConnectionTypeApi23(connectivityManager)
        else getConnectionTypeBelowApi23(connectivityManager)
    }

    /**
     * Network is connected
     * @return true if connected, false otherwise
     */
    @JvmStatic
    fun isConnected(context: Context) : Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (DeviceUtil.hasMarshmallow()) isConnectedApi23(connectivityManager)
        else isConnectedBelowApi23(connectivityManager)
    }

    @Suppress("DEPRECATION")
    private fun isConnectedBelowApi23(connectivityManager: ConnectivityManager) : Boolean {
        return connectivityManager.activeNetworkInfo?.isConnected ?: false
    }

    @SuppressLint("NewApi")
    private fun isConnectedApi23(connectivityManager: ConnectivityManager) : Boolean {
        // Only checks that an active network exists, not that it reaches the internet;
        // isConnectedNoRedirect is the method that probes that.
        return connectivityManager.activeNetwork != null
    }

    @SuppressLint("NewApi")
    private fun getConnectionTypeApi23(connectivityManager: ConnectivityManager) : String {
        if (!isConnectedApi23(connectivityManager)) return NETWORK_NOT_CONNECTED
        // Capabilities can be null if the network is lost after the check, and both tests then
        // fail, giving unknown. Cellular is tested first, so a network reporting both cellular and
        // Wi-Fi is reported as mobile.
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true) return NETWORK_MOBILE
        if (networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true) return NETWORK_WIFI
        return NETWORK_UNKNOWN
    }

    @Suppress("DEPRECATION")
    private fun getConnectionTypeBelowApi23(connectivityManager: ConnectivityManager) : String {
        if (!isConnectedBelowApi23(connectivityManager)) return NETWORK_NOT_CONNECTED
        // The !! relies on the preceding check having found a non-null activeNetworkInfo. Any type
        // other than mobile or Wi-Fi maps to unknown.
        return when (connectivityManager.activeNetworkInfo!!.type) {
            ConnectivityManager.TYPE_MOBILE -> NETWORK_MOBILE
            ConnectivityManager.TYPE_WIFI -> NETWORK_WIFI
            else -> NETWORK_UNKNOWN
        }
    }

    /**
     * Retrieve if the current connection is wifi
     *
     * @return true if wifi is connected, false otherwise
     */
    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {
        return NETWORK_WIFI == getConnectionType(context)
    }

    @JvmStatic
    fun isNetworkErrorCode(errorCode: Int): Boolean {
        // The list is built on each call and matched by numeric code, so any code outside these
        // four errors yields false.
        return listOf(
            FtvPlayerError.NetworkAccessUnresolvedError,
            FtvPlayerError.NetworkAccessTimeout,
            FtvPlayerError.NetworkAccessRedirectError,
            FtvPlayerError.NetworkAccessUnknownHostError
        ).any { it.code == errorCode }
    }

    @JvmStatic
    fun isHttpDataSourceErrorCode(errorCode: Int): Boolean {
        return listOf(
            FtvPlayerError.HttpDataSourceExceptionOpen,
            FtvPlayerError.HttpDataSourceExceptionRead,
            FtvPlayerError.HttpDataSourceExceptionClose
        ).any { it.code == errorCode }
    }
}
