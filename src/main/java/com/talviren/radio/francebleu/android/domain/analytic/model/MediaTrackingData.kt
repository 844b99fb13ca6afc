/*
 * Describes played media for analytics as one of two immutable variants, live or clip, so a when
 * over it can be exhaustive.
 */
package com.talviren.radio.francebleu.android.domain.analytic.model

sealed class MediaTrackingData {
    /**
     * Every variant must supply a non-null mediaId; only the title may be null.
     */
    abstract val mediaId: String
    abstract val mediaTitle: String?

    data class Live(
        override val mediaId: String,
        override val mediaTitle: String?,
        val startTimeMs: Long?,
        val stationName: String,
        val stationAtSiteId: String,
        val stationId: String?,
    ) : MediaTrackingData()

    /**
     * Adds an AodType and nullable show, diffusion and theme details to the station fields that
     * Live also carries.
     */
    data class Clip(
        override val mediaId: String,
        override val mediaTitle: String?,
        val aodType: AodType,
        val startTimeMs: Long?,
        val businessReference: String?,
        val diffusionTitle: String?,
        val diffusionId: String?,
        val showTitle: String?,
        val showId: String?,
        val theme: String?,
        val subTheme: String?,
        val stationName: String,
        val stationAtSiteId: String,
        val stationId: String?,
    ) : MediaTrackingData()
}
