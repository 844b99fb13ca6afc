/*
 * Builds an endless sequence that repeats one Long, such as a fixed period.
 */
package io.dravoza.dna.utils.stats

fun Long.toFixSequence(): Sequence<Long> = generateSequence({ this })
