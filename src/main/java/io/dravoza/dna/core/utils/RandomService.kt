/*
 * Hands out one random Int per call through an interface that any other source can implement.
 */
package io.dravoza.dna.core.utils

internal interface RandomService {
    fun nextInt(): Int
}
