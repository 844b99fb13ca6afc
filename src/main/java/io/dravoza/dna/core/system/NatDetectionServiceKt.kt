@file:JvmName("NatDetectionServiceKt")

package io.dravoza.dna.core.system

/**
 * Splits "host:port". Returns null for a missing port, more than one colon, or a port that is not
 * an integer. The port range is not checked.
 */
fun processAddressPort(input: String): Pair<String, Int>? = input.split(':').let{
   if (it.size == 2) {
        try {
            return@let Pair(it[0], it[1].toInt())
        } catch (nfe: NumberFormatException) {}
    }
    null
}
