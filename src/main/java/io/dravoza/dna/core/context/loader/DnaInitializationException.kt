package io.dravoza.dna.core.context.loader

import io.dravoza.dna.core.error.DnaException

/**
 *  Thrown when the SDK failed to load one of its initialization requests.
 *
 * @param details the detailed exception message.
 */
class DnaInitializationException(
    message: String,
    details: String,
    e: Exception
) : DnaException(message, details, e)
