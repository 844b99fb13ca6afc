/*
 * Turns JSON response bodies into activation rules, injected configuration and an availability
 * zone path. parseActivationRules reads the activator reply and hands each nested section to a
 * private helper. Missing required keys raise IllegalArgumentException, while optional sections
 * fall back to fixed defaults.
 */
package io.dravoza.dna.core.context.loader

import io.dravoza.dna.core.http.circuitbreaker.InvalidResponseBodyException
import io.dravoza.dna.core.utils.merge
import io.dravoza.dna.core.utils.parseConfigurations
import org.json.JSONException
import org.json.JSONObject

fun parseActivationRules(responseBody: JSONObject): ActivationRules {

    // A missing flag reads as true.
    val bypassed = responseBody.optBoolean("bypassed", true)

    // optString with a null fallback returns null for an absent key, and the elvis turns that into
    // an exception, so peerId and token are mandatory.
    val peerId = responseBody.optString("peerId", null)
        ?: throw IllegalArgumentException("Invalid activator response body. key \"peerId\" not found")

    val token = responseBody.optString("token", null)
        ?: throw IllegalArgumentException("Invalid activator response body. key \"token\" not found")

    return ActivationRules(
        bypassed,
        parseBackendPaths(responseBody),
        parsePropertyParameters(responseBody),
        parseBackendCounts(responseBody),
        peerId,
        token
    )
}

/**
 * The backendPaths object and all three of its paths are required; the exception names whichever
 * key is missing.
 */
private fun parseBackendPaths(json: JSONObject): BackendPaths {
    return json.optJSONObject("backendPaths")?.let { jsonProperty ->

        val trackerPath = jsonProperty.optString("trackerPath", null)
            ?: throw IllegalArgumentException("Invalid activator response body. key \"trackerPath\" not found")

        val signalingPath = jsonProperty.optString("signalingPath", null)
            ?: throw IllegalArgumentException("Invalid activator response body. key \"signalingPath\" not found")

        val klaraPath = jsonProperty.optString("klaraPath", null)
            ?: throw IllegalArgumentException("Invalid activator response body. key \"klaraPath\" not found")

        BackendPaths(trackerPath, signalingPath, klaraPath)

    } ?: throw IllegalArgumentException("Invalid activator response body. key \"backendPaths\" not found")
}

/**
 * Fields without an explicit fallback take org.json defaults, such as false for booleans and NaN
 * for superSeederRatio. With no section at all, a fixed instance is built that keeps the same
 * network flags: no cellular upload, everything else allowed.
 */
private fun parsePropertyParameters(json: JSONObject): CustomerProperties {
    return json.optJSONObject("propertyParameters")?.let { jsonPropertyParameters ->
        CustomerProperties(
            jsonPropertyParameters.optString("name"),
            jsonPropertyParameters.optBoolean("detectRangeRequest"),
            jsonPropertyParameters.optBoolean("mobileBrowserEnabled"),
            jsonPropertyParameters.optDouble("activationRatio", 0.0),
            jsonPropertyParameters.optBoolean("ssaiEnabled"),
            jsonPropertyParameters.optString("ssaiProvider"),
            "",
            jsonPropertyParameters.optDouble("superSeederRatio"),
            jsonPropertyParameters.optBoolean("cellularOtherUpload", false),
            jsonPropertyParameters.optBoolean("cellularOtherDownload", true),
            jsonPropertyParameters.optBoolean("wifiEthernetUpload", true),
            jsonPropertyParameters.optBoolean("wifiEthernetDownload", true),
            jsonPropertyParameters.optJSONObject("ssaiOptions")
        )
    } ?: CustomerProperties(null, null, null, 0.0, null, null, "", null, false, true, true, true, null)
}

/**
 * Absent counts mean not activated and quota reached, whether a field or the whole object is
 * missing.
 */
private fun parseBackendCounts(json: JSONObject): BackendCounts {
    return json.optJSONObject("backendCounts")?.let { jsonBackendCounts ->
        BackendCounts(
            jsonBackendCounts.optBoolean("contentActivated", false),
            jsonBackendCounts.optBoolean("usageQuotaReached", true)
        )
    } ?: BackendCounts(false, true)
}

@Throws(JSONException::class)
internal fun parseInjectedConf(responseBody: JSONObject): InjectedConf {
    // Absent sections become empty objects, so the steps below need no null checks.
    val injectedConfAndroidSdk = responseBody.optJSONObject("and-sdk")?.optJSONObject("config") ?: JSONObject()
    val injectedConfPeerAgent = responseBody.optJSONObject("peer-agent") ?: JSONObject()

    val nativeConf = NativeConf().also { injectedConfAndroidSdk.parseConfigurations(it) }
    // optJSONObject returns the nested object itself, so this removes NATIVE from the response
    // body before the merge, keeping that block out of peerAgentConfiguration.
    injectedConfPeerAgent.optJSONObject("config")?.remove("NATIVE")
    nativeConf.peerAgentConfiguration.merge(injectedConfPeerAgent)

    // Each label falls back to UNDEFINED when its config or its CONF_LABEL key is missing.
    val injectedConfLabelPeerAgent = injectedConfPeerAgent.optJSONObject("config")?.optString("CONF_LABEL", "UNDEFINED") ?: "UNDEFINED"
    val injectedConfLabelAndroidSdk = injectedConfAndroidSdk.optString("CONF_LABEL", "UNDEFINED") ?: "UNDEFINED"

    return InjectedConf(injectedConfLabelPeerAgent, injectedConfLabelAndroidSdk, nativeConf)
}

@Throws(InvalidResponseBodyException::class)
fun parseAvailabilityZone(responseBody: JSONObject): String {
    // A missing key yields a blank value, so absent and whitespace-only paths both throw; "
    // zone-a " returns "zone-a".
    val path = responseBody.optString("path").trim()

    if (path.isBlank()) {
        throw InvalidResponseBodyException("Missing availability zone from response body=$responseBody")
    } else {
        return path
    }
}

/**
 * Without a distinct JVM name, this extension and the top-level function would compile to the same
 * static signature.
 */
@JvmName("parseAvailabilityZoneOf")
fun JSONObject.parseAvailabilityZone(): String = parseAvailabilityZone(this)
