/*
 * Turns player tracking events into Estat streaming-tag sessions that send PLAY, PAUSE and STOP.
 * Each event enters through invoke and is routed by type. Video start or the first programme-guide
 * result builds a tagger through builderInitializer.initBuilder, which defaults to this class; the
 * tagger then gets its multi-level markers and a first PLAY. Flags such as playing, seeking,
 * retryLive, timeshiftState and currentProgram are shared by the handlers and decide whether a
 * seek, timeshift change or error resends PLAY, restarts the session or stops it. Hiding the
 * player starts a five-minute coroutine that stops the session, and resuming cancels it and checks
 * how long the pause lasted.
 */
package fr.telrobex.player.tracking.estat

import android.content.Context

import fr.telrobex.player.config.FtvDiffusionMode
import fr.telrobex.player.config.FtvPlayerAttrs
import fr.telrobex.player.config.FtvPlayerConfiguration
import fr.telrobex.player.core.init.FtvVideo
import fr.telrobex.player.core.state.TimeshiftState
import fr.telrobex.player.core.video.PauseCause
import fr.telrobex.player.tracking.consent.FtvConsent
import fr.telrobex.player.tracking.tracker.AdsPlayerEventType
import fr.telrobex.player.tracking.tracker.ErrorAction
import fr.telrobex.player.tracking.tracker.FtvPlayerTrackEvent
import fr.telrobex.player.tracking.tracker.MediaEventType
import fr.telrobex.player.tracking.tracker.SeekAction
import fr.telrobex.player.tracking.tracker.TimeshiftAction
import fr.telrobex.player.tracking.tracker.VideoInitEventType
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.util.InternalApi
import fr.telrobex.player.util.TimeUtil
import fr.telrobex.player.util.TimeshiftUtil
import fr.telrobex.player.util.UserPrefsUtils
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.webservice.model.gateway.BroadcastTime
import fr.telrobex.player.webservice.model.gateway.Estat
import fr.telrobex.player.webservice.model.gateway.InfoOeuvre
import fr.evdevio.streamingtagkotlin.Tag
import fr.evdevio.streamingtagkotlin.enumeration.ConsentType
import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.taggers.StreamingTagger
import fr.evdevio.streamingtagkotlin.taggers.builders.StreamingTaggerBuilder
import fr.evdevio.streamingtagkotlin.taggers.manual.ManualStreamingTagger

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A helper class for creating an Estat [StreamingTagger] and sending the appropriate events at the appropriate
 * place in a player's lifecycle.
 * @param context a context
 * @param coroutineContext context for running coroutines
 * @param mainDispatcher dispatcher used for the delayed session stop
 * @param attributes used to set the serial overrides and levels
 * @param ftvConsentState used to set the consent type
 * @param listener provides the current position and duration
 */
@InternalApi
class EStatManager(
    private val context: Context,
    override val coroutineContext: CoroutineContext,
    private val mainDispatcher: CoroutineDispatcher,
    private val attributes: FtvPlayerAttrs,
    private val ftvConsentState: FtvConsent.ConsentState,
    internal val listener: Listener,
) : (FtvPlayerTrackEvent) -> Unit, CoroutineScope,
    TaggerBuilderInitializer {

    /**
     * Read lazily by the tagger callbacks, through timeshiftOffset and position, rather than
     * copied when the tagger is built.
     */
    interface Listener {
        val currentPosition: Int
        val duration: Int
    }

    /**
     * Set by onStartSeek and cleared when a seek ends; while it is true on a TV device, resumes
     * and user pauses are ignored so the seek handlers decide what to send.
     */
    private var seeking = false
    /**
     * Tracks whether playback should be reported, and gates the PLAY resent after seeks, timeshift
     * jumps and new sessions.
     */
    private var playing = false
    /**
     * While set, video and media start events are ignored, so a live retry keeps the current video
     * and tagger; any ON_ERROR and every stop clear it.
     */
    private var retryLive = false
    /**
     * Holds a preroll request that arrived before any tagger existed, until buildMultiLevelList
     * writes it into level 11.
     */
    private var adRequested = false
    /**
     * Last non-null video seen; cleared by reset on media start and on fatal errors.
     */
    private var video: FtvVideo? = null
    /**
     * Replaced on every initEStatTag; events reach it only when it is a ManualStreamingTagger.
     */
    internal var streamingTagger: StreamingTagger? = null
    /**
     * compareAndSet makes only the first of FIRST_IMPRESSION with a finished guide or
     * BROADCAST_TIME_START build the tagger for AUTO timeshift videos.
     */
    internal var taggerInitiated = AtomicBoolean(false)
    /**
     * Defaults to this instance; initEStatTag always goes through this field, so another
     * initializer can supply the builder.
     */
    internal var builderInitializer: TaggerBuilderInitializer = this

    /**
     * -1 means unset; a skip holds its target here only while it resends PLAY, so the replay
     * position callback can report it.
     */
    private var fastBackwardForwardEndPosition = -1
    /**
     * Starts as LIVE and is overwritten only by STATE_CHANGE events that carry a state.
     */
    private var timeshiftState = TimeshiftState.LIVE
    private var currentProgram: BroadcastTime? = null

    /**
     * Wall-clock time at which the player was hidden; null when no background pause is pending.
     */
    private var activityPausedTimestamp: Long? = null
    /**
     * Delayed stop launched when the player is hidden; cancelled on resume, release and every
     * stop.
     */
    internal var backgroundJob: Job? = null
    /**
     * Stored so each newly built tagger gets the current cast flag.
     */
    private var casting = false

    /**
     * Routes each event to its handler; event types not listed here are ignored.
     */
    override fun invoke(event: FtvPlayerTrackEvent) {
        when (event) {
            is FtvPlayerTrackEvent.VideoInitEvent -> when (val eventType = event.eventType) {
                is VideoInitEventType.FIRST_IMPRESSION -> onVideoStarted(
                    event.video,
                    eventType.firstEpgFinished
                )

                is VideoInitEventType.BROADCAST_TIME_START -> onFirstEpgSuccess()

                else -> {}
            }

            is FtvPlayerTrackEvent.MediaEvent -> onMediaEvent(event.action, event.video)

            is FtvPlayerTrackEvent.ErrorEvent -> onErrorEvent(event)

            is FtvPlayerTrackEvent.SeekEvent -> onSeekEvent(event)

            is FtvPlayerTrackEvent.TimeshiftEvent -> onTimeShiftEvent(event)

            is FtvPlayerTrackEvent.AdsPlayerEvent -> {
                // Only the preroll request matters; other ad events leave the session untouched.
                if (event.eventType == AdsPlayerEventType.PREROLL_REQUEST) {
                    onPrerollRequested()
                }
            }

            else -> {}
        }
    }

    /**
     * Updates the live tagger and keeps the flag for taggers built later by initEStatTag and
     * initBuilder.
     */
    internal fun updateCastingStatus(casting: Boolean) {
        streamingTagger?.setCast(casting)
        this.casting = casting
    }

    /**
     * The chain is false only when a timestamp exists and at least 300000 ms have passed. For
     * example, hidden at 1000 and resumed at 301000 gives 300000, which is not below the limit, so
     * the session stops. A null timestamp yields null, which is not false, so nothing happens.
     */
    private fun handleActivityPauseTimestamp() {
        // Stops the session when the player stayed paused for five minutes or more
        if (activityPausedTimestamp?.let { System.currentTimeMillis() - it }
                ?.let { it < 300_000L } == false) {
            notifyStop()
        }
        // Always cleared, so a single background pause is checked once at most.
        activityPausedTimestamp = null
    }

    /**
     * Cancels the pending session stop launched when the player was hidden, then stops the session
     * if the player stayed paused for five minutes or more.
     */
    fun onPlayerResumed() {
        // Cancelling first stops the delayed stop from firing after resume; if it already ran, it
        // cleared the timestamp, so no second stop follows.
        backgroundJob?.cancel()
        handleActivityPauseTimestamp()
    }

    /**
     * Cancels the [backgroundJob] property.
     */
    internal fun release() {
        backgroundJob?.cancel()
    }

    /**
     * Builds the tagger only when a video is already known and no earlier event has built it.
     */
    private fun onFirstEpgSuccess() {
        if (video != null && taggerInitiated.compareAndSet(false, true)) {
            initEStatTag()
        }
    }

    private fun onTimeShiftEvent(event: FtvPlayerTrackEvent.TimeshiftEvent) {
        when (val action = event.action) {
            is TimeshiftAction.SEEK -> onEndTimeshiftSeek(action.seekPosition)

            is TimeshiftAction.SEEK_PROGRAM_START -> onEndTimeshiftSeek(
                isLive = false,
                position = action.seekPosition
            )

            is TimeshiftAction.FIRST_PROGRAM -> action.broadcastTime?.let { currentProgram = it }

            is TimeshiftAction.STATE_CHANGE -> {
                // The old state is kept so the CURRENT_PROGRAM and BEFORE_PROGRAM branch can tell
                // whether it came from LIVE.
                val oldTimeshiftState = timeshiftState
                action.broadcastTime?.let { currentProgram = it }
                action.state?.let { timeshiftState = it }
                // A null state or LIVE always restarts the session, even though a null state
                // leaves timeshiftState unchanged. The two timeshift states restart it only when a
                // new broadcast time arrives or when the previous state was neither of them;
                // moving between them without a new programme keeps the session.
                when (action.state) {
                    null,
                    TimeshiftState.LIVE -> notifyNewSession()

                    TimeshiftState.CURRENT_PROGRAM,
                    TimeshiftState.BEFORE_PROGRAM -> {
                        if (action.broadcastTime != null || (oldTimeshiftState != TimeshiftState.BEFORE_PROGRAM && oldTimeshiftState != TimeshiftState.CURRENT_PROGRAM)) {
                            notifyNewSession()
                        }
                    }

                    else -> {}
                }
            }

            is TimeshiftAction.CLICK_BEGINNING -> {
                // The offset is the time before the current programme. When it is null or
                // negative, it falls back to TimeshiftUtil.getSafeProgress(true, 0).
                val nowProgram = currentProgram
                val durationInSeconds = video?.media?.duration ?: 0
                val offset =
                    TimeUtil.calculateTimeBeforeProgram(
                        broadcastTime = nowProgram,
                        maxProgress = TimeshiftUtil.getSafeMax(durationInSeconds),
                        delay = video?.media?.segmentList?.timeDelay
                    )
                        .takeIf { it != null && it >= 0 }
                        ?: TimeshiftUtil.getSafeProgress(true, 0)

                // The jump ends at once, so PAUSE is sent and seeking is cleared immediately.
                onStartSeek()
                seeking = false
                // From LIVE, the jump leaves live, so it is handled as a non-live seek end. For a
                // timeshiftable video with time tags, that counts as a state change and no PLAY is
                // sent here. Already in timeshift, PLAY is simply resent.
                if (timeshiftState == TimeshiftState.LIVE) {
                    onEndTimeshiftSeek(isLive = false, position = offset)
                } else if (playing) {
                    notifyPlaying()
                    avoidToKeepVideoFlaggedPlaying()
                }
            }
            else -> {}
        }
    }

    /**
     * Seeks pause while they last and resume on ON_END_SEEK, which works out liveness from the
     * position.
     */
    private fun onSeekEvent(event: FtvPlayerTrackEvent.SeekEvent) {
        when (event.action) {
            SeekAction.ON_END_SEEK -> onEndTimeshiftSeek(event.seekPosition)

            SeekAction.ON_START_SEEK -> onStartSeek()

            // Skip buttons and gestures land at once: PAUSE, then PLAY while
            // fastBackwardForwardEndPosition holds the target, then the override is cleared.
            SeekAction.CLICK_FORWARD,
            SeekAction.CLICK_BACKWARD,
            SeekAction.CLICK_FORWARD_FROM_GESTURE,
            SeekAction.CLICK_BACKWARD_FROM_GESTURE,
            -> {
                onStartSeek()
                seeking = false
                fastBackwardForwardEndPosition = event.seekPosition
                if (playing) {
                    notifyPlaying()
                }
                fastBackwardForwardEndPosition = -1
            }

            else -> {}
        }
    }

    /**
     * True when the seek crosses between live and timeshift. For example, isLive true while the
     * state is CURRENT_PROGRAM gives true. This is checked only for timeshiftable videos, or when
     * no video is set, and only when flat broadcast times exist.
     */
    private fun checkTimeshiftStateChanged(isLive: Boolean): Boolean {
        if (video?.isTimeshiftable() != false) {
            val hasTimeTags =
                video?.media?.segmentList?.flatBroadcastTimes != null
            if (hasTimeTags) {
                return isLive && timeshiftState != TimeshiftState.LIVE || !isLive && timeshiftState == TimeshiftState.LIVE
            }
        }
        return false
    }

    /**
     * RETRY_LIVE only sets the flag. ON_ERROR stops and drops the video when the exception is
     * fatal or missing, and always clears retryLive.
     */
    private fun onErrorEvent(event: FtvPlayerTrackEvent.ErrorEvent) {
        if (event.action == ErrorAction.RETRY_LIVE) {
            retryLive = true
        } else if (event.action == ErrorAction.ON_ERROR) {
            if (event.exception?.isFatal() != false) {
                notifyStopped()
                reset()
            }
            retryLive = false
        }
    }

    /**
     * Media events map to tagger states; STOPPED goes through notifyStop, so it also clears
     * retryLive.
     */
    private fun onMediaEvent(type: MediaEventType, video: FtvVideo?) {
        if (type is MediaEventType.PAUSED) {
            onMediaPaused(type.pauseCause)
        } else if (type == MediaEventType.RESUMED) {
            // On a TV device, a resume during a seek is ignored so PLAY waits for the end of the
            // seek.
            if (DeviceUtil.isTVDevice(context) && seeking) return
            // A long background pause stops the session before the new PLAY is sent.
            handleActivityPauseTimestamp()
            playing = true
            notifyPlaying()
        } else if (type == MediaEventType.STARTED) {
            onMediaStarted(video)
        } else if (type is MediaEventType.STOPPED) {
            notifyStop()
        }
    }

    /**
     * On a TV device, a user pause during a seek is ignored, just as resumes are.
     */
    private fun onMediaPaused(cause: PauseCause) {
        if (DeviceUtil.isTVDevice(context) && cause == PauseCause.UserActionPause && seeking) return

        playing = false

        notifyPaused()
        // Being hidden schedules a stop after 300000 ms on mainDispatcher and records when it
        // happened, for the check on resume.
        if (cause == PauseCause.PlayerIsNotVisible) {
            // Stops the session after five minutes in the background
            backgroundJob = launch(mainDispatcher) {
                delay(300_000L)
                notifyStop()
                activityPausedTimestamp = null
            }
            activityPausedTimestamp = System.currentTimeMillis()
        }
    }

    /**
     * AUTO timeshift works wait for the first guide result and build the tagger once; every other
     * work builds a new tagger on each first impression.
     */
    private fun onVideoStarted(video: FtvVideo?, firstEpgFinished: Boolean) {
        if (retryLive) return

        updateVideo(video)
        val mode = video?.infoOeuvre?.timeshiftMode
        if (mode == InfoOeuvre.TimeshiftMode.AUTO) {
            if (firstEpgFinished) {
                val firstTimeForTimeshiftable = taggerInitiated.compareAndSet(false, true)
                if (firstTimeForTimeshiftable) {
                    initEStatTag()
                }
            }
        } else {
            initEStatTag()
        }
    }

    /**
     * Clears the video and then stores the new one, so a null video leaves none set.
     */
    private fun onMediaStarted(video: FtvVideo?) {
        if (retryLive) return
        reset()
        playing = true
        updateVideo(video)
    }

    /**
     * Null is ignored, so the last known video is kept.
     */
    private fun updateVideo(video: FtvVideo?) {
        if (video != null) this.video = video
    }

    private fun liveVideo() = video?.isLive ?: false

    /**
     * Ends the session and leaves live-retry mode.
     */
    private fun notifyStop() {
        notifyStopped()
        retryLive = false
    }

    private fun reset() {
        video = null
    }

    /**
     * Picks the live or VOD serial override by the current video's live flag.
     */
    private fun getOverrideSerials(): String? {
        return if (liveVideo()) {
            attributes.overrideEstatSerialLive
        } else {
            attributes.overrideEstatSerialVod
        }
    }

    /**
     * A new tagger is built only when the video has an infoOeuvre. Without one, no levels are
     * loaded, and PLAY goes to whatever tagger already exists.
     */
    private fun initEStatTag() {
        video?.infoOeuvre?.let { infoOeuvre ->
            streamingTagger = builderInitializer.initBuilder(
                context,
                ftvConsentState,
                infoOeuvre
            )
                .build()
            streamingTagger?.setCast(casting)

            // For timeshift-capable works, the diffusion mode follows the current timeshiftState:
            // LIVE or TIMESHIFTING.
            if (infoOeuvre.timeshiftMode != InfoOeuvre.TimeshiftMode.NONE) {
                val diffusionMode = if (timeshiftState == TimeshiftState.LIVE) {
                    MediaDiffMode.LIVE.name
                } else {
                    MediaDiffMode.TIMESHIFTING.name
                }

                streamingTagger?.setMediaDiffMode(diffusionMode)
            }
        }
        // Levels are applied after the tagger exists, and PLAY follows.
        loadInfoOeuvre()
        notifyPlaying()
    }

    /**
     * A non-empty configured value wins; otherwise the tablet or mobile label is chosen from the
     * device type.
     */
    private fun buildDeviceGenderTag(): String {
        val estatGender = FtvPlayerConfiguration.estatGender
        return when {
            !estatGender.isNullOrEmpty() -> estatGender
            DeviceUtil.isTabletDevice(context) -> ESTAT_TAG_GENDER_TABLET_VALUE
            else -> ESTAT_TAG_GENDER_MOBILE_VALUE
        }
    }

    /**
     * Level errors are logged rather than thrown. The early return also ensures that
     * buildMultiLevelList finds a video.
     */
    private fun loadInfoOeuvre() {

        if (video?.infoOeuvre == null) return

        try {
            video?.infoOeuvre?.latestMarkers?.estat?.let { estat ->
                streamingTagger?.let { tagger ->
                    tagger.setMultiLevels(buildMultiLevelList(estat))
                    tagger.setMediaChannel(estat.mediaChannel.orEmpty())
                    tagger.setMediaContentId(estat.mediaContentId.orEmpty())
                    tagger.setNetMeasurement(estat.netMeasurement.orEmpty())
                }
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, "Error when completing new level.", e)
        }
    }

    /**
     * Builds exactly 15 levels, with missing markers becoming empty strings. Level 7 falls back to
     * EStatLevelValueHelper.getInfo7. In TUNNEL mode it gets the tunnel position and size
     * appended: "abc" with position 2 and size 3 gives "abc_2_3", and with a null size "abc_2".
     */
    internal fun buildMultiLevelList(markers: Estat): List<String> {
        val level1 = markers.newLevel1.orEmpty()
        val level2 = markers.newLevel2.orEmpty()
        val level3 = markers.newLevel3.orEmpty()
        val level4 = markers.newLevel4.orEmpty()
        val level5 = markers.newLevel5.orEmpty()
        val level6 = markers.newLevel6.orEmpty()
        val level7 = markers.newLevel7
            ?: EStatLevelValueHelper.getInfo7(attributes).orEmpty()

        // Throws if no video is set; loadInfoOeuvre checks this before calling.
        val infoOeuvre = video!!
        val level7WithAlterMode = level7.takeIf {
            video?.diffusionMode == FtvDiffusionMode.TUNNEL
        }?.let {
            val alterMode = "${infoOeuvre.tunnelPosition}"
            val streamDominante =
                infoOeuvre.tunnelSize?.let {
                    "${UNDERSCORE}$it"
                }.orEmpty()
            "$it$UNDERSCORE$alterMode$streamDominante"
        } ?: level7

        val level8 = markers.newLevel8.orEmpty()
        val level9 = markers.newLevel9.orEmpty()
        val level10 = markers.newLevel10.orEmpty()
        // Reading the flag also consumes it, so a later session reports not requested unless a new
        // preroll arrives.
        val level11 = if (adRequested) KEY_AD_REQUESTED else KEY_AD_NOT_REQUESTED
        adRequested = false
        val level12 = markers.newLevel12.orEmpty()
        val level13 = markers.newLevel13.orEmpty()
        val level14 = markers.newLevel14.orEmpty()
        val level15 = markers.newLevel15.orEmpty()
        return listOf(
            level1,
            level2,
            level3,
            level4,
            level5,
            level6,
            level7WithAlterMode,
            level8,
            level9,
            level10,
            level11,
            level12,
            level13,
            level14,
            level15,
        )
    }

    /**
     * Before a tagger exists, the request is remembered; afterwards level 11 is set on the tagger
     * directly.
     */
    private fun onPrerollRequested() {
        if (streamingTagger == null) {
            adRequested = true
        } else {
            streamingTagger?.setMultiLevel11(KEY_AD_REQUESTED)
        }
    }

    /**
     * Stops the old session, builds a new tagger that sends PLAY, then sends PAUSE if playback is
     * paused.
     */
    private fun notifyNewSession() {
        notifyStopped()
        initEStatTag()
        avoidToKeepVideoFlaggedPlaying()
    }

    /**
     * initEStatTag always sends PLAY, so a paused player needs this PAUSE to avoid being reported
     * as playing.
     */
    private fun avoidToKeepVideoFlaggedPlaying() {
        if (!playing) notifyPaused()
    }

    /**
     * PAUSE is sent only when playing, so no PAUSE goes out while already paused.
     */
    private fun onStartSeek() {
        seeking = true
        if (playing) {
            notifyPaused()
        }
    }

    /**
     * Decides liveness from the seek position, the media duration used as live delay (0 when
     * unknown) and the current timeshift state.
     */
    private fun onEndTimeshiftSeek(seekPosition: Int) {
        val isLive =
            TimeshiftUtil.isLive(
                currentPosition = seekPosition,
                livePresentationDelay = video?.media?.duration ?: 0,
                state = timeshiftState
            )
        onEndTimeshiftSeek(isLive = isLive, position = seekPosition)
    }

    /**
     * PLAY is resent only when playing, when the seek did not cross between live and timeshift,
     * and, in AUTO mode, when the programme did not change; otherwise nothing is sent here.
     */
    private fun onEndTimeshiftSeek(isLive: Boolean, position: Int) {
        seeking = false
        val mode = video?.infoOeuvre?.timeshiftMode
        val programChanged =
            mode == InfoOeuvre.TimeshiftMode.AUTO && hasProgramChanged(position)
        if (playing && !checkTimeshiftStateChanged(isLive) && !programChanged) {
            notifyPlaying()
            avoidToKeepVideoFlaggedPlaying()
        }
    }

    /**
     * False when there are no flat broadcast times. True when the programme at the position
     * differs from currentProgram, or when none was known but one is found. The media duration
     * must be non-null here.
     */
    private fun hasProgramChanged(position: Int): Boolean {
        video?.media?.segmentList?.flatBroadcastTimes?.let {
            val broadcastTime =
                TimeshiftUtil.getCurrentProgramBroadcastTime(
                    video = video!!,
                    timeshiftBroadcastTime = currentProgram,
                    currentPosition = position,
                    maxProgress = video?.media?.duration!!
                )
            return currentProgram?.isSimilar(broadcastTime) == false ||
                (currentProgram == null && broadcastTime != null)
        } ?: return false
    }

    /**
     * PLAY, PAUSE and STOP all pass through notifyEStatEvent.
     */
    private fun notifyPlaying() {
        notifyEStatEvent(EventState.PLAY)
    }

    private fun notifyPaused() {
        notifyEStatEvent(EventState.PAUSE)
    }

    /**
     * Every stop also cancels the pending background stop.
     */
    private fun notifyStopped() {
        notifyEStatEvent(EventState.STOP)
        backgroundJob?.cancel()
    }

    /**
     * A null tagger, or one that is not manual, drops the event silently; only the log line
     * remains.
     */
    private fun notifyEStatEvent(state: EventState) {
        Log.d(LOG_TAG, "Estat notifyEStatEvent ${state}")

        (streamingTagger as? ManualStreamingTagger)?.notifyEvent(state)
    }

    /**
     * Maps each consent state to exactly one Estat consent type.
     */
    private fun getConsentType(state: FtvConsent.ConsentState) = when (state) {
        FtvConsent.ConsentState.ENABLED -> ConsentType.OPT_IN
        FtvConsent.ConsentState.EXEMPTED -> ConsentType.EXEMPTED
        FtvConsent.ConsentState.DISABLED -> ConsentType.OPT_OUT
    }

    /**
     * The user id is activated only with ENABLED consent. A timeshiftable video gets a live
     * builder with an offset callback, a live video a plain live builder, and anything else a
     * replay builder with a position callback and the media duration as length (0 when unknown).
     */
    private fun getTaggerBuilder(
        context: Context,
        state: FtvConsent.ConsentState
    ): StreamingTaggerBuilder {
        val userId = shouldEnabledUserId(state)

        val builder = Tag(
            context,
            isActivated = userId,
            advertisingId = UserPrefsUtils.getSafeAdvertiserId(context, state)
        )

        val timeshiftable = video?.isTimeshiftable()
        return when {
            timeshiftable == true -> {
                builder.liveStreamingTaggerBuilder()
                    .withTimeshiftingEnabled { timeshiftOffset }
            }

            liveVideo() -> {
                builder.liveStreamingTaggerBuilder()
            }

            else -> {
                builder.replayStreamingTaggerBuilder()
                    .withPositionCallback { position }
                    .withStreamLength(video?.media?.duration ?: 0)
            }
        }
    }

    /**
     * Returns true if the user id for tracking should be enabled, that is when the consent is enabled,
     * false otherwise.
     */
    internal fun shouldEnabledUserId(consentState: FtvConsent.ConsentState) =
        consentState == FtvConsent.ConsentState.ENABLED

    /**
     * Distance from the live edge minus 30; for example, duration 3600 and position 3500 give 70.
     */
    private val timeshiftOffset: Int
        get() = listener.duration - listener.currentPosition - 30

    /**
     * Uses the skip target while one is set, otherwise the listener's current position.
     */
    private val position: Int
        get() = fastBackwardForwardEndPosition
            .takeIf { it > -1 } ?: listener.currentPosition

    /**
     * The serial override wins when it is non-empty, else the Estat marker serial; the !! throws
     * when both are missing. Fields with no Estat value fall back to defaults such as the device
     * category or the package name as media provider.
     */
    override fun initBuilder(
        context: Context,
        consentState: FtvConsent.ConsentState,
        infoOeuvre: InfoOeuvre
    ): StreamingTaggerBuilder {
        var serial = getOverrideSerials()
        val estatInfo = video?.infoOeuvre?.latestMarkers?.estat

        if (serial.isNullOrEmpty()) {
            serial = estatInfo?.serial
        }

        val consentType = getConsentType(ftvConsentState)

        val taggerBuilder =
            getTaggerBuilder(context, consentState)

        val builder = taggerBuilder
            .withSerial(serial!!)
            .withConsentType(consentType)
            .withStreamName(estatInfo?.streamName.orEmpty())
            .withStreamCategory(
                estatInfo?.streamGenre
                    ?: buildDeviceGenderTag()
            )
            .withMediaProvider(estatInfo?.dom ?: context.packageName)
            .withCast(casting)

        // Uses the Estat value first. Otherwise VOD uses the work id, with an empty id turned into
        // "-", and live uses "-". A null VOD id sets nothing.
        val mediaContentId = estatInfo?.mediaContentId
            ?: if (!liveVideo()) {
                val infoOeuvreId = infoOeuvre.id
                if (infoOeuvreId?.isEmpty() == true) "-" else infoOeuvreId
            } else {
                "-"
            }

        mediaContentId?.also { builder.withMediaContentId(it) }

        // Defaults to LIVE or TVOD by the video's live flag.
        val mediaDiffMode = estatInfo?.mediaDiffMode ?: run {
            if (liveVideo()) MediaDiffMode.LIVE.name else MediaDiffMode.TVOD.name
        }

        mediaDiffMode?.also { builder.withMediaDiffMode(it) }

        // Falls back to "-" when the Estat data has no channel.
        estatInfo?.mediaChannel?.also { builder.withMediaChannel(it) } ?: builder.withMediaChannel("-")

        estatInfo?.level1?.also { builder.withLevel1(it) }
        estatInfo?.level2?.also { builder.withLevel2(it) }
        estatInfo?.level3?.also { builder.withLevel3(it) }

        // Without an Estat value, level 4 is "direct" for live and empty otherwise.
        estatInfo?.level4
            ?.also { builder.withLevel4(it) } ?: builder.withLevel4(if (liveVideo()) "direct" else "")

        // A non-empty level 5 attribute wins over the Estat value; with neither, an empty string
        // is sent.
        var level5 = ""
        attributes.eStatLevel5
            ?.takeIf { it.isNotEmpty() }
            ?.also { level5 = it }
            ?: run {
                estatInfo?.level5?.also { level5 = it }
            }
        builder.withLevel5(level5)
        estatInfo?.netMeasurement?.also { builder.withNetMeasurement(it) }
        return builder
    }

    /**
     * KEY_AD_REQUESTED is public because it is the level 11 value also sent after a preroll
     * request.
     */
    companion object {
        private val LOG_TAG = EStatManager::class.java.simpleName
        const val KEY_AD_REQUESTED = "ad_requested"
        private const val KEY_AD_NOT_REQUESTED = "ad_not_requested"
        private const val DASH = "-"
        private const val UNDERSCORE = "_"

        private const val ESTAT_TAG_GENDER_MOBILE_VALUE = "app mobandroid"
        private const val ESTAT_TAG_GENDER_TABLET_VALUE = "app tabandroid"
    }
}
