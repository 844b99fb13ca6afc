package fr.telrobex.player.tracking.tracker

import fr.telrobex.player.core.video.NoPrerollCause
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.QualityUtils

@InternalApi
/**
 * Actions done when start media is:
 * [BEFORE_ADS],
 * [AFTER_ADS],
 * [WITHOUT_ADS]
 *
 * Some info (speed, audio track etc...) could be null event if used StartPlayerAction is [AFTER_ADS] or [WITHOUT_ADS].
 */
sealed class StartPlayerAction(
    val audioTrack: TrackFormat? = null,
    val subtitleTrack: TrackFormat? = null,
    val speed: Float? = null,
    val quality: QualityUtils.Quality? = null,
) {
    /**
     * BEFORE_ADS passes nothing to the parent, so its audioTrack, subtitleTrack, speed and quality
     * are always null.
     */
    class BEFORE_ADS(
        val estimatedAdsDuration: Int?,
        val estimatedAdNumber: Int?,
    ) : StartPlayerAction()

    /**
     * Actual values are non-null counts once ads have played; the estimated ones may still be
     * null.
     */
    class AFTER_ADS(
        val actualAdsDuration: Int,
        val actualAdNumber: Int,
        val estimatedAdsDuration: Int?,
        val estimatedAdNumber: Int?,
        audioTrack: TrackFormat?,
        subtitleTrack: TrackFormat?,
        speed: Float?,
        quality: QualityUtils.Quality?
    ) : StartPlayerAction(audioTrack, subtitleTrack, speed, quality)

    /**
     * noPrerollCause may be null even though no preroll was played.
     */
    class WITHOUT_ADS(
        val noPrerollCause: NoPrerollCause?,
        audioTrack: TrackFormat?,
        subtitleTrack: TrackFormat?,
        speed: Float?,
        quality: QualityUtils.Quality?
    ) : StartPlayerAction(audioTrack, subtitleTrack, speed, quality)
}
