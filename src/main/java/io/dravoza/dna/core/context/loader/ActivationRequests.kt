/*
 * Issues the three backend calls of activation: availability zone lookup, activation rules and
 * injected configuration. Each caller creates a retry backoff sequence and hands a request plus a
 * response handler to the circuit-breaker helpers, whose returned Result carries either the parsed
 * value or the failure. Handlers accept HTTP 200, parse the body as JSON with the matching parser,
 * and wrap any parse failure in InvalidResponseBodyException. The activation and injected-conf
 * requests are built from SessionInformation and from the backend URL held by DnaCoroutineContext,
 * so they need that element in the coroutine context.
 */
package io.dravoza.dna.core.context.loader

import android.os.Build

import io.dravoza.dna.core.State
import io.dravoza.dna.core.backend.buildAvailabilityZoneRequest
import io.dravoza.dna.core.context.DnaCoroutineContext
import io.dravoza.dna.core.context.config.SessionInformation
import io.dravoza.dna.core.http.circuitbreaker.InvalidResponseBodyException
import io.dravoza.dna.core.http.circuitbreaker.UnexpectedResponseCodeException
import io.dravoza.dna.core.http.circuitbreaker.endlessSequence
import io.dravoza.dna.core.http.circuitbreaker.executeHttpRequest
import io.dravoza.dna.core.http.circuitbreaker.executeZonedHttpRequest
import io.dravoza.dna.core.utils.addPathSegment
import io.dravoza.dna.core.utils.loadBodyString

import kotlin.coroutines.coroutineContext

import okhttp3.Call
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import org.json.JSONObject

/**
 * Content type for the POST bodies built below.
 */
val JSON = MediaType.parse("application/json")

///////////////////////////////////////////////////////////////////////////
// AZ Request
///////////////////////////////////////////////////////////////////////////

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun Call.Factory.loadAvailabilityZone(information: SessionInformation) {
    // Endless backoff sequence used between retries
    val backoffSequence = endlessSequence(10000L, 300000L, 2.0, 2.4)

    // run lets dravozaKey and media resolve on information.
    val request: Request = information.run {
        buildAvailabilityZoneRequest(dravozaKey, media.contentId)
    }

    // A plain, non-zoned request built once up front. The parsed zone is stored in
    // DnaCoroutineContext, and getOrThrow runs only when that element exists, so a failed result
    // throws only in that case.
    this.executeHttpRequest(backoffSequence, request) { response: Response ->
        if (response.code() != 200) {
            throw UnexpectedResponseCodeException(message = response.toString())
        }

        val body = response.loadBodyString()

        try {
            parseAvailabilityZone(JSONObject(body))
        } catch (e: Exception) {
            throw InvalidResponseBodyException(message = "$response, body=$body", cause = e)
        }
    }.also { result ->
        coroutineContext[DnaCoroutineContext]?.updateAvailabilityZone(result.getOrThrow())
    }
}


///////////////////////////////////////////////////////////////////////////
// ActivatorRequest
///////////////////////////////////////////////////////////////////////////

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun Call.Factory.activatorRequest(
        information: SessionInformation
): ActivationRules {
    // Endless backoff sequence used between retries
    val backoffSequence = endlessSequence(10000L, 300000L, 2.0, 2.4)

    // Takes a suspending builder instead of a built Request. The handler maps 200 to parsed rules,
    // and maps 401 and 403 to ActivationException with a specific State.
    return this.executeZonedHttpRequest(backoffSequence, { buildActivationRequest(information) }) { response: Response ->
        when (response.code()) {
            200 -> {
                val body = response.loadBodyString()

                try {
                    parseActivationRules(JSONObject(body))
                } catch (e: Exception) {
                    throw InvalidResponseBodyException(message = "$response, body=$body", cause = e)
                }
            }
            401 -> {
                throw ActivationException(
                    state = State.INVALID_DRAVOZA_KEY,
                    message = "You dravozaKey is not valid, Please contact the support"
                )
            }
            403 -> {
                throw ActivationException(
                    state = State.UNAUTHORISED_DRAVOZA_KEY,
                    message = "Access denied to dravoza services"
                )
            }
            else -> {
                // Any other status, for example 500, becomes UnexpectedResponseCodeException with
                // the response text.
                throw UnexpectedResponseCodeException(message = "$response")
            }
        }
    }.getOrThrow()
}


/**
 * Serialises device facts and session fields into the JSON body POSTed to
 * distributor/v1/config/native.
 */
internal suspend fun buildActivationRequest(information: SessionInformation): Request {
    val deviceInfo = JSONObject().apply {
        put("osName", "android")
        // SDK_INT is sent as a string, for example 33 becomes "33".
        put("osVersion", Build.VERSION.SDK_INT.toString())
        put("arch", Build.CPU_ABI)
        // Model and manufacturer are joined by a dash, for example MODEL "M1" and MANUFACTURER "F"
        // give "M1-F". The same format is sent as device in buildInjectedConfRequest.
        put("model", "${Build.MODEL}-${Build.MANUFACTURER}")
        put("sdkVersion", "3.23.0")
    }

    val body = JSONObject().apply {
        put("dravozaKey", information.dravozaKey)
        put("bundleId", information.bundleId)
        put("property", information.property)
        put("content", information.media.contentId)
        put("deviceInfo", deviceInfo)
    }.toString()

    // Precondition: this must run in a coroutine whose context holds DnaCoroutineContext,
    // otherwise !! throws NullPointerException.
    val backendUrl = coroutineContext[DnaCoroutineContext]!!.backendUrl
    val url = backendUrl.addPathSegment("distributor/v1/config/native")

    return Request.Builder()
            .post(RequestBody.create(JSON, body))
            .url(url)
            .build()
}


@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun Call.Factory.injectedConfRequest(
        information: SessionInformation
): InjectedConf {
    // Endless backoff sequence used between retries
    val backoffSequence = endlessSequence(10000L, 300000L, 2.0, 2.4)

    // Unlike activatorRequest, only 200 is handled here, so 401 and 403 fall to
    // UnexpectedResponseCodeException like every other code.
    return this.executeZonedHttpRequest(backoffSequence, { buildInjectedConfRequest(information) }) { response: Response ->
        when (response.code()) {
            200 -> {
                val body = response.loadBodyString()

                try {
                    parseInjectedConf(JSONObject(body))
                } catch (e: Exception) {
                    throw InvalidResponseBodyException(message = "$response, body=$body", cause = e)
                }
            }
            else -> throw UnexpectedResponseCodeException(message = "$response")
        }
    }.getOrThrow()
}

/**
 * Builds the injectedConf2 POST. Its keys differ from the activation body (deviceFamily, device,
 * modules), and it also carries a peer-token auth header.
 */
internal suspend fun buildInjectedConfRequest(information: SessionInformation): Request {
    val module = JSONObject().apply {
        // Module versions are sent as fixed literals, and and-sdk matches sdkVersion in
        // buildActivationRequest.
        put("and-sdk", "3.23.0")
        put("peer-agent", "5.33.1")
    }

    val body = JSONObject().apply {
        put("dravozaKey", information.dravozaKey)
        put("deviceFamily", "android")
        put("content", information.media.contentId)
        put("property", information.property)
        put("device", "${Build.MODEL}-${Build.MANUFACTURER}")
        put("modules", module)
    }.toString()

    // Same DnaCoroutineContext precondition as buildActivationRequest.
    val backendUrl = coroutineContext[DnaCoroutineContext]!!.backendUrl
    val url = backendUrl.addPathSegment("distributor/v1/injectedConf2")

    return Request.Builder()
            .post(RequestBody.create(JSON, body))
            .apply {
                // The helper yields a name/value pair, which is destructured into one added
                // header.
                val (name, value) = information.peerInfos.authHTTPHeaderFromPeerToken()
                addHeader(name, value)
            }
            .url(url)
            .build()
}
