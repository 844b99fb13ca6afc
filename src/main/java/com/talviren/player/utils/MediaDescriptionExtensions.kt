/*
 * Reads and writes playback details kept in a MediaDescriptionCompat's extras bundle, such as
 * media id, media type, durations, time-shift deltas, stored positions and cast and ad data, each
 * under a key from the constants at the end. Getters fall back to the matching UNSET_OR_DEFAULT
 * value, or null, when the extras or key are missing. The comparison helpers match descriptions by
 * id and uri. The URI builders add time-shift query parameters taken from the same extras.
 * getMediaCurrentPositionMillis combines the stored position, the last update time and the
 * playback state into a current position.
 */
package com.talviren.player.utils

import android.net.Uri
import android.os.SystemClock
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isAodTimeShift
import com.talviren.player.playback.isBuffering
import com.talviren.player.playback.isLive
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isPaused
import com.talviren.player.playback.isPlaying
import com.talviren.player.playback.isTimeShift
import com.talviren.player.playback.getAodTimeShiftCurrentDeltaMillis
import com.talviren.player.playback.getLiveTimeShiftCurrentDeltaMillis
import com.talviren.player.playback.getLiveTimeShiftCurrentPausePositionMillis
import java.util.LinkedHashMap

internal fun MediaDescriptionCompat.getItemUuid() = extras?.getString(DESC_EXTRA_ITEM_UUID)

internal fun MediaDescriptionCompat.mediaId() = extras?.getString(DESC_EXTRA_MEDIA_ID)

internal fun MediaDescriptionCompat.setMediaId(mediaId: String) {
    // Goes through notNull(), unlike the position setters below, which silently do nothing when
    // extras is null.
    extras.notNull().putString(DESC_EXTRA_MEDIA_ID, mediaId)
}

/**
 * Nullable receiver, so a missing description, missing extras or an absent key all yield the same
 * default of 16.
 */
internal fun MediaDescriptionCompat?.getMediaType() = this?.extras?.getInt(DESC_EXTRA_MEDIA_TYPE, 16) ?: 16

internal fun MediaDescriptionCompat.getMediaDuration() = extras?.getLong(DESC_EXTRA_MEDIA_DURATION, UNSET_OR_DEFAULT_MEDIA_DURATION) ?: UNSET_OR_DEFAULT_MEDIA_DURATION

internal fun MediaDescriptionCompat.getMediaStartTime() = extras?.getLong(DESC_EXTRA_MEDIA_START_TIME, UNSET_OR_DEFAULT_START_TIME_SEC) ?: UNSET_OR_DEFAULT_START_TIME_SEC

internal fun MediaDescriptionCompat.getTimeShiftUrl() = extras?.getString(DESC_EXTRA_TIME_SHIFT_URL)

internal fun MediaDescriptionCompat.getLiveTimeShiftSeekMaxDelta() = extras?.getLong(DESC_EXTRA_LIVE_TIME_SHIFT_SEEK_MAX_DELTA, UNSET_OR_DEFAULT_TIME_SHIFT_DELTA_TIME) ?: UNSET_OR_DEFAULT_TIME_SHIFT_DELTA_TIME

internal fun MediaDescriptionCompat.getTimeShiftSeekDelta() = extras?.getLong(DESC_EXTRA_TIME_SHIFT_SEEK_DELTA, UNSET_OR_DEFAULT_TIME_SHIFT_DELTA_TIME) ?: UNSET_OR_DEFAULT_TIME_SHIFT_DELTA_TIME

internal fun MediaDescriptionCompat.setTimeShiftSeekDelta(delta: Long) {
    extras.notNull().putLong(DESC_EXTRA_TIME_SHIFT_SEEK_DELTA, delta)
}

internal fun MediaDescriptionCompat.getAodTimeShiftStartTime() = extras?.getLong(DESC_EXTRA_AOD_TIME_SHIFT_START_TIME, UNSET_OR_DEFAULT_TIME_SHIFT_START_TIME) ?: UNSET_OR_DEFAULT_TIME_SHIFT_START_TIME

/**
 * With null extras the position is dropped and getPositionMillis later returns 0.
 */
internal fun MediaDescriptionCompat.setPositionMillis(millis: Long) {
    extras?.putLong(
        DESC_EXTRA_POSITION_MILLIS, millis)
}

internal fun MediaDescriptionCompat.getPositionMillis() = extras?.getLong(DESC_EXTRA_POSITION_MILLIS, 0) ?: 0

/**
 * getMediaCurrentPositionMillis subtracts this value from SystemClock.elapsedRealtime(), so it
 * must come from that same clock.
 */
internal fun MediaDescriptionCompat.setLastPositionUpdateTime(time: Long) {
    extras?.putLong(
        DESC_EXTRA_LAST_POSITION_UPDATE_TIME, time)
}

internal fun MediaDescriptionCompat.getLastPositionUpdateTime() = extras?.getLong(DESC_EXTRA_LAST_POSITION_UPDATE_TIME, 0) ?: 0

internal fun MediaDescriptionCompat.getCastMediaType() = extras?.getInt(DESC_EXTRA_CAST_MEDIA_TYPE, UNSET_OR_DEFAULT_CAST_MEDIA_TYPE) ?: UNSET_OR_DEFAULT_CAST_MEDIA_TYPE

internal fun MediaDescriptionCompat.getCastUri() = extras?.getString(DESC_EXTRA_CAST_MEDIA_URI)

internal fun MediaDescriptionCompat.getCastImageUri() = extras.notNull().getString(DESC_EXTRA_CAST_IMAGE_URI)

/**
 * True exactly when an ad station id string is present, whatever its content.
 */
internal fun MediaDescriptionCompat.getAdEnableForAod() = extras?.getString(DESC_EXTRA_MEDIA_AD_STATION_ID) != null

internal fun MediaDescriptionCompat.getAdMediaType() = extras?.getString(DESC_EXTRA_MEDIA_AD_MEDIA_TYPE)

internal fun MediaDescriptionCompat.getAdStationId() = extras?.getString(DESC_EXTRA_MEDIA_AD_STATION_ID)

// Same id and uri, with extras missing on either side or a differing media type in them
internal fun compareByIdAndUriWithParams(a: MediaDescriptionCompat?, b: MediaDescriptionCompat?): Boolean {
    // Bundle.getInt returns 0 for an absent key, so two extras that both lack the key count as the
    // same type and the result is false.
    return a != null && b != null && a.mediaId != null && a.mediaId == b.mediaId && a.mediaUri != null && a.mediaUri == b.mediaUri
            && (a.extras == null || b.extras == null || a.extras!!.getInt("playback.state.extra.media.type") != b.extras!!.getInt("playback.state.extra.media.type"))
}

internal fun compareByIdAndUri(a: MediaDescriptionCompat?, b: MediaDescriptionCompat?): Boolean = a != null && b != null && a.mediaId != null && a.mediaId == b.mediaId && a.mediaUri != null && a.mediaUri == b.mediaUri

internal fun compareById(a: MediaDescriptionCompat?, b: MediaDescriptionCompat?): Boolean = a != null && b != null && a.mediaId != null && a.mediaId == b.mediaId

// Receiver forms of the two comparisons above, as the player code calls them.
@JvmName("compareByIdWith") internal fun MediaDescriptionCompat?.compareById(other: MediaDescriptionCompat?) = compareById(this, other)
@JvmName("compareByIdAndUriWith") internal fun MediaDescriptionCompat?.compareByIdAndUri(other: MediaDescriptionCompat?) = compareByIdAndUri(this, other)

/**
 * Never returns null: a null mediaUri gives Uri.parse("") instead of a uri with parameters.
 */
internal fun MediaDescriptionCompat.buildUri(): Uri = mediaUri?.let { UriUtils.addQueryParamsToUri(it, buildTimeShiftUriParams()) } ?: Uri.parse("")

/**
 * Unlike buildUri, this returns null when there is no receiver or no cast uri in the extras.
 */
internal fun MediaDescriptionCompat?.buildCastUri(): Uri? {
    if (this != null) {
        val castUri = getCastUri()
        if (castUri != null) {
            return UriUtils.addQueryParamsToUri(Uri.parse(castUri), buildTimeShiftUriParams())
        }
    }
    return null
}

/**
 * Returns null for media types that are not time-shift. For time-shift types it returns a possibly
 * empty map in which a zero start time or zero delta leaves out its key. Because the map is a
 * LinkedHashMap, "date" comes before "timeshift" when both are present.
 */
private fun MediaDescriptionCompat.buildTimeShiftUriParams(): Map<String, String>? {
    return if (getMediaType().isTimeShift()) {
        LinkedHashMap<String, String>().apply {
            val aodStartTime = getAodTimeShiftStartTime()
            if (aodStartTime != 0L) {
                put("date", TimeshiftHelper.getDateQueryValue(aodStartTime.fromMillisToSeconds()))
            }
            val timeShiftDelta = getTimeShiftSeekDelta()
            if (timeShiftDelta != 0L) {
                put("timeshift", timeShiftDelta.fromMillisToSeconds().toString())
            }
        }
    } else {
        null
    }
}

/**
 * With null extras, maxLiveDelta is null, and null != 0L is true, so a live time-shift item counts
 * as delayed. A paused state also counts as delayed even when the delta is 0.
 */
fun MediaDescriptionCompat.isLiveTimeShiftDelayed(playbackState: Int): Boolean {
    if (getMediaType().isLiveTimeShift()) {
        val maxLiveDelta = extras?.getLiveTimeShiftCurrentDeltaMillis()
        if (maxLiveDelta != 0L || playbackState == PlaybackStateCompat.STATE_PAUSED) {
            return true
        }
    }
    return false
}

/**
 * Branches are tried in the order written, and the first media-type check that matches decides the
 * result. Live time-shift gives a wall-clock position. AOD gives a media position. Plain live
 * gives 0. Any other type gives UNSET_OR_DEFAULT_MEDIA_DURATION.
 */
internal fun MediaDescriptionCompat.getMediaCurrentPositionMillis(playbackState: Int, speed: Float): Long {
    val mediaType = getMediaType()
    return when {
        // While paused, or while buffering with no network, playback is not advancing, so the
        // position frozen at pause time is used instead of the clock.
        mediaType.isLiveTimeShift() -> if (playbackState.isPaused() || (playbackState.isBuffering() && !NetworkMonitor.isConnected())) {
            extras.getLiveTimeShiftCurrentPausePositionMillis()
        } else {
            // Wall-clock time in epoch milliseconds, moved back by the current time-shift delta.
            System.currentTimeMillis() - extras.getLiveTimeShiftCurrentDeltaMillis()
        }
        mediaType.isAod() -> {
            var currentPosition = getPositionMillis()
            if (playbackState.isPlaying()) {
                // Adds the elapsed time since the last stored update, scaled by speed. For
                // example, a stored 10000 ms, 2000 ms elapsed and speed 1.5 give 10000 + 3000 =
                // 13000.
                currentPosition += ((SystemClock.elapsedRealtime() - getLastPositionUpdateTime()).toInt() * speed).toLong()
            }
            val maxLiveDelta = extras.getAodTimeShiftCurrentDeltaMillis()
            // For AOD time-shift, a position below the delta is moved past it. For example, a
            // position of 5000 with a delta of 60000 becomes 65000.
            if (mediaType.isAodTimeShift() && currentPosition < maxLiveDelta) {
                currentPosition += maxLiveDelta
            }
            currentPosition
        }
        mediaType.isLive() -> 0
        else -> UNSET_OR_DEFAULT_MEDIA_DURATION
    }
}

/**
 * Copies every field of the receiver except the media uri, which is replaced by the argument, even
 * when that argument is null.
 */
internal fun MediaDescriptionCompat.build(mediaUri: Uri?): MediaDescriptionCompat =
    MediaDescriptionCompat.Builder()
        .setMediaId(mediaId)
        .setTitle(title)
        .setSubtitle(subtitle)
        .setDescription(description)
        .setIconBitmap(iconBitmap)
        .setIconUri(iconUri)
        .setExtras(extras)
        .setMediaUri(mediaUri)
        .build()

/**
 * Keys in the description extras bundle, read and written by the accessors above.
 */
const val DESC_EXTRA_ITEM_UUID = "desc.extra.item.uuid"
const val DESC_EXTRA_MEDIA_ID = "desc.extra.media.id"
const val DESC_EXTRA_MEDIA_TYPE = "desc.extra.media.type"
const val DESC_EXTRA_MEDIA_DURATION = "desc.extra.media.duration"
const val DESC_EXTRA_MEDIA_START_TIME = "desc.extra.media.start.time"
const val DESC_EXTRA_TIME_SHIFT_URL = "desc.extra.timeshiftable.url"
const val DESC_EXTRA_LIVE_TIME_SHIFT_SEEK_MAX_DELTA = "desc.extra.timeshiftable.max.seekable.time"
const val DESC_EXTRA_TIME_SHIFT_SEEK_DELTA = "desc.extra.media.timeshift.delta.time"
const val DESC_EXTRA_AOD_TIME_SHIFT_START_TIME = "desc.extra.media.timeshift.start.time"
const val DESC_EXTRA_POSITION_MILLIS = "dex.extra.media.position.millis"

const val DESC_EXTRA_LAST_POSITION_UPDATE_TIME = "dex.extra.media.last.position.update.time"

const val DESC_EXTRA_CAST_MEDIA_TYPE = "desc.cast.media.type"
const val DESC_EXTRA_CAST_MEDIA_URI = "desc.cast.media.uri"
const val DESC_EXTRA_CAST_IMAGE_URI = "desc.cast.image.uri"

const val DESC_EXTRA_MEDIA_AD_STATION_ID = "desc.extra.media.ad.station.id"
const val DESC_EXTRA_MEDIA_AD_MEDIA_TYPE = "desc.extra.media.ad.media.type"

const val DESC_EXTRA_PARENT_MEDIA_BROWSER_ID = "desc.extra.parent.media.browser.id"

/**
 * A value of 0 for the time-shift delta and start time also means "not set", and
 * buildTimeShiftUriParams then leaves out the matching parameter.
 */
const val UNSET_OR_DEFAULT_CAST_MEDIA_TYPE = 0
const val UNSET_OR_DEFAULT_START_TIME_SEC = (-1).toLong()
const val UNSET_OR_DEFAULT_MEDIA_DURATION = (-1).toLong()
const val UNSET_OR_DEFAULT_TIME_SHIFT_DELTA_TIME = 0.toLong()
const val UNSET_OR_DEFAULT_TIME_SHIFT_START_TIME = 0.toLong()
