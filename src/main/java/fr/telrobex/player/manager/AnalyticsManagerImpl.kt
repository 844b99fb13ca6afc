/*
 * Turns player, UI and error callbacks into tracking events and sends each one to every registered
 * listener, then to the atInternet and npaw trackers, always together with the current video.
 * Alongside this it keeps the latest position, tracks, quality, speed, video height and fatal
 * error, so that later events such as settings, retry or seek can report them. initTrackers must
 * run before the trackers receive anything, because until then atInternet, npaw and estat are null
 * and the safe calls skip them. onNewVideoSet clears the per-video state through reset, and
 * release frees npaw and estat and empties the listener list.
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
import fr.telrobex.player.tracking.atinternet.AtInternetTracker
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.tracking.estat.EStatManager
import fr.telrobex.player.tracking.npaw.NpawPlugin
import fr.telrobex.player.tracking.tracker.AccessibilityAction
import fr.telrobex.player.tracking.tracker.BufferType
import fr.telrobex.player.tracking.tracker.ComingNextAction
import fr.telrobex.player.tracking.tracker.DaiAction
import fr.telrobex.player.tracking.tracker.ErrorAction
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent
import fr.telrobex.player.tracking.tracker.KeepAliveAction
import fr.telrobex.player.tracking.tracker.MediaEventType
import fr.telrobex.player.tracking.tracker.PiPAction
import fr.telrobex.player.tracking.tracker.SeekAction
import fr.telrobex.player.tracking.tracker.SettingsAction
import fr.telrobex.player.tracking.tracker.SkipIntroAction
import fr.telrobex.player.tracking.tracker.StartPlayerAction
import fr.telrobex.player.tracking.tracker.TimeshiftAction
import fr.telrobex.player.tracking.tracker.TunnelAction
import fr.telrobex.player.tracking.tracker.VideoInitEventType
import fr.telrobex.player.tracking.tracker.ZoomAction
import fr.telrobex.player.ui.FtvPlayerControllerButton
import fr.telrobex.player.ui.UiManager
import fr.telrobex.player.ui.display.DisplayMode
import fr.telrobex.player.ui.display.FullScreenCauseBy
import fr.telrobex.player.util.QualityUtils

import kotlin.coroutines.CoroutineContext

internal class AnalyticsManagerImpl(private val context: Context) : AnalyticsManager {

    /**
     * Listeners are called in the order they were added, and the same function can be added more
     * than once. Removal drops the first entry equal to the argument, so for a lambda the caller
     * must pass back the same instance it added. The estat manager is itself stored here as a
     * listener.
     */
    private val ftvPlayerAnalyticsTrackersListeners = arrayListOf<Function2<FtvPlayerTrackEvent, FtvVideo?, Unit>>()

    /**
     * This is the last position given by onPositionUpdated or onSeekEvent. The seek, settings,
     * accessibility, button and estat position reports all read it.
     */
    private var currentPosition = 0
    private var isPrerollStarted = false
    private var currentVideo: FtvVideo? = null
    private var currentSubtitlesTrack: TrackFormat? = null
    private var currentAudioTrack: TrackFormat? = null
    private var currentQuality: QualityUtils.Quality? = null
    /**
     * This holds only fatal errors, because onError skips non-fatal ones. It is read when the
     * retry button is clicked and cleared by reset.
     */
    private var currentException: FtvPlayerException? = null
    /**
     * When this is 0, meaning unknown, getQualityLabel adds no resolution to the automatic label.
     */
    private var currentHeight = 0
    private var currentSpeed = 0f
    private var atInternet: AtInternetTracker? = null
    private var npaw: NpawPlugin? = null
    private var estat: EStatManager? = null

    fun addAnalyticsTracker(ftvPlayerAnalyticsTracker: (FtvPlayerTrackEvent, FtvVideo?) -> Unit) {
        ftvPlayerAnalyticsTrackersListeners.add(ftvPlayerAnalyticsTracker)
    }

    fun removeAnalyticsTracker(ftvPlayerAnalyticsTracker: (FtvPlayerTrackEvent, FtvVideo?) -> Unit) {
        ftvPlayerAnalyticsTrackersListeners.remove(ftvPlayerAnalyticsTracker)
    }

    override fun release() {
        npaw?.release()
        estat?.release()
        ftvPlayerAnalyticsTrackersListeners.clear()
    }

    /**
     * reset must run before currentVideo is assigned, because reset sets currentVideo to null. In
     * this order the VIDEO_SET event is sent with the new video and not with null.
     */
    override fun onNewVideoSet(video: FtvVideo) {
        reset()
        currentVideo = video
        sendTrackerEvent(FtvPlayerTrackEvent.VideoInitEvent(VideoInitEventType.VIDEO_SET))
    }

    /**
     * This updates the video object and hands it to npaw, but it sends no event.
     */
    override fun onSchedulerDone(video: FtvVideo) {
        currentVideo = video
        npaw?.setMedia(video)
    }

    override fun onVideoInitEvent(eventType: VideoInitEventType) {
        sendTrackerEvent(FtvPlayerTrackEvent.VideoInitEvent(eventType))
    }

    override fun onBufferingEnd() {
        sendTrackerEvent(FtvPlayerTrackEvent.BufferEvent(BufferType.END))
    }

    override fun onVideoPlaying() {
        sendTrackerEvent(FtvPlayerTrackEvent.MediaEvent(MediaEventType.RESUMED))
    }

    override fun onMediaPaused(pauseCauseBy: PauseCauseBy) {
        sendTrackerEvent(FtvPlayerTrackEvent.MediaEvent(MediaEventType.PAUSED(pauseCauseBy)))
    }

    /**
     * The STARTED event reaches npaw through sendTrackerEvent before npaw is given the player, the
     * bandwidth meter and the adapter. Its adapter start is fired only after that.
     */
    override fun onMediaStarted(
        exoPlayer: ExoPlayer,
        bandwidthMeter: BandwidthMeter,
        adapter: Exoplayer2Adapter?
    ) {
        sendTrackerEvent(FtvPlayerTrackEvent.MediaEvent(MediaEventType.STARTED))
        npaw?.setExoPlayer(
            exoPlayer, bandwidthMeter, adapter
        )
        npaw?.fireStartAdapter()
    }

    override fun onMediaSessionUpdated(info: String) {
        sendTrackerEvent(FtvPlayerTrackEvent.MediaEvent(MediaEventType.SESSION_UPDATED(info)))
    }

    /**
     * The values stored here are the baseline for later events. onQualityOpen and onSpeedOpen
     * report them, and the selection callbacks compare against them. The events go out in this
     * order: FIRST_IMPRESSION, then WITHOUT_ADS when no preroll was flagged, then the keep-alive
     * START, which onMediaStopped or a fatal onError later cancels.
     */
    override fun onFirstImpression(
        currentAudioTrack: TrackFormat?,
        currentSubtitlesTrack: TrackFormat?,
        currentSpeed: Float,
        quality: QualityUtils.Quality,
        time: Int
    ) {
        this.currentAudioTrack = currentAudioTrack
        this.currentSubtitlesTrack = currentSubtitlesTrack
        this.currentSpeed = currentSpeed
        this.currentQuality = quality
        sendTrackerEvent(FtvPlayerTrackEvent.VideoInitEvent(VideoInitEventType.FIRST_IMPRESSION(time)))
        if (!isPrerollStarted) {
            sendTrackerEvent(
                FtvPlayerTrackEvent.PlayerStartEvent(StartPlayerAction.WITHOUT_ADS)
            )
        }
        sendTrackerEvent(FtvPlayerTrackEvent.KeepAliveEvent(KeepAliveAction.START))
    }

    override fun onPositionUpdated(position: Int) {
        currentPosition = position
    }

    override fun onMediaStopped(causeBy: StopCauseBy) {
        sendTrackerEvent(FtvPlayerTrackEvent.MediaEvent(MediaEventType.STOPPED))
        sendTrackerEvent(FtvPlayerTrackEvent.KeepAliveEvent(KeepAliveAction.CANCEL))
    }

    /**
     * Only a fatal exception is kept for the retry event and stops the keep-alive. Every
     * exception, fatal or not, still produces an ON_ERROR event.
     */
    override fun onError(exception: FtvPlayerException) {
        if (exception.isFatal()) {
            currentException = exception
            sendTrackerEvent(FtvPlayerTrackEvent.KeepAliveEvent(KeepAliveAction.CANCEL))
        }
        sendTrackerEvent(
            FtvPlayerTrackEvent.ErrorEvent(
                ErrorAction.ON_ERROR,
                exception
            )
        )
    }

    override fun onRetryLive() {
        sendTrackerEvent(
            FtvPlayerTrackEvent.ErrorEvent(
                ErrorAction.RETRY_LIVE,
                null
            )
        )
    }

    override fun onSeekEvent(
        seekTime: Int,
        mode: UiManager.SeekMode
    ) {
        // The position is updated before the branch, so the SKIP_INTRO event reports
        // currentPosition equal to seekTime.
        onPositionUpdated(seekTime)
        when (mode) {
            UiManager.SeekMode.ON_START_SEEK -> sendTrackerEvent(
                FtvPlayerTrackEvent.SeekEvent(
                    SeekAction.ON_START_SEEK,
                    seekTime
                )
            )
            UiManager.SeekMode.ON_END_SEEK -> sendTrackerEvent(
                FtvPlayerTrackEvent.SeekEvent(
                    SeekAction.ON_END_SEEK,
                    seekTime
                )
            )
            UiManager.SeekMode.SKIP_INTRO -> sendTrackerEvent(
                FtvPlayerTrackEvent.SkipIntroEvent(
                    SkipIntroAction.CLICK,
                    currentPosition
                )
            )
            // The percentage comes from getSeekPercent. For example, seekTime 1800 with duration
            // 3600 gives 50.
            UiManager.SeekMode.TIMESHIFT -> sendTrackerEvent(FtvPlayerTrackEvent.TimeshiftEvent(TimeshiftAction.SEEK(getSeekPercent(seekTime))))
            UiManager.SeekMode.TIMESHIFT_TO_LIVE -> sendTrackerEvent(FtvPlayerTrackEvent.TimeshiftEvent(TimeshiftAction.SEEK_LIVE))
            UiManager.SeekMode.TIMESHIFT_TO_PROGRAM_START -> sendTrackerEvent(
                FtvPlayerTrackEvent.TimeshiftEvent(TimeshiftAction.SEEK_PROGRAM_START)
            )
            else -> {}
        }
    }

    /**
     * Nothing here updates currentPosition, so the event carries the last known position together
     * with the given time.
     */
    override fun onBackward(time: Int) {
        sendTrackerEvent(
            FtvPlayerTrackEvent.SeekEvent(
                SeekAction.CLIC_BACKWARD,
                currentPosition,
                time
            )
        )
    }

    override fun onForward(time: Int) {
        sendTrackerEvent(
            FtvPlayerTrackEvent.SeekEvent(
                SeekAction.CLIC_FORWARD,
                currentPosition,
                time
            )
        )
    }

    override fun onDisplayModeChanged(
        displayMode: DisplayMode,
        fullScreenCauseBy: FullScreenCauseBy,
        isUserView: Boolean
    ) {
        sendTrackerEvent(
            FtvPlayerTrackEvent.FullScreenEvent(
                displayMode,
                fullScreenCauseBy,
                currentPosition,
                isUserView
            )
        )
    }

    override fun onVideoHeightChanged(height: Int) {
        currentHeight = height
    }

    /**
     * Tracks are compared by lang only. Selecting a track with the same lang but another name, or
     * null when the current track is null, returns without an event. Switching from a track with
     * lang to null sends an event whose name is null.
     */
    override fun onSubtitleSelected(track: TrackFormat?) {
        if (track?.lang == currentSubtitlesTrack?.lang) {
            return
        }
        currentSubtitlesTrack = track
        sendTrackerEvent(
            FtvPlayerTrackEvent.AccessibilityEvent(
                AccessibilityAction.SUBTITLE,
                currentPosition,
                track?.name
            )
        )
    }

    override fun onAudioSelected(track: TrackFormat?) {
        if (track?.lang == currentAudioTrack?.lang) {
            return
        }
        currentAudioTrack = track
        sendTrackerEvent(
            FtvPlayerTrackEvent.AccessibilityEvent(
                AccessibilityAction.AUDIO,
                currentPosition,
                track?.name
            )
        )
    }

    override fun onQualityOpen() {
        sendTrackerEvent(
            FtvPlayerTrackEvent.SettingsEvent(
                SettingsAction.SHOW_QUALITY,
                currentPosition,
                getQualityLabel(currentQuality)
            )
        )
    }

    /**
     * If either quality is null, the call returns without an event and currentQuality stays the
     * same. Otherwise both titles are resolved to strings from the context resources.
     */
    override fun onQualitySelected(
        oldQuality: QualityUtils.Quality?,
        newQuality: QualityUtils.Quality?
    ) {
        if (oldQuality == null || newQuality == null) {
            return
        }
        currentQuality = newQuality
        sendTrackerEvent(
            FtvPlayerTrackEvent.SettingsEvent(
                SettingsAction.CLIC_QUALITY,
                currentPosition,
                context.getString(oldQuality.title),
                context.getString(newQuality.title)
            )
        )
    }

    /**
     * The speed is sent as Float.toString. The value is 0 until onFirstImpression or
     * onSpeedSelected sets it.
     */
    override fun onSpeedOpen() {
        sendTrackerEvent(
            FtvPlayerTrackEvent.SettingsEvent(
                SettingsAction.SHOW_SPEED,
                currentPosition,
                currentSpeed.toString()
            )
        )
    }

    override fun onSpeedSelected(speed: Float) {
        currentSpeed = speed
        sendTrackerEvent(
            FtvPlayerTrackEvent.SettingsEvent(
                SettingsAction.CLIC_SPEED,
                currentPosition,
                null,
                speed.toString()
            )
        )
    }

    /**
     * The trackers are built in this order: atInternet, then npaw, then estat. atInternet is given
     * the application context of the argument, npaw the argument context as it is, and estat the
     * application context of the constructor context.
     */
    override fun initTrackers(
        injector: FtvPlayerInjector,
        context: Context,
        coroutineContext: CoroutineContext,
        videoSession: FtvVideoSession,
        playOrigin: PlayOrigin,
        attributes: FtvPlayerAttrs
    ) {
        val applicationContext = context.applicationContext
        updateAtInternet(injector, applicationContext, coroutineContext, videoSession.consent.atInternetConsent)
        updateNpaw(injector, context, videoSession, playOrigin)
        updateEstatManager(injector, attributes, videoSession.consent.estatConsent)
    }

    private fun updateEstatManager(
        injector: FtvPlayerInjector,
        attrs: FtvPlayerAttrs,
        state: FtvConsent.ConsentState
    ) {
        // The previous estat listener is removed first, so calling initTrackers again does not
        // register two estat instances.
        estat?.let { removeAnalyticsTracker(it) }
        val applicationContext = context.applicationContext
        // The listener reads currentPosition on every call, so estat always sees the latest value
        // and not a copy.
        estat = injector.getEstatManager(applicationContext, attrs, state, object : EStatManager.Listener {
            override fun getCurrentPosition(): Int {
                return this@AnalyticsManagerImpl.currentPosition
            }
        })
        estat?.init()
        // Only after init is the estat manager added, and from then on it receives events with the
        // other listeners.
        addAnalyticsTracker(estat!!)
    }

    private fun updateNpaw(injector: FtvPlayerInjector, context: Context, session: FtvVideoSession, origin: PlayOrigin) {
        // The npaw instance built by the injector replaces any earlier one, and its init is fired
        // right away.
        npaw = injector.getNpawPlugin(context, session, origin)
        npaw?.fireInit()
    }

    private fun updateAtInternet(injector: FtvPlayerInjector, context: Context, scope: CoroutineContext, state: FtvConsent.ConsentState) {
        atInternet = injector.getAtInternetTracker(context, scope, state)
    }

    /**
     * This clears the per-video state, fires stop on npaw and removes npaw's media. It leaves
     * currentQuality and currentSpeed as they are, so until the next onFirstImpression they keep
     * the previous video's values.
     */
    fun reset() {
        currentPosition = 0
        currentHeight = 0
        currentException = null
        currentVideo = null
        currentSubtitlesTrack = null
        currentAudioTrack = null
        isPrerollStarted = false
        npaw?.fireStop()
        npaw?.setMedia(null)
    }

    override fun onComingNextEvent(action: ComingNextAction) {
        sendTrackerEvent(
            FtvPlayerTrackEvent.ComingNextEvent(
                action,
                currentPosition
            )
        )
    }

    override fun onTunnelViewEnabled() {
        sendTrackerEvent(
            FtvPlayerTrackEvent.TunnelEvent(
                TunnelAction.ENABLED,
                currentPosition
            )
        )
    }

    /**
     * The event is sent only when isZoomed is false. A call with true sends nothing.
     */
    override fun onUserZoomIn(isZoomed: Boolean) {
        if (!isZoomed) {
            sendTrackerEvent(FtvPlayerTrackEvent.ZoomEvent(ZoomAction.ZOOM_IN))
        }
    }

    /**
     * This is the reverse of onUserZoomIn: ZOOM_OUT is sent only when isZoomed is true.
     */
    override fun onUserZoomOut(isZoomed: Boolean) {
        if (isZoomed) {
            sendTrackerEvent(FtvPlayerTrackEvent.ZoomEvent(ZoomAction.ZOOM_OUT))
        }
    }

    override fun onPiPFeatureEnabled() {
        npaw?.onPiPFeatureEnabled()
    }

    override fun onPiPStarted(origin: PiPStartOrigin) {
        sendTrackerEvent(FtvPlayerTrackEvent.PiPEvent(PiPAction.START(origin)))
    }

    override fun onPiPStopped(durationSeconds: Long) {
        sendTrackerEvent(FtvPlayerTrackEvent.PiPEvent(PiPAction.STOP(durationSeconds)))
    }

    override fun onSkipIntroShown() {
        sendTrackerEvent(
            FtvPlayerTrackEvent.SkipIntroEvent(
                SkipIntroAction.SHOW,
                currentPosition
            )
        )
    }

    override fun onDaiStarted() {
        sendTrackerEvent(FtvPlayerTrackEvent.DaiEvent(DaiAction.DAI_START))
    }

    override fun onDaiStopped(durationPlayed: Long) {
        sendTrackerEvent(FtvPlayerTrackEvent.DaiEvent(DaiAction.DAI_STOP(durationPlayed)))
    }

    override fun onItemClick(ftvPlayerControllerButton: FtvPlayerControllerButton) {
        when (ftvPlayerControllerButton) {
            FtvPlayerControllerButton.NEXT -> sendTrackerEvent(FtvPlayerTrackEvent.NextEvent(currentPosition))
            FtvPlayerControllerButton.PREV -> sendTrackerEvent(
                FtvPlayerTrackEvent.PreviousEvent(
                    currentPosition
                )
            )
            // The retry event carries the last fatal exception, or null if no fatal error has
            // occurred since the last reset.
            FtvPlayerControllerButton.RETRY -> sendTrackerEvent(
                FtvPlayerTrackEvent.ErrorEvent(
                    ErrorAction.CLIC,
                    currentException,
                    currentPosition
                )
            )
            FtvPlayerControllerButton.ACCESSIBILITY -> sendTrackerEvent(
                FtvPlayerTrackEvent.AccessibilityEvent(
                    AccessibilityAction.SHOW,
                    currentPosition
                )
            )
            FtvPlayerControllerButton.ACCESSIBILITY_SETTINGS -> sendTrackerEvent(
                FtvPlayerTrackEvent.AccessibilityEvent(
                    AccessibilityAction.SETTINGS,
                    currentPosition
                )
            )
            FtvPlayerControllerButton.SETTINGS -> sendTrackerEvent(
                FtvPlayerTrackEvent.SettingsEvent(
                    SettingsAction.SHOW,
                    currentPosition
                )
            )
            // Both beginning buttons send the same CLICK_BEGINNING action.
            FtvPlayerControllerButton.TIMESHIFT_TO_BEGINNING -> sendTrackerEvent(FtvPlayerTrackEvent.TimeshiftEvent(TimeshiftAction.CLICK_BEGINNING))
            FtvPlayerControllerButton.TIMESHIFT_TO_PROGRAM_BEGINNING -> sendTrackerEvent(FtvPlayerTrackEvent.TimeshiftEvent(TimeshiftAction.CLICK_BEGINNING))
            FtvPlayerControllerButton.TIMESHIFT_TO_LIVE -> sendTrackerEvent(FtvPlayerTrackEvent.TimeshiftEvent(TimeshiftAction.CLICK_LIVE))
            else -> {}
        }
    }

    /**
     * The when is an expression over the enum, so every TimeshiftState must be mapped here or the
     * code will not compile.
     */
    override fun onTimeshiftStateChanged(timeshiftState: TimeshiftState) {
        val action = when (timeshiftState) {
            TimeshiftState.BEFORE_PROGRAM -> TimeshiftAction.TIMESHIFT_BEFORE_PROGRAM
            TimeshiftState.CURRENT_PROGRAM -> TimeshiftAction.CURRENT_PROGRAM
            TimeshiftState.LIVE -> TimeshiftAction.TIMESHIFT_LIVE
        }
        sendTrackerEvent(FtvPlayerTrackEvent.TimeshiftEvent(action))
    }

    /**
     * The order of delivery is the listeners in insertion order, then atInternet, then npaw. All
     * of them receive currentVideo as it is at this moment, which may be null after reset.
     */
    private fun sendTrackerEvent(event: FtvPlayerTrackEvent) {
        ftvPlayerAnalyticsTrackersListeners.forEach {
            it.invoke(event, currentVideo)
        }
        atInternet?.invoke(event, currentVideo)
        npaw?.invoke(event, currentVideo)
    }

    /**
     * With AUTOMATIC and a known height, for example currentHeight 720, the automatic title is
     * followed by the title of QualityUtils.getQuality(720) in parentheses. With height 0 only the
     * automatic title is returned, and a null quality gives an empty string.
     */
    private fun getQualityLabel(quality: QualityUtils.Quality?): String {
        if (quality == QualityUtils.Quality.AUTOMATIC) {
            val label = context.getString(QualityUtils.Quality.AUTOMATIC.title)
            return if (currentHeight > 0) label + " (" + context.getString(QualityUtils.getQuality(currentHeight).title) + ")" else label
        }
        return if (quality == null) "" else context.getString(quality.title) ?: ""
    }

    private fun getSeekPercent(newPosition: Int): Int {
        // The division is integer division, so 1799 out of 3600 gives 49. If there is no video or
        // no duration, the divisor is 1 and the result is newPosition times 100.
        return newPosition * 100 / (currentVideo?.media?.duration ?: 1) // Avoid division by 0 error
    }
}
