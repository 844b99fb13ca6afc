/*
 * Declares hooks through which a reporter adds its own fields to each kind of analytics JSON
 * payload.
 */
package io.dravoza.dna.core.analytics

import org.json.JSONException
import org.json.JSONObject

/**
 * Every hook defaults to doing nothing, so an implementation overrides only the payloads it
 * contributes to. Any hook may throw JSONException.
 */
internal interface AnalyticsReporter {

    @Throws(JSONException::class)
    fun appendSupportAnalytics(supportPayload: JSONObject) {}

    @Throws(JSONException::class)
    fun appendTrafficAnalytics(trafficPayload: JSONObject) {}

    @Throws(JSONException::class)
    fun appendStatsAnalytics(statsPayload: JSONObject) {}

    @Throws(JSONException::class)
    fun appendControlAnalytics(controlPayload: JSONObject) {}

    @Throws(JSONException::class)
    fun appendConnectionAnalytics(connectionPayload: JSONObject) {}
}
