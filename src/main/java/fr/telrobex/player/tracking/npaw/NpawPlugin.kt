/*
 * Connects the player's tracking events to an NPAW Youbora analytics plugin built on ExoPlayer.
 * getOption turns the session's consent, build environment and video into Options for the Plugin
 * base, and under DISABLED consent nearly every entry point returns early. invoke routes each
 * FtvPlayerTrackEvent to error reporting, seek timing, timeshift restarts, background pause
 * handling, and PiP or DAI custom events. backgroundJob and activityPausedTimestamp together stop
 * the view after five minutes in the background. Adapter calls do nothing until setExoPlayer has
 * set an adapter, and setMedia resets and refills the content options for each new video.
 */
package fr.telrobex.player.tracking.npaw

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.npaw.youbora.lib6.YouboraLog
import com.npaw.youbora.lib6.adapter.AdAdapter
import com.npaw.youbora.lib6.exoplayer2.Exoplayer2Adapter
import com.npaw.youbora.lib6.plugin.Options
import com.npaw.youbora.lib6.plugin.Plugin
import fr.telrobex.player.config.FtvPlayerConfiguration
import fr.telrobex.player.core.error.FtvPlayerError
import fr.telrobex.player.core.exception.FtvPlayerException
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.init.FtvVideoSession
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.tracking.consent.FtvConsent.ConsentState
import fr.telrobex.player.tracking.tracker.BufferType
import fr.telrobex.player.tracking.tracker.DaiAction
import fr.telrobex.player.tracking.tracker.ErrorAction
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent
import fr.telrobex.player.tracking.tracker.MediaEventType
import fr.telrobex.player.tracking.tracker.PiPAction
import fr.telrobex.player.tracking.tracker.SeekAction
import fr.telrobex.player.tracking.tracker.TimeshiftAction
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.NetworkUtil
import fr.telrobex.player.util.logger.Log
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Plugin subclass that is also the tracking callback, as a function of FtvPlayerTrackEvent, and a
 * coroutine scope over the injected context for its background timer.
 */
@InternalApi
class NpawPlugin(
    activity: Activity?,
    override val coroutineContext: CoroutineContext,
    private val mainDispatcher: CoroutineDispatcher,
    options: Options,
    private val ftvConsentState: FtvConsent.ConsentState
) : Plugin(options, activity?.applicationContext), Function1<FtvPlayerTrackEvent, Unit>, CoroutineScope {

    companion object {
        private val LOG_TAG: String = NpawPlugin::class.java.simpleName
        private const val PROD_ACCOUNT = "francetelevisions"
        private const val DEV_ACCOUNT = "francetelevisionsdev"
        private const val CONSENT_KEY_OPTIN = "optin" // user has agreed to the collection of their own personal information
        private const val CONSENT_KEY_OPTOUT = "optout" // user has not given permission to collect personal information

        private const val PLAYER_NAME = "ExoPlayer2"
        private const val PIP_IN = "pipIn"
        private const val PIP_OUT = "pipOut"
        private const val DIMENSION_PIP = "pip"
        private const val WATCH_TIME = "effectiveplaytime"

        private const val DIMENSION_DAI = "dai"

        /**
         * Returns blank Options under DISABLED consent; otherwise it fills account, user identity
         * and privacy fields from the consent state, and content fields from the session.
         */
        fun getOption(context: Context, videoSession: FtvVideoSession, playOriginValue: String): Options {
            val userConsent = videoSession.consent.youboraConsent
            if (userConsent == ConsentState.DISABLED) {
                return Options()
            }
            val npawOptions = Options().apply {
                contentId = videoSession.video.value
                // The account code depends only on whether the configured environment is PROD.
                accountCode = if (FtvPlayerConfiguration.environment == FtvPlayerConfiguration.Environment.PROD) {
                    PROD_ACCOUNT
                } else {
                    DEV_ACCOUNT
                }

                // With ENABLED consent and no configured userId, username stays unset and the
                // device is not marked anonymous; every other state reaching here gets an
                // anonymous device.
                when (userConsent) {
                    ConsentState.ENABLED -> {
                        FtvPlayerConfiguration.userId?.let {
                            username = it
                        }
                    }
                    else -> {
                        username = null
                        deviceIsAnonymous = true
                    }
                }

                userPrivacyProtocol = when (userConsent) {
                    ConsentState.ENABLED -> CONSENT_KEY_OPTIN
                    ConsentState.EXEMPTED -> CONSENT_KEY_OPTOUT
                    // Needed for an exhaustive when, but never reached, since DISABLED returned
                    // earlier.
                    ConsentState.DISABLED -> ""
                }
                contentCustomDimension1 = context.packageName
                httpSecure = true
                // IP masking is requested only for EXEMPTED consent.
                userObfuscateIp = userConsent == ConsentState.EXEMPTED
                offline = videoSession.video.type == FtvVideo.Type.OFFLINE
                contentCustomDimension9 = playOriginValue
                // Automatic background detection is off; backgrounding is handled by the PAUSED
                // and RESUMED branches in invoke instead.
                autoDetectBackground = false
            }
            return npawOptions
        }
    }

    init {
        // Under DISABLED consent, logging, the activity and offline events are all left untouched.
        if (ftvConsentState != ConsentState.DISABLED) {
            // Set log level
            YouboraLog.setDebugLevel(
                if (FtvPlayerConfiguration.logEnabled) YouboraLog.Level.VERBOSE else YouboraLog.Level.SILENT
            )

            this.activity = activity
            activity?.applicationContext?.let {
                // Pending offline events are sent only when a network connection is present at
                // construction time.
                if (NetworkUtil.isConnected(it)) fireOfflineEvents()
            }
        }
    }

    override fun getPlayerName(): String = PLAYER_NAME

    override fun getPlayerVersion(): String = "6.26.1"

    /**
     * Pending five-minute stop started when the player becomes invisible; cancelled on resume,
     * stop and release.
     */
    internal var backgroundJob: Job? = null
    /**
     * Zero means no seek has started yet, so onBufferingEnd leaves seekDuration alone.
     */
    private var startSeekTime: Long = 0
    private var seekDuration: Long = 0
    /**
     * Time the player went invisible, or null when no background pause is pending.
     */
    private var activityPausedTimestamp: Long? = null

    override fun invoke(event: FtvPlayerTrackEvent) {

        if (ftvConsentState == ConsentState.DISABLED) {
            return
        }

        when (event) {
            is FtvPlayerTrackEvent.ErrorEvent -> if (event.action == ErrorAction.ON_ERROR)
                onError(event.exception, event.video)
            is FtvPlayerTrackEvent.BufferEvent -> if (event.action == BufferType.END) onBufferingEnd()
            is FtvPlayerTrackEvent.SeekEvent -> if (event.action == SeekAction.ON_START_SEEK) startSeekTime = Date().time
            is FtvPlayerTrackEvent.TimeshiftEvent -> handleTimeshiftEvent(event.action)
            is FtvPlayerTrackEvent.MediaEvent -> when (event.action) {
                is MediaEventType.PAUSED -> when (event.action.pauseCause) {
                    PauseCause.PlayerIsNotVisible -> {
                        // Cancelling first keeps at most one timer alive when several invisible
                        // pauses arrive in a row.
                        backgroundJob?.cancel()
                        backgroundJob = launch(mainDispatcher) {
                            // 5 * 60 * 1000 = 300000 ms; if nothing cancels the job by then, the
                            // view is stopped.
                            delay(5 * 60 * 1000L)
                            fireStopAdapter()
                            activityPausedTimestamp = null
                        }
                        // Recording the pause time lets a resume detect the five-minute limit by
                        // elapsed time, even if the job has not fired.
                        activityPausedTimestamp = System.currentTimeMillis()
                    }
                    else -> {}
                }
                is MediaEventType.RESUMED -> {
                    handleActivityPauseTimestamp()
                    // After a view has been stopped, whether by the timer or by the elapsed-time
                    // check, resuming starts a new one.
                    if (!isStarted()) {
                        fireStartAdapter()
                    }
                }
                MediaEventType.STOPPED -> fireStopAdapter()
                else -> {}
            }
            is FtvPlayerTrackEvent.PiPEvent -> trackPiP(event.action)
            is FtvPlayerTrackEvent.DaiEvent -> trackDai(event.action)
            else -> {}
        }
    }

    /**
     * Reports the value most recently computed in onBufferingEnd, or 0 before any seek has
     * completed.
     */
    override fun getSeekDuration(): Long {
        return seekDuration
    }

    /**
     * Routes to fireFatalError, with no extra parameters, when fatal, and to the plain base
     * fireError otherwise.
     */
    private fun fireError(code: String, msg: String?, metadata: String, fatal: Boolean) {
        return if (fatal) {
            fireFatalError(code, msg, metadata, null)
        } else {
            fireError(code, msg, metadata)
        }
    }

    fun setExoPlayer(exoPlayer: ExoPlayer, bandwidthMeter: BandwidthMeter) {

        if (ftvConsentState == ConsentState.DISABLED) {
            return
        }

        // Re-attaching the same ExoPlayer keeps the current adapter, so repeated calls do not
        // create a new one.
        if (this.adapter != null && this.adapter.player == exoPlayer) {
            return
        }

        // The wrapper keeps ExoPlayer errors out of the adapter, so errors reach Youbora only
        // through onError.
        this.adapter = NoErrorHandlingAdapter(exoPlayer)
        (this.adapter as Exoplayer2Adapter).bandwidthMeter = bandwidthMeter
    }

    /**
     * With no adapter, only the timer is cancelled.
     */
    fun fireStopAdapter() {
        this.adapter?.fireStop()
        backgroundJob?.cancel()
    }

    fun fireStartAdapter() {
        this.adapter?.fireStart()
    }

    fun <T> initAdsAdapter(adAdapter: AdAdapter<T>) {

        if (ftvConsentState == ConsentState.DISABLED) {
            return
        }

        this.adsAdapter = adAdapter
    }

    /**
     * Any exception is logged and swallowed; the steps after the one that threw are then skipped.
     */
    fun release() {
        try {
            removeAdapter()
            removeAdsAdapter()
            backgroundJob?.cancel()
            activity = null
        } catch (exception: Exception) {
            Log.d(LOG_TAG, "release adapters:" + exception.message)
        }
    }

    /**
     * Cancels the pending timer and stops the view if the player was invisible for five minutes or
     * more.
     */
    fun onPlayerResumed() {
        backgroundJob?.cancel()
        handleActivityPauseTimestamp()
    }

    /**
     * Under DISABLED consent, stop requests are ignored.
     */
    override fun fireStop() {
        if (ftvConsentState == ConsentState.DISABLED) {
            return
        }

        super.fireStop()
    }

    fun setMedia(video: FtvVideo?) {

        if (ftvConsentState == ConsentState.DISABLED) {
            return
        }

        // The following attributes get overridden when using a no null value afterwards
        options.apply {
            // The original manifest URL is preferred, then the media URL, then an empty string.
            contentResource = video?.media?.originalManifestUrl
                ?: video?.media?.url
                ?: ""
            contentIsLive = video?.media?.live ?: false
            // A missing duration becomes 0.0.
            contentDuration = (video?.media?.duration ?: 0).toDouble()
            // these are the attributes we want to reset on video selection
            contentTitle = ""
            contentEpisodeTitle = ""
            program = ""
            contentSeason = ""
            contentDrm = ""
            contentChannel = ""
            contentType = ""
            contentGenre = ""
            appReleaseVersion = ""
            contentCustomDimension2 = ""
            contentCustomDimension3 = ""
            contentCustomDimension4 = ""
            contentCustomDimension5 = ""
            contentCustomDimension6 = ""
            contentCustomDimension7 = ""
            contentCustomDimension8 = ""
            video?.infoOeuvre?.npaw?.title?.let {
                contentTitle = it
            }
            video?.infoOeuvre?.npaw?.titleEpisode?.let {
                contentEpisodeTitle = it // ContentEpisodeTitle
            }
            video?.infoOeuvre?.npaw?.program?.let {
                program = it
            }
            video?.infoOeuvre?.npaw?.season?.let {
                contentSeason = it
            }
            video?.infoOeuvre?.npaw?.drmType?.let {
                contentDrm = it
            }
            video?.infoOeuvre?.npaw?.channel?.let {
                contentChannel = it
            }
            video?.infoOeuvre?.npaw?.contentType?.let {
                contentType = it
            }
            video?.infoOeuvre?.npaw?.contentGenre?.let {
                contentGenre = it
            }
            video?.infoOeuvre?.npaw?.appVersion?.let {
                appReleaseVersion = it
            }

            // contentCustomDimension1 is not in the reset list, so without a value here it keeps
            // the package name set in getOption or the previous video's value.
            video?.infoOeuvre?.npaw?.customDimension1?.let {
                contentCustomDimension1 = it
            }
            video?.infoOeuvre?.npaw?.customDimension2?.let {
                contentCustomDimension2 = it
            }
            video?.infoOeuvre?.npaw?.customDimension3?.let {
                contentCustomDimension3 = it
            }
            video?.infoOeuvre?.npaw?.customDimension4?.let {
                contentCustomDimension4 = it
            }
            video?.infoOeuvre?.npaw?.customDimension5?.let {
                contentCustomDimension5 = it
            }
            video?.infoOeuvre?.npaw?.customDimension6?.let {
                contentCustomDimension6 = it
            }
            video?.infoOeuvre?.npaw?.customDimension7?.let {
                contentCustomDimension7 = it
            }
            // For a timeshiftable video, dimension 8 starts at the live timeshift value, ignoring
            // the supplied customDimension8.
            if (video?.isTimeshiftable() == true) {
                contentCustomDimension8 = Timeshift.LIVE.value
            } else {
                video?.infoOeuvre?.npaw?.customDimension8?.let {
                    contentCustomDimension8 = it
                }
            }
        }

        setContentMetaData(video)
    }

    fun onPiPFeatureEnabled() {
        // Sets background auto-detection to false again, the same value getOption uses.
        options.autoDetectBackground = false
    }

    private fun setContentMetaData(ftvVideo: FtvVideo?) {
        // A new Bundle replaces any earlier metadata; a missing content id is stored as an empty
        // string.
        val metaBundle = Bundle()
        metaBundle.putString("content_id", ftvVideo?.media?.contentId ?: "")
        options.contentMetadata = metaBundle
    }

    /** Handle the timer from onPause and stop the stream if it was paused for 5 minutes or more
     */
    private fun handleActivityPauseTimestamp() {
        // Example: paused at t and resumed at t plus six minutes gives 360000 ms, which is at
        // least 300000, so the view stops.
        activityPausedTimestamp?.let {
            if ((System.currentTimeMillis() - it) >= 5 * 60 * 1000L) {
                // resumed 5 minutes or more after pausing
                fireStopAdapter()
            }
        }
        // Cleared in every case, so one pause is checked at most once.
        activityPausedTimestamp = null
    }

    /**
     * Values written into contentCustomDimension8 to describe the live or timeshifted position.
     */
    enum class Timeshift(val value: String) {
        LIVE("timeshifting_live"),
        DIFFERED("timeshifting_differed"),
        DIFFERED_BEFORE_PROGRAM("timeshifting_differed_past"),
    }

    private fun handleTimeshiftEvent(action: TimeshiftAction) {
        when (action) {
            is TimeshiftAction.STATE_CHANGE -> {
                // Example: CURRENT_PROGRAM maps to the DIFFERED value, then the view is stopped
                // and restarted with that dimension.
                val timeshiftValue = when (action.state) {
                    TimeshiftState.LIVE -> Timeshift.LIVE.value
                    TimeshiftState.CURRENT_PROGRAM -> Timeshift.DIFFERED.value
                    // Any other state returns before the adapter is stopped, so the current view
                    // continues unchanged.
                    TimeshiftState.BEFORE_PROGRAM -> Timeshift.DIFFERED_BEFORE_PROGRAM.value
                    else -> return
                }

                // we stop the adapter, change the timeshift dimension and start the adapter again
                fireStopAdapter()
                // The dimension is changed between stop and start, so the new view carries the new
                // timeshift value.
                options.contentCustomDimension8 = timeshiftValue
                fireStartAdapter()
            }
            else -> return
        }
    }

    private fun onBufferingEnd() {
        if (startSeekTime > 0) {
            // Example: a seek starting at 1000 ms and buffering ending at 1750 ms gives 750 ms.
            seekDuration = abs(startSeekTime - Date().time)
        }
    }

    private fun onError(error: FtvPlayerException?, ftvVideo: FtvVideo?) {
        // A null exception is reported with the UnknowError code and is treated as non-fatal.
        val errorCode = error?.code ?: FtvPlayerError.UnknowError.code
        val errorMessage: String? = error?.errorDetails
        val errorStack: String? = error?.getErrorStackTrace()
        val fatal: Boolean = error?.isFatal() ?: false
        if (!fatal) {
            // Non-fatal errors re-apply the video's options before reporting, so the error carries
            // current content metadata.
            setMedia(ftvVideo)
        }
        fireError(
            errorCode.toString(), errorMessage, errorStack ?: "", fatal
        )
        // Logged through YouboraLog, so this is silent unless logging is enabled in the
        // configuration.
        YouboraLog.debug("onPlayerError:\ncode: $errorCode\nmessage: ${error?.message}\ndetails: $errorMessage\nstack: $errorStack")
    }

    private fun trackPiP(action: PiPAction) {
        // Example: START gives pipIn with 0 ms watch time; STOP or CLOSE_APP gives pipOut with
        // their recorded watch time.
        val watchTime = when (action) {
            is PiPAction.STOP -> action.watchTimeInMs
            is PiPAction.START -> 0L
            is PiPAction.CLOSE_APP -> action.watchTimeInMs
        }
        val status = when (action) {
            is PiPAction.START -> PIP_IN
            else -> PIP_OUT
        }

        val dimensions: MutableMap<String, String> = mutableMapOf(DIMENSION_PIP to status)
        val values: MutableMap<String, Long> = mutableMapOf(WATCH_TIME to watchTime)

        // With no adapter attached, no event is sent.
        adapter?.fireEvent(status, dimensions, values)
    }

    private fun trackDai(action: DaiAction) {
        // Example: DAI_STOP sends daiOut with its watch time under the dai dimension; DAI_START
        // sends daiIn with 0.
        val status = when (action) {
            is DaiAction.DAI_START -> Dai.IN.value
            is DaiAction.DAI_STOP -> Dai.OUT.value
        }
        val watchTime = when (action) {
            is DaiAction.DAI_START -> 0L
            is DaiAction.DAI_STOP -> action.watchTimeInMs
        }

        val dimensions: MutableMap<String, String> = mutableMapOf(DIMENSION_DAI to status)
        val values: MutableMap<String, Long> = mutableMapOf(WATCH_TIME to watchTime)

        adapter?.fireEvent(status, dimensions, values)
    }

    private class NoErrorHandlingAdapter(player: ExoPlayer) : Exoplayer2Adapter(player) {
        /**
         * Base adapter error handling is replaced by a debug log line.
         */
        override fun onPlayerError(error: PlaybackException) {
            // Errors are not reported through the adapter
            YouboraLog.debug("error : " + error.message + " -- not handled by the adapter")
        }

        /**
         * Overridden with an empty body, so the base adapter's handling of player event batches
         * does not run.
         */
        override fun onEvents(player: Player, events: Player.Events) {
            // Player events are ignored by this adapter
        }
    }

    /**
     * Event names and dimension values for dynamic ad insertion start and stop.
     */
    private enum class Dai(val value: String) {
        IN("daiIn"),
        OUT("daiOut")
    }
}
