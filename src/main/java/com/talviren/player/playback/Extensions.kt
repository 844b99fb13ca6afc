/*
 * Classifies plain integer codes: playback states are matched one-to-one against
 * PlaybackStateCompat constants, media types are tested as bit flags, and both can be turned into
 * log labels. The receiver function and property forms at the end only forward to the top-level
 * checks, so a rule changes in one place. The PendingIntent helper adds the immutable flag only
 * where the platform has it.
 */
package com.talviren.player.playback

import android.app.PendingIntent.FLAG_IMMUTABLE
import android.os.Build
import android.support.v4.media.session.PlaybackStateCompat

fun isNone(state: Int) = state == PlaybackStateCompat.STATE_NONE

fun isStopped(state: Int) = state == PlaybackStateCompat.STATE_STOPPED

fun isPaused(state: Int) = state == PlaybackStateCompat.STATE_PAUSED

fun isPlaying(state: Int) = state == PlaybackStateCompat.STATE_PLAYING

fun isFastForwarding(state: Int) = state == PlaybackStateCompat.STATE_FAST_FORWARDING

fun isRewinding(state: Int) = state == PlaybackStateCompat.STATE_REWINDING

fun isBuffering(state: Int) = state == PlaybackStateCompat.STATE_BUFFERING

fun isError(state: Int) = state == PlaybackStateCompat.STATE_ERROR

fun isConnecting(state: Int) = state == PlaybackStateCompat.STATE_CONNECTING

fun isSkippingToPrevious(state: Int) = state == PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS

fun isSkippingToNext(state: Int) = state == PlaybackStateCompat.STATE_SKIPPING_TO_NEXT

fun isSkippingToQueueItem(state: Int) = state == PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM

// Media type bit flags: 0x1 time shift, 0x10 live, 0x100 aod.
fun isTimeShift(mediaType: Int) = mediaType and 0x1 == 0x1

fun isAod(mediaType: Int) = mediaType and 0x100 == 0x100

fun isLive(mediaType: Int) = mediaType and 0x10 == 0x10

/**
 * Unlike the other media checks this one needs the exact value, so 0x101 matches but 0x111 (aod,
 * live and time shift bits) does not.
 */
fun isAodTimeShift(mediaType: Int) = mediaType == 0x101

/**
 * Both the live and time-shift bits must be set and other bits are ignored, so 0x11 and 0x111 both
 * match.
 */
fun isLiveTimeShift(mediaType: Int) = mediaType and 0x11 == 0x11

/**
 * Order matters: live time shift is tested before live because such a value also carries the live
 * bit. Any value without the live bit that is not exactly 0x101 falls to "AOD", for example 0x1 or
 * 0.
 */
fun asLabel(mediaType: Int) = when {
    isLiveTimeShift(mediaType) -> "LIVE TIME SHIFT"
    isLive(mediaType) -> "LIVE"
    isAodTimeShift(mediaType) -> "AOD TIME SHIFT"
    else -> "AOD"
}

fun getWithImmutableFlag(intentFlag: Int): Int = when {
    // FLAG_IMMUTABLE exists from API 23 (M); below that the flag comes back unchanged, and from 23
    // on FLAG_UPDATE_CURRENT becomes FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> FLAG_IMMUTABLE or intentFlag
    else -> intentFlag
}

// Values of ExoPlayer's Player.STATE_* constants.
fun Int.asExoPlayerStateLabel() = when (this) {
    1 -> "STATE_IDLE"
    2 -> "STATE_BUFFERING"
    3 -> "STATE_READY"
    4 -> "STATE_ENDED"
    else -> "UNKNOWN"
}

/**
 * Any code outside the twelve listed constants yields "UNKNOWN".
 */
fun Int.asPlayBackStateLabel() = when (this) {
    PlaybackStateCompat.STATE_NONE -> "STATE_NONE"
    PlaybackStateCompat.STATE_STOPPED -> "STATE_STOPPED"
    PlaybackStateCompat.STATE_PAUSED -> "STATE_PAUSED"
    PlaybackStateCompat.STATE_PLAYING -> "STATE_PLAYING"
    PlaybackStateCompat.STATE_FAST_FORWARDING -> "STATE_FAST_FORWARDING"
    PlaybackStateCompat.STATE_REWINDING -> "STATE_REWINDING"
    PlaybackStateCompat.STATE_BUFFERING -> "STATE_BUFFERING"
    PlaybackStateCompat.STATE_ERROR -> "STATE_ERROR"
    PlaybackStateCompat.STATE_CONNECTING -> "STATE_CONNECTING"
    PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS -> "STATE_SKIPPING_TO_PREVIOUS"
    PlaybackStateCompat.STATE_SKIPPING_TO_NEXT -> "STATE_SKIPPING_TO_NEXT"
    PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM -> "STATE_SKIPPING_TO_QUEUE_ITEM"
    else -> "UNKNOWN"
}

/**
 * Without the JvmName the getter would compile to getWithImmutableFlag(int), the same JVM
 * signature as the top-level function, and the two would clash.
 */
@get:JvmName("withImmutableFlagOf")
val Int.withImmutableFlag: Int
    get() = getWithImmutableFlag(this)

fun Int.asMediaTypeLabel() = asLabel(this)

// Receiver forms of the checks above, as the media description and car helpers call them.
@JvmName("isTimeShiftOf") fun Int.isTimeShift() = isTimeShift(this)
/**
 * Each JvmName keeps these from compiling to the same static signature as the matching top-level
 * check, such as isAod(int).
 */
@JvmName("isAodOf") fun Int.isAod() = isAod(this)
@JvmName("isLiveOf") fun Int.isLive() = isLive(this)
@JvmName("isLiveTimeShiftOf") fun Int.isLiveTimeShift() = isLiveTimeShift(this)
@JvmName("isAodTimeShiftOf") fun Int.isAodTimeShift() = isAodTimeShift(this)
@JvmName("isPausedOf") fun Int.isPaused() = isPaused(this)
@JvmName("isBufferingOf") fun Int.isBuffering() = isBuffering(this)
@JvmName("isPlayingOf") fun Int.isPlaying() = isPlaying(this)
@JvmName("isStoppedOf") fun Int.isStopped() = isStopped(this)
@JvmName("isErrorOf") fun Int.isError() = isError(this)
@JvmName("isNoneOf") fun Int.isNone() = isNone(this)

// Property forms of the state checks, as the player manager reads them.
@get:JvmName("isPlayingState") val Int.isPlaying get() = isPlaying(this)
/**
 * Getters of properties named isX compile to isX(int), which would clash with both the top-level
 * checks and the receiver functions above, hence the distinct names.
 */
@get:JvmName("isNoneState") val Int.isNone get() = isNone(this)
@get:JvmName("isStoppedState") val Int.isStopped get() = isStopped(this)
@get:JvmName("isErrorState") val Int.isError get() = isError(this)
@get:JvmName("isBufferingState") val Int.isBuffering get() = isBuffering(this)
@get:JvmName("isSkippingToPreviousState") val Int.isSkippingToPrevious get() = isSkippingToPrevious(this)
@get:JvmName("isSkippingToNextState") val Int.isSkippingToNext get() = isSkippingToNext(this)
@get:JvmName("isLiveState") val Int.isLive get() = isLive(this)
@get:JvmName("isLiveTimeShiftState") val Int.isLiveTimeShift get() = isLiveTimeShift(this)
