/*
 * Carries an HTTP status code together with an optional message and cause.
 */
package io.dravoza.dna.core.proxy.server

class ResponseException(
    @HttpStatus val code: Int,
    message: String? = null,
    exception: Exception? = null
) : Exception(message, exception)
