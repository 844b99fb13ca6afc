/*
 * Reads analytics from the Panama script object through the CallExecutor. The four suspend getters
 * evaluate a call, parse the returned string into a JSONObject and, on any exception, pass it to
 * handleException and return an empty JSONObject; the public analytics instead go asynchronously
 * to a callback as a raw string.
 */
package io.dravoza.dna.core.analytics

import android.webkit.ValueCallback
import io.dravoza.dna.core.js.CallExecutor
import io.dravoza.dna.core.utils.handleException
import io.dravoza.dna.core.utils.toJsonObject
import org.json.JSONObject

internal class AnalyticsHandler(private var callExecutor: CallExecutor) {

    /**
     * An empty object therefore means either no data or a failed call; the other getters behave
     * alike.
     */
    suspend fun getStatsAnalytics(): JSONObject {
        try {
            val result = callExecutor.executeString("Panama.getStatsAnalytics();")
            return result.toJsonObject()
        } catch (e: Exception) {
            handleException(e)
        }

        return JSONObject()
    }

    suspend fun getTrafficAnalytics(): JSONObject {
        try {
            val result = callExecutor.executeString("Panama.getTrafficAnalytics();")
            return result.toJsonObject()
        } catch (e: Exception) {
            handleException(e)
        }

        return JSONObject()
    }

    suspend fun getControlAnalytics(): JSONObject {
        try {
            val result = callExecutor.executeString("Panama.getControlAnalytics();")
            return result.toJsonObject()
        } catch (e: Exception) {
            handleException(e)
        }

        return JSONObject()
    }

    suspend fun getConnectionAnalytics(): JSONObject {
        try {
            val result = callExecutor.executeString("Panama.getConnectionAnalytics();")
            return result.toJsonObject()
        } catch (e: Exception) {
            handleException(e)
        }

        return JSONObject()
    }

    /**
     * Does not suspend or parse; the callback receives the string unparsed.
     */
    fun getPublicAnalytics(resultCallback: ValueCallback<String>) {
        callExecutor.postString("Panama.getPublicAnalytics();", resultCallback)
    }
}
