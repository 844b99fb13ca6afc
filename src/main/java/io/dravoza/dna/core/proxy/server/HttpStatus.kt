/*
 * Maps status codes to status-line text for the proxy, using a fixed reason phrase table and the
 * plain number for any code the table lacks.
 */
package io.dravoza.dna.core.proxy.server

import okhttp3.Headers

/**
 * Marks an Int that holds an HTTP status code.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.FIELD)
annotation class HttpStatus

/**
 * Extra headers of every proxy response; the computed ones (date, connection, content type and
 * length) are written by sendHeaders.
 */
val DEFAULT_HEADERS: Headers = Headers.of()

/**
 * Only the codes listed here get a reason phrase.
 */
private val REASON_PHRASES = mapOf(
    200 to "OK", 206 to "Partial Content", 301 to "Moved Permanently", 302 to "Found",
    304 to "Not Modified", 400 to "Bad Request", 403 to "Forbidden", 404 to "Not Found",
    500 to "Internal Server Error", 502 to "Bad Gateway", 503 to "Service Unavailable",
    504 to "Gateway Timeout"
)

/**
 * The status part of a status line, e.g. 404 gives "404 Not Found".
 */
@JvmName("codeDescriptionOf")
fun Int.codeDescription(): String = codeDescription(this)

/**
 * A code missing from the table prints bare, so 418 gives "418".
 */
fun codeDescription(@HttpStatus status: Int): String =
    REASON_PHRASES[status]?.let { "$status $it" } ?: "$status"
