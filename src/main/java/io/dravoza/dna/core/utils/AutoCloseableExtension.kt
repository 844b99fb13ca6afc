/*
 * Lets cleanup code close a resource without its own try block, turning failures from close into
 * logged warnings.
 */
package io.dravoza.dna.core.utils

import io.dravoza.dna.core.log.Logger

/**
 * Closes and logs, never throws.
 */
fun AutoCloseable.closeSafely() {
    try {
        close()
    } catch (e: Exception) {
        Logger.warn(e)
    }
}
