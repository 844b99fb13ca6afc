/*
 * Helpers that read headers from an OkHttp Response and turn its body into a trimmed string or a
 * parsed JSONObject, throwing the circuit-breaker body exceptions when the body is absent, blank
 * or unparsable; loadBodyJson builds on loadBodyString, so both consume the body.
 */
package io.dravoza.dna.core.utils

import io.dravoza.dna.core.http.circuitbreaker.InvalidResponseBodyException
import io.dravoza.dna.core.http.circuitbreaker.MissingResponseBodyException

import okhttp3.Response

import org.json.JSONObject

const val CONNECTION = "connection"
const val CONTENT_ENCODING = "content-encoding"
const val CONTENT_LENGTH = "content-length"
const val CONTENT_TYPE = "content-type"
const val DATE = "date"
const val LOCATION = "location"
const val REDIRECT_STATUS = 302
const val STATUS = "status"
const val TRANSFER_ENCODING = "transfer-encoding"

fun Response.contentType(): String? = header(CONTENT_TYPE)

/**
 * Yields -1 when the header is absent.
 */
fun Response.contentLength(): Long = header(CONTENT_LENGTH)?.toLong() ?: -1

fun <T> Response.loadBodyJson(block: (JSONObject) -> T): T {
    return loadBodyString().let { string ->
        try {
            JSONObject(string).let(block)
        } catch (e: Exception) {
            throw InvalidResponseBodyException(message = "$this, body=$string", cause = e)
        }
    }
}

fun Response.loadBodyString(): String {
    val string = body()?.string()?.trim() ?: throw MissingResponseBodyException(detail = "$this")
    return string.takeUnless { it.isBlank() } ?: throw InvalidResponseBodyException("$this, body=$string")
}
