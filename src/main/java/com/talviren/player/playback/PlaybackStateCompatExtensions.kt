/*
 * Stores and reads item identity, media type, duration, queue position and time-shift values in
 * the extras Bundle of a PlaybackStateCompat, with a Bundle setter for each key and getters that
 * fall back to a default when the bundle or key is missing. The media type read back from extras
 * drives mediaCurrentPositionMillis, which picks a wall-clock time for live time shift, an
 * extrapolated position for AOD and zero for live. Other helpers read the state code and the
 * action bitmask, tag custom actions with the target item's ids and map error codes.
 */
package com.talviren.player.playback

import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.action.PlayerActionData
import com.talviren.player.utils.NetworkMonitor
import kotlin.math.max

const val PLAYBACK_STATE_EXTRA_ITEM_UUID_KEY = "playback.state.extra.item.uuid"

const val PLAYBACK_STATE_EXTRA_MEDIA_ID_KEY = "playback.state.extra.media.id"

const val PLAYBACK_STATE_EXTRA_MEDIA_BROWSER_ID_KEY = "playback.state.extra.media.browser.id"

const val PLAYBACK_STATE_EXTRA_MEDIA_TYPE_KEY = "playback.state.extra.media.type"

const val PLAYBACK_STATE_EXTRA_MEDIA_DURATION_MILLIS_KEY =
    "playback.state.extra.media.duration"

const val PLAYBACK_STATE_EXTRA_QUEUE_ITEM_POSITION_KEY =
    "playback.state.extra.queue.item.position"

const val PLAYBACK_STATE_EXTRA_SKIP_SILENCE_ENABLE_KEY =
    "playback.state.extra.skip.silence.enable"

const val PLAYBACK_STATE_EXTRA_AOD_WAS_FORCE_STOPPED_KEY =
    "playback.state.extra.aod.was.force.stopped"

const val PLAYBACK_STATE_EXTRA_ON_COMPLETION_KEY =
    "playback.state.extra.on.completion"

const val PLAYBACK_STATE_EXTRA_AD_STATUS_CHANGED_KEY =
    "playback.state.extra.ad.status_changed"

const val PLAYBACK_STATE_EXTRA_LIVE_TIME_SHIFT_CURRENT_DELTA_MILLIS =
    "playback.state.extra.media.timeshiftlive.last.delta"

const val PLAYBACK_STATE_EXTRA_LIVE_TIME_SHIFT_CURRENT_PAUSE_POS_MILLIS =
    "playback.state.extra.media.timeshiftlive.pause.timemillis"

const val PLAYBACK_STATE_EXTRA_AOD_TIME_SHIFT_CURRENT_DELTA_MILLIS =
    "playback.state.extra.media.timeshift.delta"

/**
 * Written into custom action extras by addCustomActionList and tested by containsCustomAction and
 * containsCustomActionMediaBrowserId.
 */
const val CUSTOM_ACTION_EXTRA_MEDIA_ID = "playback.custom.action.extra.media.id"
const val CUSTOM_ACTION_EXTRA_MEDIA_BROWSER_ID =
    "playback.custom.action.extra.media.browser.id"

/**
 * Tests the two bits separately, so 0x111 counts here while the Int check isAodTimeShift, which
 * needs exactly 0x101, does not.
 */
val PlaybackStateCompat.isAodTimeShift
    get() = isAod(mediaType) && isTimeShift(mediaType)

val PlaybackStateCompat.isAod
    get() = isAod(mediaType)

val PlaybackStateCompat.isLiveTimeShift
    get() = isLiveTimeShift(mediaType)

val PlaybackStateCompat.isLive
    get() = isLive(mediaType)

/**
 * Matches by action string among the state's custom actions, not by the actions bitmask.
 */
fun PlaybackStateCompat.hasCustomActionNextAvailable(): Boolean =
    containsPlayerCustomAction("player.action.action_next")

fun PlaybackStateCompat.hasCustomActionPreviousAvailable(): Boolean =
    containsPlayerCustomAction("player.action.action_previous")

val PlaybackStateCompat.isSkipSilence: Boolean
    get() = extras?.getBoolean(PLAYBACK_STATE_EXTRA_SKIP_SILENCE_ENABLE_KEY, false) ?: false

/**
 * Null only when the state or its extras are null; a missing key reads as false, since getBoolean
 * without a default returns false.
 */
fun wasAodForceStopped(playbackState: PlaybackStateCompat?): Boolean? =
    playbackState?.extras?.getBoolean(PLAYBACK_STATE_EXTRA_AOD_WAS_FORCE_STOPPED_KEY)

fun isOnCompletion(playbackState: PlaybackStateCompat?): Boolean =
    playbackState?.extras?.getBoolean(PLAYBACK_STATE_EXTRA_ON_COMPLETION_KEY, false) ?: false

val PlaybackStateCompat.mediaId: String?
    get() = extras?.getString(PLAYBACK_STATE_EXTRA_MEDIA_ID_KEY)

val PlaybackStateCompat.itemUuid: String?
    get() = extras?.getString(PLAYBACK_STATE_EXTRA_ITEM_UUID_KEY)

// Defaults to live (0x10) when no media type is set.
val PlaybackStateCompat.mediaType: Int
    get() = extras?.getInt(PLAYBACK_STATE_EXTRA_MEDIA_TYPE_KEY, 0x10) ?: 0x10

/**
 * -1 marks an unknown duration when the bundle or key is absent.
 */
val PlaybackStateCompat.mediaDurationMillis: Long
    get() = extras?.getLong(PLAYBACK_STATE_EXTRA_MEDIA_DURATION_MILLIS_KEY, -1) ?: -1

/**
 * -1 when absent; in mediaCurrentPositionMillis a -1 delta leaves non-negative positions unshifted
 * because they are not below it.
 */
val Bundle?.aodTimeShiftCurrentDeltaMillis: Long
    get() = this?.getLong(PLAYBACK_STATE_EXTRA_AOD_TIME_SHIFT_CURRENT_DELTA_MILLIS, -1L) ?: -1L

fun Bundle.setAodTimeShiftCurrentDeltaMillis(value: Long) =
    putLong(PLAYBACK_STATE_EXTRA_AOD_TIME_SHIFT_CURRENT_DELTA_MILLIS, value)

/**
 * With null extras the media type falls back to live (0x10), which fails the live time shift
 * check, so the null from the safe call never decides the result; otherwise a positive delta or a
 * paused state means playback is behind live.
 */
val PlaybackStateCompat.isLiveTimeShiftDelayed: Boolean
    get() = isLiveTimeShift && (extras?.liveTimeShiftCurrentDeltaMillis != 0L || state == PlaybackStateCompat.STATE_PAUSED)

/**
 * Negative stored deltas are clamped, so -500 reads as 0 and the delta can only move the live
 * position backward.
 */
val Bundle?.liveTimeShiftCurrentDeltaMillis: Long
    get() = max(0L, this?.getLong(PLAYBACK_STATE_EXTRA_LIVE_TIME_SHIFT_CURRENT_DELTA_MILLIS, 0L) ?: 0L)

fun Bundle.setLiveTimeShiftCurrentDeltaMillis(value: Long) =
    putLong(PLAYBACK_STATE_EXTRA_LIVE_TIME_SHIFT_CURRENT_DELTA_MILLIS, value)

val Bundle?.liveTimeShiftCurrentPausePositionMillis: Long
    get() = this?.getLong(PLAYBACK_STATE_EXTRA_LIVE_TIME_SHIFT_CURRENT_PAUSE_POS_MILLIS, 0L) ?: 0L

fun Bundle.setLiveTimeShiftCurrentPausePositionMillis(value: Long) =
    putLong(PLAYBACK_STATE_EXTRA_LIVE_TIME_SHIFT_CURRENT_PAUSE_POS_MILLIS, value)

val PlaybackStateCompat.queueItemPosition: Int
    get() = extras?.getInt(PLAYBACK_STATE_EXTRA_QUEUE_ITEM_POSITION_KEY, -1) ?: -1

/**
 * Live time shift is checked before live because it also carries the live bit; a type with neither
 * the live nor the aod bit, such as 0x1, returns -1.
 */
val PlaybackStateCompat.mediaCurrentPositionMillis: Long
    get() = when {
        isLiveTimeShift(mediaType) -> when {
            // && binds tighter than ||, so this means paused, or buffering while offline;
            // buffering with a network still follows the clock. The else branch yields an epoch
            // time, not an offset: a 30,000 ms delta gives the current time minus 30 seconds.
            isPaused(state) || isBuffering(state) && !NetworkMonitor.isConnected() -> {
                // Position frozen while paused or buffering without network
                extras.liveTimeShiftCurrentPausePositionMillis
            }
            else -> {
                // Wall-clock time shifted back by the current live delay
                System.currentTimeMillis() - extras.liveTimeShiftCurrentDeltaMillis
            }
        }
        isAod(mediaType) -> {
            var playbackStatePosition = position
            // Extrapolate from the last reported position while playing
            if (isPlaying(state)) {
                // Time since the last update is scaled by speed: position 10,000, 2,000 ms later
                // at speed 1.5, gives 10,000 + 3,000 = 13,000.
                playbackStatePosition += ((SystemClock.elapsedRealtime() - lastPositionUpdateTime).toInt() * playbackSpeed).toLong()
            }
            val timeShift = extras.aodTimeShiftCurrentDeltaMillis
            // Uses the exact 0x101 check and adds the delta only while the position is below it:
            // with delta 60,000, position 5,000 reports 65,000 and position 70,000 stays 70,000.
            val isTimeShift = isAodTimeShift(mediaType) && playbackStatePosition < timeShift
            when {
                isTimeShift -> playbackStatePosition + timeShift
                else -> playbackStatePosition
            }
        }
        isLive(mediaType) -> 0L
        else -> -1L
    }

fun Bundle.hasAdStatusChanged(): Boolean =
    getBoolean(PLAYBACK_STATE_EXTRA_AD_STATUS_CHANGED_KEY, false)

fun Bundle.setSkipSilence(value: Boolean) =
    putBoolean(PLAYBACK_STATE_EXTRA_SKIP_SILENCE_ENABLE_KEY, value)

fun Bundle.setAodWasForceStopped(value: Boolean) =
    putBoolean(PLAYBACK_STATE_EXTRA_AOD_WAS_FORCE_STOPPED_KEY, value)

fun Bundle.setOnCompletion(value: Boolean) =
    putBoolean(PLAYBACK_STATE_EXTRA_ON_COMPLETION_KEY, value)

fun Bundle.setUuid(uuid: String) =
    putString(PLAYBACK_STATE_EXTRA_ITEM_UUID_KEY, uuid)

fun Bundle.setMediaId(mediaId: String) =
    putString(PLAYBACK_STATE_EXTRA_MEDIA_ID_KEY, mediaId)

fun Bundle.setMediaBrowserId(mediaBrowserId: String) =
    putString(PLAYBACK_STATE_EXTRA_MEDIA_BROWSER_ID_KEY, mediaBrowserId)

fun Bundle.setMediaType(value: Int) =
    putInt(PLAYBACK_STATE_EXTRA_MEDIA_TYPE_KEY, value)

fun Bundle.setMediaDurationMillis(value: Long) =
    putLong(PLAYBACK_STATE_EXTRA_MEDIA_DURATION_MILLIS_KEY, value)

fun Bundle.setQueueItemPosition(value: Int) =
    putInt(PLAYBACK_STATE_EXTRA_QUEUE_ITEM_POSITION_KEY, value)

fun Bundle.setAdStatusChanged(value: Boolean) =
    putBoolean(PLAYBACK_STATE_EXTRA_AD_STATUS_CHANGED_KEY, value)

/**
 * Each can-check is true only when its ACTION_* bit is set in the state's actions mask.
 */
fun PlaybackStateCompat.canPlay(): Boolean =
    isActionEnabled(PlaybackStateCompat.ACTION_PLAY)

fun PlaybackStateCompat.canPause(): Boolean =
    isActionEnabled(PlaybackStateCompat.ACTION_PAUSE)

fun PlaybackStateCompat.canStop(): Boolean =
    isActionEnabled(PlaybackStateCompat.ACTION_STOP)

val PlaybackStateCompat.isNone: Boolean
    get() = isNone(state)

val PlaybackStateCompat.isStopped: Boolean
    get() = isStopped(state)

val PlaybackStateCompat.isPaused: Boolean
    get() = isPaused(state)

val PlaybackStateCompat.isPlaying: Boolean
    get() = isPlaying(state)

val PlaybackStateCompat.isFastForwarding: Boolean
    get() = isFastForwarding(state)

val PlaybackStateCompat.isRewinding: Boolean
    get() = isRewinding(state)

val PlaybackStateCompat.isBuffering: Boolean
    get() = isBuffering(state)

val PlaybackStateCompat.isError: Boolean
    get() = isError(state)

val PlaybackStateCompat.isConnecting: Boolean
    get() = isConnecting(state)

val PlaybackStateCompat.isSkippingToPrevious: Boolean
    get() = isSkippingToPrevious(state)

val PlaybackStateCompat.isSkippingToNext: Boolean
    get() = isSkippingToNext(state)

val PlaybackStateCompat.isSkippingToQueueItem: Boolean
    get() = isSkippingToQueueItem(state)

/**
 * Writes the media id and the browser id into each action's extras, attaching a new bundle when
 * it has none, before adding it, so receivers can tell which item the action targets.
 */
fun PlaybackStateCompat.Builder.addCustomActionList(
    playerActionData: PlayerActionData,
    customActionList: List<PlaybackStateCompat.CustomAction>
) {
    customActionList.forEach {
        // When the action already has extras, that same bundle is written to, so the original
        // action carries the ids without being rebuilt.
        val extras = it.extras ?: Bundle()
        extras.putString(CUSTOM_ACTION_EXTRA_MEDIA_ID, playerActionData.mediaId)
        // Without a media description this stores null under the key; the key is still present, so
        // containsCustomActionMediaBrowserId reports true.
        extras.putString(CUSTOM_ACTION_EXTRA_MEDIA_BROWSER_ID, playerActionData.mediaDescription?.mediaId)
        // Only actions that had no extras are rebuilt, copying action, name and icon and attaching
        // the new bundle.
        addCustomAction(
            if (it.extras != null) it
            else PlaybackStateCompat.CustomAction.Builder(it.action, it.name, it.icon).setExtras(extras).build()
        )
    }
}

fun Bundle.containsCustomAction() = containsKey(CUSTOM_ACTION_EXTRA_MEDIA_ID)

fun Bundle.containsCustomActionMediaBrowserId(): Boolean =
    containsKey(CUSTOM_ACTION_EXTRA_MEDIA_BROWSER_ID)

private fun PlaybackStateCompat.containsPlayerCustomAction(action: String) =
    customActions.any { it.action == action }

/**
 * A nonzero AND means the bit is set; a mask holding the play and pause bits returns true for
 * either.
 */
private fun PlaybackStateCompat.isActionEnabled(action: Long) =
    (actions and action) != 0L

fun PlaybackStateCompat?.parsePlaybackErrorType(): PlayerErrorType {
    // A null state maps to UNKNOWN_ERROR; otherwise its errorCode goes through
    // PlayerErrorType.byErrorCode.
    return this?.let { PlayerErrorType.byErrorCode(it.errorCode) } ?: PlayerErrorType.UNKNOWN_ERROR
}

// Function forms of the properties above, as the notification code and the app call them.
@JvmName("mediaIdOf") fun PlaybackStateCompat.getMediaId(): String? = mediaId
/**
 * The property getters above already compile to static methods such as
 * getMediaType(PlaybackStateCompat), so these same-named functions need a JvmName to avoid a
 * clashing JVM signature.
 */
@JvmName("mediaTypeOf") fun PlaybackStateCompat.getMediaType(): Int = mediaType
@JvmName("mediaDurationMillisOf") fun PlaybackStateCompat.getMediaDurationMillis(): Long = mediaDurationMillis
@JvmName("mediaCurrentPositionMillisOf") fun PlaybackStateCompat.getMediaCurrentPositionMillis(): Long = mediaCurrentPositionMillis
@JvmName("aodTimeShiftCurrentDeltaMillisOf") fun Bundle?.getAodTimeShiftCurrentDeltaMillis(): Long = aodTimeShiftCurrentDeltaMillis
@JvmName("liveTimeShiftCurrentDeltaMillisOf") fun Bundle?.getLiveTimeShiftCurrentDeltaMillis(): Long = liveTimeShiftCurrentDeltaMillis
@JvmName("liveTimeShiftCurrentPausePositionMillisOf") fun Bundle?.getLiveTimeShiftCurrentPausePositionMillis(): Long = liveTimeShiftCurrentPausePositionMillis
