/*
 * Error type for giving up on contacting the backend, carrying an optional origin and the
 * underlying cause.
 */
package io.dravoza.dna.core.http.circuitbreaker

import io.dravoza.dna.core.error.DnaException

class RetryExhaustedException(
        title: String = "Impossible to contact Dravoza backend",
        origin: String? = null,
        cause: Throwable? = null)
    : DnaException(title, origin, cause)
