/*
 * An ErrorFunnel implementation whose two methods discard every exception they receive.
 */
package io.dravoza.dna.core.error

class DefaultErrorFunnel : ErrorFunnel {
    override fun sendDnaException(throwable: DnaException) {
    }

    override fun sendException(throwable: Throwable) {
    }

}
