package io.dravoza.dna.core.http.circuitbreaker

/**
 * The response is invalid, it can not be parsed
 * due to some format issue that might comes from the server encountered trouble.
 */
internal class InvalidResponseBodyException(
    title: String = "Invalid response body",
    message: String?  = null,
    cause: Exception? = null
) : BackendRequestException(title, message, cause)
