/*
 * Keeps a step function of values over time, where each record holds its value until the next
 * update, and computes their time-weighted average over a trailing window. update closes the
 * previous step's duration and opens a new one. computeAverage extends the last step to now, drops
 * steps that ended before the window and clips the first one left, changing the stored records as
 * it goes.
 */
package io.dravoza.dna.core.utils

class StaircaseSlidingWindow(private val expiration: Long, private val clock: Clock = SystemClock) {

    private var records = mutableListOf<StaircaseSlidingWindow.Record>()

    data class Record(
            val value: Double,
            var timestamp: Long,
            var duration: Long = 0L
    )

    // Time-weighted average of the values recorded inside the sliding window.
    fun computeAverage(expirationOverride: Long = SystemClock.currentTimeMillis()): Double {

        if (records.isEmpty()) {
            return 0.0
        }

        val now = clock.currentTimeMillis()
        // Example: expiration 5000, records at 0 (value 10) and 4000 (value 20), now 10000: the
        // window starts at 5000, the first record ends at 4000 and is dropped, and the second is
        // clipped to 5000-10000, giving 20.0.
        val slidingWindowStart = Math.max(now - Math.min(expirationOverride, expiration), records.first().timestamp)

        records.last().duration = now - records.last().timestamp
        // Records ending before the window are dropped; the first kept record is then clipped
        // to the window start.
        records = records.filter {
            it.timestamp + it.duration >= slidingWindowStart
        }.toMutableList()

        if (records.isEmpty()) {
            return 0.0
        }

        val slidingWindowDuration = now - slidingWindowStart

        if (slidingWindowDuration == 0L) {
            return 0.0
        }

        records.first().timestamp = slidingWindowStart
        if (records.size == 1) {
            records.first().duration = now - records.first().timestamp
        } else {
            records.first().duration = records[1].timestamp - records.first().timestamp
        }

        return records.map {
            it.value * it.duration / slidingWindowDuration
        }.sum()
    }

    fun update(value: Double) {
        val now = clock.currentTimeMillis()
        if (records.isNotEmpty()) {
            records.last().duration = now - records.last().timestamp
        }
        records.add(StaircaseSlidingWindow.Record(value, now, 0L))
    }
}
