package io.dravoza.dna.core.http.circuitbreaker

import io.dravoza.dna.core.error.DnaException

/**
 * Base class for [DnaException] raised while contacting the backend
 */
abstract class BackendRequestException(
    title: String = "Impossible to contact Dravoza backend",
    message: String?  = null,
    cause: Exception? = null
) : DnaException(title, message, cause)
