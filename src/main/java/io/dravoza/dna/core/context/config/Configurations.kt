package io.dravoza.dna.core.context.config

/**
 * Settings of the SDK: each names the key read from the injected configuration of the backend
 * (nested keys joined with '_') and the value used while that key is absent.
 * Only the settings read by the classes in the build are listed here.
 */
internal object Configurations {
    /** Percentile of the weighted bandwidth samples taken as the estimate (0.5 is the median). */
    val BITRATE_ESTIMATOR_PERCENTILE = Configuration<Float>("bitrateEstimatorPercentile", 0.5f)

    /** Whether errors reported by the peer agent's scripts are forwarded to the error funnel. */
    val ERROR_FUNNEL_ENABLE_JS = Configuration("errorFunnel_enableJs", false)
}
