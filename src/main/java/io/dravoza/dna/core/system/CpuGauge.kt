/*
 * Keeps the last samplingCount non-NaN values in a ring buffer, and update returns their mean,
 * which is NaN until a value arrives.
 */
package io.dravoza.dna.core.system

class CpuGauge(private val samplingCount: Int = 6) {
    private val gauge = Array (samplingCount) { Double.NaN }
    private var counter = 0L

    fun update(value: Double): Double {
        if (!value.isNaN()) {
            gauge[(counter++ % samplingCount).toInt()] = value
        }
        return gauge.filter { !it.isNaN() }.average()
    }
}
