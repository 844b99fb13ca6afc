/*
 * Describes the device processor: its number of cores and its architecture name.
 */
package io.dravoza.dna.core.system

internal interface Cpu {
    val coreCount: Int
    val architectureType: String
}
