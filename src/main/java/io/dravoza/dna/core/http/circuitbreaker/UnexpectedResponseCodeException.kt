/*
 * Backend request error for an HTTP status code the caller did not expect.
 */
package io.dravoza.dna.core.http.circuitbreaker

class UnexpectedResponseCodeException(
        title: String = "Dravoza backend responded with an unexpected http code",
        message: String? = null)
    : BackendRequestException(title, message)
