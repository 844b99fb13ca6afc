/*
 * Error sink with two paths, one for DNA exceptions and one for any other throwable.
 */
package io.dravoza.dna.core.error

/**
 * Where the ErrorAggregator reports the errors it keeps.
 */
interface ErrorFunnel {
    fun sendDnaException(throwable: DnaException)

    fun sendException(throwable: Throwable)
}
