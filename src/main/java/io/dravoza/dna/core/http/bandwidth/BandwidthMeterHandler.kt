/*
 * Routes each finished transfer to the default meter, the pure-CDN meter or both, and keeps their
 * percentiles in step. Only the pure-CDN estimate is exposed.
 */
package io.dravoza.dna.core.http.bandwidth

internal class BandwidthMeterHandler(
    private val defaultMeter: BandwidthMeter,
    private val pureCdnMeter: BandwidthMeter
) {
    enum class Target { PURE, DEFAULT, BOTH}

    fun updatePercentile(percentile: Float) {
        defaultMeter.percentile = percentile
        pureCdnMeter.percentile = percentile
    }

    /**
     * Target BOTH feeds the same transfer to each meter, so it counts in both estimates.
     */
    fun onTransferEnd(bytes: Long, elapsedMillis: Long, target: Target) {
        if (target == Target.BOTH || target == Target.DEFAULT) {
            defaultMeter.onTransferEnd(bytes, elapsedMillis)
        }
        if (target == Target.BOTH || target == Target.PURE) {
            pureCdnMeter.onTransferEnd(bytes, elapsedMillis)
        }
    }

    val pureCdnEstimatedBWBitsPerSecond get() = pureCdnMeter.estimatedBandwidthBitsPerSecond()

}
