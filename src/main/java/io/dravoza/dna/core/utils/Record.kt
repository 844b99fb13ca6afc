/*
 * A fixed value with a mutable timestamp and a duration that starts at zero.
 */
package io.dravoza.dna.core.utils

internal data class Record(val value: Double,
                           var timestamp: Long,
                           var duration: Long = 0)
