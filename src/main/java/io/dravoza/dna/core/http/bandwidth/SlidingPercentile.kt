/*
 * Estimates a percentile over a window of recent weighted samples. addSample appends a sample and
 * trims the oldest weight down to maxWeight; getPercentile sorts the samples by value and walks
 * their cumulative weight.
 */
package io.dravoza.dna.core.http.bandwidth

/**
 * Percentile over the most recent weighted samples: once the total weight passes [maxWeight], the
 * oldest samples are dropped (the oldest one partly) to bring it back.
 */
internal class SlidingPercentile(private val maxWeight: Int = DEFAULT_MAX_WEIGHT) {

    /**
     * The weight is a var because trimming can shrink the oldest sample in place.
     */
    private class Sample(var weight: Int, val value: Float)

    private val samples = ArrayDeque<Sample>()
    private var totalWeight = 0

    fun addSample(weight: Int, value: Float) {
        // A weight of zero or less is ignored, so it never enters the window.
        if (weight <= 0) return
        samples.addLast(Sample(weight, value))
        totalWeight += weight
        // For example, with a maxWeight of 2000 and a sample of weight 1500 followed by one of
        // 800, the total is 2300 and the excess is 300. The 1500 sample shrinks to 1200, bringing
        // the total back to 2000.
        while (totalWeight > maxWeight) {
            val oldest = samples.first()
            val excess = totalWeight - maxWeight
            if (oldest.weight <= excess) {
                samples.removeFirst()
                totalWeight -= oldest.weight
            } else {
                oldest.weight -= excess
                totalWeight -= excess
            }
        }
    }

    /**
     * The smallest sample value whose cumulated weight reaches percentile * total weight; NaN
     * when there is no sample.
     */
    fun getPercentile(percentile: Float): Float {
        if (samples.isEmpty()) return Float.NaN
        val desiredWeight = percentile * totalWeight
        var accumulatedWeight = 0
        // For example, samples (weight 1000, value 5) and (weight 1000, value 3) at percentile 0.5
        // give a desired weight of 1000. Value 3 sorts first and reaches it, so 3 is returned. The
        // samples are sorted again on every call.
        for (sample in samples.sortedBy { it.value }) {
            accumulatedWeight += sample.weight
            if (accumulatedWeight >= desiredWeight) return sample.value
        }
        // This line is only reached when the desired weight exceeds the total, for instance with a
        // percentile above 1.
        return samples.maxOf { it.value }
    }

    companion object {
        const val DEFAULT_MAX_WEIGHT = 2000
    }
}
