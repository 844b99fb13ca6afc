/*
 * Declares the callbacks a player client can receive for playback lifecycle, seeking, zapping, ad
 * breaks, casting, display mode, scheduler steps, track selection and controller clicks. Every
 * method has an empty default body, so an implementer overrides only the events it needs and the
 * rest do nothing. Several playback callbacks take a nullable FtvVideo, so handlers must cope with
 * there being no current video.
 */
package fr.telrobex.player

import fr.telrobex.player.ads.NoMidrollCause
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.core.video.StopCause
import fr.telrobex.player.core.video.TrackFormat
import fr.telrobex.player.ui.FtvPlayerControllerButton
import fr.telrobex.player.ui.display.DisplayMode

interface FtvPlayerListener {
    fun onEndSeek() {}
    fun onZappingVideoSet(video: FtvVideo) {}
    fun onZappingClickAmorce() {}
    fun onZappingClickMetadata() {}
    fun onComingNextShow() {}
    fun onComingNextClick() {}
    fun onZappingMetadataDisplayed(isFirst: Boolean) {}
    /**
     * Unlike the pause, stop and position callbacks, the video here is non-null, so a handler can
     * use it without a null check.
     */
    fun onNewVideoSet(video: FtvVideo) {}
    fun onMediaPaused(video: FtvVideo?, position: Int, pauseCause: PauseCause) {}
    fun onMediaResumed(video: FtvVideo?, position: Int) {}
    fun onMediaStopped(video: FtvVideo?, position: Int, cause: StopCause) {}
    fun onMediaCompleted(video: FtvVideo?) {}
    fun onPositionUpdated(position: Int, video: FtvVideo?) {}
    fun onAdsPositionUpdated(position: Int, video: FtvVideo?) {}
    fun onError(exception: FtvPlayerException, video: FtvVideo?) {}
    fun onToggleControls(isShown: Boolean) {}
    fun onMediaSessionUpdated(info: String) {}
    fun onMediaStarted() {}
    fun onPrerollRequested() {}
    fun onPrerollStarted() {}
    fun onPrerollStart() {}
    fun onPrerollEnd() {}
    fun onMidrollNotPlayed(noMidrollCause: NoMidrollCause) {}
    fun onMidrollStarted() {}
    fun onMidrollEnd() {}
    fun onMidrollUpdates(
        currentTime: Int,
        timeBetweenAdBreaks: Int,
        adTime: Int,
        contentTime: Int
    ) {}

    fun onCastConnected() {}
    fun onDisplayModeChanged(displayMode: DisplayMode) {}
    fun onVideoStart() {}
    fun onSchedulerGeoloc() {}
    fun onSchedulerGateway() {}
    fun onSchedulerTokenizerStart() {}
    fun onSchedulerTokenizerEnd() {}
    fun onSchedulerBroadcastTime() {}
    fun onSchedulerDaiRetriever() {}
    fun onSchedulerPathValider() {}
    /**
     * Since the default lives on the interface, an override cannot redeclare it, and callers that
     * omit the flag get false.
     */
    fun onClickForward(fastForward: Boolean = false) {}
    fun onClickBackward(fastRewind: Boolean = false) {}
    fun onTimeshiftStateChanged(timeshiftState: TimeshiftState) {}
    fun onItemClick(ftvPlayerControllerButton: FtvPlayerControllerButton) {}
    /**
     * Both track arguments may be null, so a handler must accept a start with no selected audio or
     * subtitle track.
     */
    fun onFirstImpression(
        video: FtvVideo?,
        isAutoStart: Boolean,
        lastPosition: Int,
        audioTrack: TrackFormat?,
        subtitleTrack: TrackFormat?
    ) {}

    fun onWatchTimeReached(time: Int) {}
    /**
     * Subtitles come first even though the name lists audio first; either list may be null, which
     * differs from an empty list.
     */
    fun onAudioAndSubtitleTracksDetected(subtitles: List<TrackFormat>?, audios: List<TrackFormat>?) {}
    fun onSubtitleSelected(trackFormat: TrackFormat?) {}
    fun onAudioSelected(trackFormat: TrackFormat?) {}
    fun onPreviousVideoSet(previousVideo: FtvVideo) {}
    fun onNextVideoSet(nextVideo: FtvVideo) {}
    fun onTunnelViewVideoClick(position: Int) {}
}
