/*
 * Builds lazy delay sequences for retries and periodic sends. There are four shapes: random-factor
 * growth up to a cap, a constant value forever, a fixed count of equal delays, and linear growth
 * up to a cap. The overloads that take a Number convert settings with toLong before delegating.
 * The endless sequences must be bounded by their consumer.
 */
package io.dravoza.dna.core.http.circuitbreaker

import java.util.Random

import kotlin.math.min
import kotlin.sequences.Sequence
import kotlin.sequences.generateSequence
import kotlin.sequences.sequence

/**
 * Each delay is the previous one times a single random factor, capped at maxDelay, and truncated
 * to Long. For example, 1000 with factor 2 and cap 5000 gives 1000, 2000, 4000, 5000, 5000 and so
 * on. The sequence never ends.
 */
fun endlessSequence(initialDelay: Long, maxDelay: Long, minFactor: Double, maxFactor: Double) : Sequence<Long> {
    // The growth factor is drawn once per sequence
    val randomPow = Random().nextDouble() * (maxFactor - minFactor) + minFactor
    // The seed is returned as it is, so an initialDelay above maxDelay is yielded once before the
    // cap applies. Every later step truncates, for example 1000 × 1.7 gives 1700.
    return generateSequence(initialDelay) {delay ->
        min((delay * randomPow).toLong(), maxDelay)
    }
}

/**
 * This yields initialDelay forever.
 */
fun endlessSequence(initialDelay: Long) : Sequence<Long>
        = generateSequence(initialDelay) {it}

/** The same sequences for delays read from the settings as numbers. */
fun endlessSequence(initialDelay: Number) = endlessSequence(initialDelay.toLong())
/**
 * A fractional delay loses its fraction here, so 5000.9 becomes 5000.
 */
fun countedSequence(maxRetryCount: Int, retryDelay: Number) = countedSequence(maxRetryCount, retryDelay.toLong())
fun trafficAnalyticsSequence(initialValue: Number, max: Number, step: Number) =
        trafficAnalyticsSequence(initialValue.toLong(), max.toLong(), step.toLong())

/**
 * This is a finite sequence of maxRetryCount identical delays. A count of zero or less gives an
 * empty sequence.
 */
fun countedSequence(maxRetryCount: Int, retryDelay: Long) : Sequence<Long>
        = sequence {
            // repeat runs zero times for a count of 0 or less, which makes the sequence empty.
            repeat(maxRetryCount) { yield(retryDelay) }
        }

/**
 * This grows by step and is capped at max. For example, 10 with step 5 and max 20 gives 10, 15,
 * 20, 20 and so on. The first value is not clamped.
 */
fun trafficAnalyticsSequence(initialValue: Long, max: Long, step: Long) : Sequence<Long>
        = generateSequence(initialValue) {previous ->
    (previous + step).coerceAtMost(max)
}
