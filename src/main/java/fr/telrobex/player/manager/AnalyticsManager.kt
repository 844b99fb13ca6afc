/*
 * Declares the analytics callbacks that a player component reports to. There is one setup call
 * taking the injector, context, coroutine context, session, play origin and attributes. A long set
 * of event hooks covers errors, track, quality and speed choices, display and picture-in-picture
 * changes, pause and stop, seeking, ad breaks, timeshift and position, and there is a release
 * call. Every method returns nothing, so each report is one-way. DaiManagerImpl in this document
 * calls the two ad-break hooks.
 */
package fr.telrobex.player.manager

import android.content.Context

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter

import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.config.PlayOrigin
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.init.FtvVideoSession
import fr.telrobex.player.core.pip.PiPStartOrigin
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.PauseCauseBy
import fr.telrobex.player.core.video.StopCauseBy
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.injection.FtvPlayerInjector
import fr.telrobex.player.tracking.tracker.ComingNextAction
import fr.telrobex.player.tracking.tracker.VideoInitEventType
import fr.telrobex.player.ui.FtvPlayerControllerButton
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.util.QualityUtils

import kotlin.coroutines.CoroutineContext

interface AnalyticsManager {
    fun initTrackers(
        mainScope: FtvPlayerInjector,
        activity: Context,
        mainCoroutineContext: CoroutineContext,
        video: FtvVideoSession?,
        origin: PlayOrigin,
        attrs: FtvPlayerAttrs
    )

    fun onError(exception: FtvPlayerException)
    fun onAudioSelected(track: TrackFormat)
    fun onSubtitleSelected(track: TrackFormat)
    /**
     * The audio and subtitle tracks are nullable, so a first impression can be reported with
     * neither one selected. It is reported alongside playback speed, the chosen quality and the
     * video height in pixels.
     */
    fun onFirstImpression(
        audioTrack: TrackFormat?,
        subtitleTrack: TrackFormat?,
        speed: Float,
        selectedQuality: QualityUtils.Quality?,
        videoHeightPx: Int
    )

    fun onMediaSessionUpdated(mediaSessionId: String)
    fun onNewVideoSet(video: FtvVideo)
    /**
     * Receives both the previous and the new quality, so a change can be recorded as a transition
     * rather than as a bare value.
     */
    fun onQualitySelected(oldValue: QualityUtils.Quality, newValue: QualityUtils.Quality)
    fun onQualityOpen()
    fun onSpeedSelected(speed: Float)
    fun onSpeedOpen()
    fun onUserZoomIn(isFromUserInteraction: Boolean)
    fun onUserZoomOut(isFromUserInteraction: Boolean)
    fun onDisplayModeChanged(
        displayMode: DisplayMode,
        fullScreenCauseBy: FullScreenCauseBy,
        isNewSession: Boolean
    )

    fun onTunnelViewEnabled()
    fun onPiPFeatureEnabled()
    fun onMediaPaused(pauseCauseBy: PauseCauseBy)
    fun onMediaStopped(pauseCauseBy: StopCauseBy)
    fun onVideoInitEvent(eventType: VideoInitEventType)
    fun onSchedulerDone(video: FtvVideo)
    fun onVideoPlaying()
    fun onVideoHeightChanged(videoHeight: Int)
    /**
     * Hands over the live ExoPlayer, its bandwidth meter and a Youbora ExoPlayer adapter, so
     * implementations can attach to the running player.
     */
    fun onMediaStarted(
        exoPlayer: ExoPlayer,
        bandwidthMeter: BandwidthMeter,
        exoPlayer2Adapter: Exoplayer2Adapter
    )

    fun onBackward(backwardInSeconds: Int)
    fun onForward(forwardInSeconds: Int)
    fun onPiPStarted(piPStartOrigin: PiPStartOrigin)
    fun onPiPStopped(positionInSeconds: Long)
    fun onSeekEvent(positionInSeconds: Int, seekMode: UiManager.SeekMode)
    fun onSkipIntroShown()
    fun onComingNextEvent(comingNextAction: ComingNextAction)
    /**
     * DaiManagerImpl calls onDaiStarted when the reported position enters a clickthrough window,
     * and onDaiStopped when it leaves one.
     */
    fun onDaiStarted()
    fun onDaiStopped(positionInSeconds: Long)
    fun onTimeshiftStateChanged(state: TimeshiftState)
    fun onPositionUpdated(positionInSeconds: Int)
    fun onBufferingEnd()
    fun onItemClick(equivalent: FtvPlayerControllerButton)
    fun onRetryLive()
    fun release()
}
