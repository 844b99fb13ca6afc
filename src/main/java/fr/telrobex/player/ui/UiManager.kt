/*
 * Declares the contract for the player controller UI. The player pushes playback state, media
 * lifecycle, buffering, track, position, cast, timeshift and picture-in-picture events into an
 * implementation through the receiver methods. The implementation reports user actions back out
 * through the nested Listener it is given by setUiListener. It extends BaseUiManager. The setters
 * at the end give an implementation its launcher view and click listener, plus the tunnel,
 * metadata and recommendation listeners it reports to, while SeekMode tags each seek request with
 * the kind of seek made.
 */
package fr.telrobex.player.ui

import fr.telrobex.player.core.pip.PiPActionType
import android.app.PendingIntent
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Icon
import android.view.View

import fr.telrobex.player.FtvPlayerFrameLayout
import fr.telrobex.player.cast.CastOverlay
import fr.telrobex.player.core.control.FtvRecommendationListener
import fr.telrobex.player.core.control.FtvTunnelListener
import fr.telrobex.player.core.control.LiveMetadataListener
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.init.FtvVideoSession
import fr.telrobex.player.core.init.Recommendation
import fr.telrobex.player.core.state.FtvPlayerState
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.core.video.StopCause
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.util.QualityUtils
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.gateway.SpriteSheet
import fr.telrobex.player.webservice.model.gateway.TimeshiftSegmentList
import fr.telrobex.player.webservice.model.highlights.Highlight
import fr.telrobex.player.webservice.model.highlights.HighlightList

import java.util.ArrayList

import kotlin.Pair

/**
 * Manager gérant le comportement du controller de lecteur
 */
interface UiManager: BaseUiManager {

    // ::---------------::
    //      RECEIVERS
    // ::---------------::
    fun onStateChanged(state: FtvPlayerState, video: FtvVideo?)
    fun onSeekDiscontinuity()
    fun onError(exception: FtvPlayerException, video: FtvVideo?)
    fun onCastConnected(video: FtvVideo?)
    fun onNewVideoSet(video: FtvVideo)
    fun onMediaStarted(video: FtvVideo)
    fun onMediaStopped(stopCause: StopCause, videoSession: FtvVideoSession?)
    fun onBufferingStart()
    fun onBufferingEnd()
    fun onMediaPlaying()
    /**
     * The null default belongs to the interface, and Kotlin forbids an overriding implementation
     * from redeclaring it, so callers can omit pauseCause on any implementation.
     */
    fun onMediaPaused(pauseCause: PauseCause? = null)

    // ::---------------::
    //     COMPONENTS
    // ::---------------::
    fun onDisplayModeChanged(mode: DisplayMode?)
    fun updateCastOverlay(status: String, connected: Boolean)
    fun showClickthrough(showClickThrough: Boolean)
    /**
     * Track lists arrive as nullable java.util.ArrayList values, so an implementation has to
     * handle null as well as an empty list, here and in the subtitle and video track receivers.
     */
    fun onAudioDetected(audios: ArrayList<TrackFormat>?)
    fun onAudioSelected(track: TrackFormat?)
    fun onSubtitleDetected(subtitles: ArrayList<TrackFormat>?)
    fun onSubtitleSelected(track: TrackFormat?)
    fun onVideoTracksDetected(tracks: ArrayList<TrackFormat>?)
    /**
     * bufferedPercent is nullable, so an update can carry position and duration without any buffer
     * progress.
     */
    fun onPositionUpdated(position: Int, duration: Int, bufferedPercent: Int?)
    fun onBackPressed(): Boolean
    fun onPlayerNotVisible()
    fun onHighlightUpdated(highlights: HighlightList?)

    // ::---------------::
    //       CAST
    // ::---------------::
    fun onSpriteSheetUpdated(spriteSheet: SpriteSheet?)

    // ::---------------::
    //    TUNNEL EVENTS
    // ::---------------::
    fun onShowAccessibilityClick()
    fun onVideoHeightChanged(height: Int)
    fun onShowRecommendationScreen(imageRes: String?, title: String?)
    fun onShowPlayAgainScreen(imageRes: String?, title: String?)
    fun isAutoPlayNextVideo(): Boolean

    // ::---------------::
    //    PICTURE IN PICTURE
    // ::---------------::
    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean)
    /**
     * Pair is kotlin.Pair, imported explicitly, and each entry couples a PiPActionType with the
     * Icon shown for it; the mute flag is passed in so the list is built for the current mute
     * state.
     */
    fun buildPiPActionList(isMuted: Boolean): List<Pair<PiPActionType, Icon>>
    fun onActivityResumed()

    // ::---------------::
    //      ACTIONS
    // ::---------------::
    fun processItemClick(view: FtvPlayerControllerButton)
    fun onFirstImpression(video: FtvVideo)
    fun onTimeshiftStateChanged(state: TimeshiftState)
    fun onTimeshiftNewPrograms(timeshiftSegmentList: TimeshiftSegmentList, info: BroadcastTime?)
    fun onTimeshiftProgramChanged(info: BroadcastTime?)
    fun displayMidrollCountdown(visible: Boolean, countdown: Int)
    fun playPause()
    fun onTokenAlmostExpired()

    /**
     * Outbound callbacks for the UI, installed through setUiListener. They answer queries the UI
     * needs, such as PiP mode, zoom and previous/next availability, and they receive the user's
     * choices, such as seeks, speed, quality, tracks and recommendations.
     */
    interface Listener {
        fun isInPiPMode(): Boolean
        fun isZoomed(): Boolean
        fun onUserZoomIn()
        fun onUserZoomOut()
        // Both view factories may return null, so the caller has to cope with having no route
        // button or no cast overlay.
        fun getMediaRouteButton(context: Context, iconColor: ColorStateList?): View?
        fun getCastOverlayLayout(context: Context): CastOverlay?
        fun onAdsControllerDisplayed()
        fun onItemClick(button: FtvPlayerControllerButton)
        // highlight defaults to null, and as an interface default it cannot be restated by
        // implementations.
        fun onSeekEvent(position: Int, action: SeekMode, highlight: Highlight? = null)
        fun hasPreviousVideo(): Boolean
        fun hasNextVideo(): Boolean
        fun onVideoSelected(position: Int)
        fun onSpeedSelected(speed: Float)
        fun onShowAccessibilityScreen(audioTrackCount: Int, subtitleTrackCount: Int)
        // quality is nullable here and comes with a silent flag, unlike
        // TvListener.onQualitySelected, which takes a non-null quality and a manualAction flag.
        fun onQualitySelected(quality: QualityUtils.Quality?, silent: Boolean)
        fun onSubtitleSelected(track: TrackFormat?)
        fun onAudioSelected(track: TrackFormat?)
        fun onPlayAgainCurrentVideo()
        fun onRecommendationSelected(recommendation: Recommendation)
        fun onSpeedOpen()
        fun onQualityOpen()
        fun onCastVideo()
    }

    /**
     * TV counterpart of Listener with a narrower set of callbacks. Its track and quality
     * selections take non-null values, and onSeekTo has the same parameters as onSeekEvent.
     */
    interface TvListener {
        fun onZappingVideoSet(video: FtvVideo, key: String)
        fun hasNextVideo(): Boolean
        fun onItemClick(button: FtvPlayerControllerButton)
        fun onSeekTo(position: Int, action: SeekMode, highlight: Highlight? = null)
        fun onQualitySelected(quality: QualityUtils.Quality, manualAction: Boolean)
        fun onSubtitleSelected(track: TrackFormat)
        fun onAudioSelected(track: TrackFormat)
        fun onRecommendationClick(recommendation: Recommendation)
    }

    /**
     * Sent with every onSeekEvent or onSeekTo call. Click and gesture seeks get separate values
     * for each direction, and timeshift seeks have their own values.
     */
    enum class SeekMode {
        ON_START_SEEK,
        ON_END_SEEK,
        SKIP_INTRO,
        SKIP_RECAP,
        TIMESHIFT_TO_LIVE,
        TIMESHIFT_TO_PROGRAM_START,
        TIMESHIFT,
        BACKWARD_FROM_CLICK,
        FORWARD_FROM_CLICK,
        BACKWARD_FROM_GESTURE,
        FORWARD_FROM_GESTURE,
        HIGHLIGHT
    }

    // ::--------------------::
    //      UIMANAGER INIT
    // ::--------------------::
    fun setLauncher(rootView: FtvPlayerFrameLayout?, onLauncherClickListener: View.OnClickListener)
    fun setUiListener(uiListener: Listener)
    /**
     * video may be null when the tunnel listener is set.
     */
    fun setTunnelListener(listener: FtvTunnelListener, video: FtvVideo?)
    fun setMetadataListener(metadataListener: LiveMetadataListener)
    fun setRecommendationListener(recommendationListener: FtvRecommendationListener)
}
