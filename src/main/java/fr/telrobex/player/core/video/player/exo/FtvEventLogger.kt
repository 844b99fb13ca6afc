/*
 * Extends ExoPlayer's EventLogger so that audio and video codec errors are still logged as usual
 * and are also forwarded to the EventsManager. Each one is wrapped in an FtvPlayerException tagged
 * with a codec warning error.
 */
package fr.telrobex.player.core.video.player.exo

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.util.EventLogger

import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.manager.EventsManager

class FtvEventLogger(
    selector: MappingTrackSelector?,
    private val eventsManager: EventsManager
) : EventLogger(selector) {

    override fun onAudioCodecError(eventTime: AnalyticsListener.EventTime, audioCodecError: Exception) {
        // The super call keeps the default logging before the error is reported.
        super.onAudioCodecError(eventTime, audioCodecError)

        // The null middle argument leaves that constructor slot empty, while the codec exception
        // itself is passed along.
        val error = FtvPlayerException(
            FtvPlayerError.CodecAudioWarningError,
            null,
            audioCodecError
        )
        eventsManager.onError(error)
    }

    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, videoCodecError: Exception) {
        super.onVideoCodecError(eventTime, videoCodecError)

        val error = FtvPlayerException(
            FtvPlayerError.CodecVideoWarningError,
            null,
            videoCodecError
        )
        eventsManager.onError(error)
    }
}
