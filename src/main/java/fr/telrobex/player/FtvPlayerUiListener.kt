/*
 * Turns UI callbacks from UiManager into actions on the player. Most handlers first report the
 * action to eventsManager, then hand the work to playerManager, uiManager, castManager or
 * daiManager, or start playback by setting a new video session. The query methods (PiP, zoom, next
 * and previous video) read player state and return false when the PiP manager or player view is
 * absent. View-related actions go through the player view reference and do nothing when that
 * reference is null or empty.
 */
package fr.telrobex.player

import android.content.Context
import android.content.res.ColorStateList
import android.view.View

import fr.telrobex.player.cast.CastOverlay
import fr.telrobex.player.cast.FtvCastVideo
import fr.telrobex.player.config.PlayOrigin
import fr.telrobex.player.core.control.ActionOrigin
import fr.telrobex.player.core.init.FtvVideoSession
import fr.telrobex.player.core.init.Recommendation
import fr.telrobex.player.core.pip.PiPStartOrigin
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.tracking.tracker.ComingNextAction
import fr.telrobex.player.ui.FtvPlayerControllerButton
import fr.telrobex.player.ui.FtvPlayerControllerItem
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.util.QualityUtils
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.webservice.model.highlights.Highlight

import kotlin.collections.listOf

class FtvPlayerUiListener internal constructor(
    private val player: FtvPlayerImpl
) : UiManager.Listener {

    override fun onUserZoomIn() {
        // The tracker receives the zoom state from before setZoomIn changes it, so the tracking
        // call has to come first.
        player.playerView?.get()?.let { view ->
            player.eventsManager.onUserZoomIn(view.zoomed)
            view.setZoomIn(true)
        }
    }

    override fun onUserZoomOut() {
        player.playerView?.get()?.let { view ->
            player.eventsManager.onUserZoomOut(view.zoomed)
            view.setZoomOut(true)
        }
    }

    /**
     * Without a PiP manager the player counts as not being in picture-in-picture.
     */
    override fun isInPiPMode() = player.pipManager?.inPictureInPictureMode ?: false

    override fun isZoomed() = player.playerView?.get()?.zoomed ?: false

    override fun onItemClick(ftvPlayerControllerButton: FtvPlayerControllerButton) {
        // Every click is tracked and passed to uiManager before the button-specific action below.
        player.eventsManager.onItemClick(ftvPlayerControllerButton)
        player.uiManager?.processItemClick(ftvPlayerControllerButton)
        when (ftvPlayerControllerButton) {
            FtvPlayerControllerButton.PICTURE_IN_PICTURE -> player.startPiPMode(PiPStartOrigin.PLAYER_BUTTON)
            FtvPlayerControllerButton.CLICK_THROUGH -> {
                player.daiManager?.onClickThroughClick()
                player.playerManager.onAdsClicked()
            }
            FtvPlayerControllerButton.FULLSCREEN_IN -> {
                // When there is no view, the elvis return only skips this call, because nothing
                // follows the when.
                player.playerView?.get()?.setFullScreen(true, FullScreenCauseBy.CLICK)
                    ?: return
            }
            FtvPlayerControllerButton.FULLSCREEN_OUT -> {
                player.playerView?.get()?.setFullScreen(false, FullScreenCauseBy.CLICK)
                    ?: return
            }
            FtvPlayerControllerButton.COMING_NEXT -> {
                // The coming-next click is tracked before the next video starts.
                player.eventsManager.onComingNextEvent(ComingNextAction.CLIC)
                player.playNextVideo(PlayOrigin.COMING_NEXT)
            }
            FtvPlayerControllerButton.NEXT -> player.playNextVideo(PlayOrigin.NEXT_BUTTON)
            FtvPlayerControllerButton.PREV -> player.playPreviousVideo()
            FtvPlayerControllerButton.RETRY,
            FtvPlayerControllerButton.RELOAD -> {
                val ftvVideo = player.currentVideo ?: return
                // The resume point is kept only for on-demand video or timeshiftable live, and
                // only when the position is above 0. For example, at position 125 startPositionSec
                // becomes 125, while at 0 the video keeps its existing start position.
                if (!ftvVideo.isLive || ftvVideo.isTimeshiftable()) {
                    if (player.playerManager.currentPosition > 0) {
                        ftvVideo.startPositionSec = player.playerManager.currentPosition
                    }
                }
                val videoSession = player.videoSession ?: return
                // The session is rebuilt from the same video and consent. Only the play origin
                // separates a retry after an error from a reload after inactivity.
                player.setVideoSession(
                    videoSession = FtvVideoSession(
                        ftvVideo,
                        videoSession.consent
                    ),
                    playOrigin = if (ftvPlayerControllerButton == FtvPlayerControllerButton.RETRY) {
                        PlayOrigin.RETRY_AFTER_ERROR
                    } else {
                        PlayOrigin.RELAUNCH_AFTER_INACTIVITY
                    }
                )
            }
            FtvPlayerControllerButton.BACK_ARROW -> player.backArrowClicked?.invoke()
            // These playback and timeshift buttons are handled entirely by playerManager, which
            // receives the button itself.
            FtvPlayerControllerButton.PLAY,
            FtvPlayerControllerButton.PLAY_AGAIN,
            FtvPlayerControllerButton.PAUSE,
            FtvPlayerControllerButton.STOP,
            FtvPlayerControllerButton.TIMESHIFT_TO_BEGINNING,
            FtvPlayerControllerButton.TIMESHIFT_TO_PROGRAM_BEGINNING,
            FtvPlayerControllerButton.TIMESHIFT_TO_LIVE -> player.playerManager.onMediaItemClick(
                ftvPlayerControllerButton
            )
            else -> Unit
        }
    }

    override fun onShowAccessibilityScreen(audioTrackCount: Int, subtitleTrackCount: Int) {
        player.eventsManager.onShowAccessibilityScreen(audioTrackCount, subtitleTrackCount)
        player.uiManager?.onShowAccessibilityClick()
    }

    override fun onSeekEvent(position: Int, mode: UiManager.SeekMode, highlight: Highlight?) {
        // The seek is tracked with its mode and highlight before the player moves to the position.
        player.eventsManager.onSeekEvent(position, mode, highlight)
        player.playerManager.seekTo(position)
    }

    override fun onVideoSelected(position: Int) {
        // A negative tunnel position is logged and ignored. Otherwise the tunnel listener supplies
        // the session, and nothing is played if it returns null.
        if (position < 0) {
            Log.e(
                FtvPlayer.LOG_TAG,
                "Unable to play video in tunnel, position : $position"
            )
            return
        }
        player.tunnelListener?.getVideoSession(position)?.let {
            player.setVideoSession(videoSession = it, playOrigin = PlayOrigin.TUNNEL_VIEW)
        }
    }

    override fun onSubtitleSelected(format: TrackFormat?) {
        player.playerManager.onSubtitleSelected(format, ActionOrigin.UI)
    }

    override fun onAudioSelected(format: TrackFormat?) {
        player.playerManager.onAudioSelected(format, ActionOrigin.UI)
    }

    override fun onQualityOpen() {
        player.eventsManager.onQualityOpen()
    }

    override fun onQualitySelected(quality: QualityUtils.Quality?, silent: Boolean) {
        // The quality and the silent flag are passed to playerManager unchanged.
        player.playerManager.onQualitySelected(quality, silent)
    }

    override fun onSpeedOpen() {
        player.eventsManager.onSpeedOpen()
    }

    override fun hasNextVideo() = player.hasNextVideo()

    override fun hasPreviousVideo() = player.hasPreviousVideo()

    override fun getMediaRouteButton(context: Context, colorStateList: ColorStateList?): View? {
        return player.castManager?.provideMediaRoute(context, colorStateList)
    }

    override fun getCastOverlayLayout(context: Context): CastOverlay? {
        // The cast overlay gets a back arrow only when the player itself shows one.
        return player.castManager?.getCastOverlayLayout(context)?.apply {
            if (player.backArrowAdded) {
                addControllerItem(FtvPlayerControllerItem.BACK_ARROW)
            }
        }
    }

    override fun onCastVideo() {
        // Returns early when the session has no video. Otherwise that single video is converted
        // and sent to the cast manager as a one-item list.
        player.videoSession?.video ?: return
        player.castManager?.castVideos(
            listOf(
                FtvCastVideo.toFtvCastVideo(
                    player.videoSession?.video!!
                )
            )
        )
    }

    override fun onAdsControllerDisplayed() {
        // Passes these overlay views of the player view to playerManager while the ads controller
        // is shown. Nothing is passed if the view is gone.
        player.playerView?.get()?.let { view ->
            player.playerManager.onAdsControllerDisplayed(
                listOf(
                    view.subtitleView,
                    view.widgetsFrameLayout,
                    view.adsWidgetsFrameLayout,
                    view.consoleFrameLayout,
                    view.coordinatorLayout,
                )
            )
        }
    }

    override fun onSpeedSelected(speed: Float) {
        // The speed is applied first and tracked afterwards.
        player.playerManager.onSpeedSelected(speed)
        player.eventsManager.onSpeedSelected(speed)
    }

    override fun onRecommendationSelected(recommendation: Recommendation) {
        // The recommendation click is tracked even when the recommendation carries no video
        // session to play.
        player.eventsManager.onRecommendationClick(recommendation.origin)
        recommendation.videoSession?.let {
            player.setVideoSession(it, PlayOrigin.RECOMMENDATION)
        }
    }

    override fun onPlayAgainCurrentVideo() {
        // The click is reported with isAutoplay set to true, and the current session is then set
        // again with the play-again origin.
        player.eventsManager.onPlayAgainClick(isAutoplay = true)
        player.videoSession?.let {
            player.setVideoSession(it, PlayOrigin.PLAY_AGAIN_BUTTON)
        }
    }
}
