/*
 * Compares a header name with fixed lowercase names, ignoring case. The two isNot checks return
 * true for every other name, so they can be used directly as filter predicates.
 */
package io.dravoza.dna.core.utils

object HttpHeaderValidator {
    private const val SET_COOKIE = "set-cookie"
    private const val HOST = "host"
    private const val ACCEPT_ENCODING = "accept-encoding"
    const val PANAMA_ADDITIONAL_HEADERS = "x-panama-additional-headers"

    @JvmStatic
    fun isNotHost(headerName: String) = !HOST.equals(headerName, true)
    @JvmStatic
    fun isNotAcceptEncoding(headerName: String) = !ACCEPT_ENCODING.equals(headerName, true)
    @JvmStatic
    fun isPanamaAdditionalHeaders(headerName: String) = PANAMA_ADDITIONAL_HEADERS.equals(headerName, true)
    @JvmStatic
    fun isSetCookie(headerName: String) = SET_COOKIE.equals(headerName, true)
}
