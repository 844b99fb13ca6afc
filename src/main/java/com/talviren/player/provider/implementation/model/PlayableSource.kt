package com.talviren.player.provider.implementation.model

import android.webkit.URLUtil

/**
 * [PlayableSource] generic object used to pass parameters for playback.
 *
 * This object has a [path], a [durationSec] and a [startTimeSec], these elements are used as follow :
 * - if [durationSec] is not set, the current source will be streamed indefinitely
 * - if [durationSec] is set, playback will be limited to [durationSec], using the path as a base.
 *
 * By default the value of [startTimeSec] is -1 and mean that the content will start playing from the start.
 *
 * You can create a PlayableSource using the Builder object.
 *
 * @param [type] Int which define the return type of the declared PlayableSource
 * @param [path] String which contains the reference to the source that should be played
 * @param [durationSec] Long which contains the duration of the source that should be played.
 *      To use the "full" media, you can set this parameter to -1.
 * @param [startTimeSec] Long which define the start position of the source to play
 *
 */
abstract class PlayableSource(
    val type: Int,
    val path: String,
    val durationSec: Long,
    val startTimeSec: Long,
    val adMediaType: String,
    val adStationId: String?
) {

    /**
     * Both duration and start are -1, so a plain live source always streams indefinitely from the
     * live point.
     */
    class LiveMediaSource(url: String, adStationId: String?) :
        PlayableSource(16, url, -1L, -1L, AD_LIVE_MEDIA_TYPE, adStationId)

    /**
     * Duration is fixed to -1 like plain live, but the start position is kept.
     * maxSeekableTimeInMillis is in milliseconds, unlike the other time fields.
     */
    class LiveTimeshiftableMediaSource(
        url: String,
        val timeshiftableUrl: String,
        startTimeSec: Long,
        val maxSeekableTimeInMillis: Long,
        adStationId: String?
    ) :
        PlayableSource(
            17,
            url,
            -1L,
            startTimeSec,
            AD_LIVE_MEDIA_TYPE,
            adStationId
        )

    class AodMediaSource(url: String, durationSec: Long, startTimeSec: Long, adStationId: String?) :
        PlayableSource(256, url, durationSec, startTimeSec, AD_AOD_MEDIA_TYPE, adStationId)

    class AodOfflineMediaSource(
        offlinePath: String,
        val onlineBackUpUrl: String,
        durationSec: Long,
        startTimeSec: Long,
        adStationId: String?
    ) :
        PlayableSource(
            258,
            offlinePath,
            durationSec,
            startTimeSec,
            AD_AOD_MEDIA_TYPE,
            adStationId
        )

    class AodTimeShiftMediaSource(
        timeshiftUrl: String,
        val timeshiftStartTimestampSec: Long,
        durationSec: Long,
        startTimeSec: Long,
        adStationId: String?
    ) :
        PlayableSource(
            257,
            timeshiftUrl,
            durationSec,
            startTimeSec,
            AD_AOD_MEDIA_TYPE,
            adStationId
        )

    /**
     * All three AOD subclasses share one ad media type, and both live subclasses share the other.
     */
    companion object {
        private const val AD_LIVE_MEDIA_TYPE = "live"
        private const val AD_AOD_MEDIA_TYPE = "podcaststreaming"
    }

    class Builder {
        /**
         * Build a [PlayableSource] for a live event.
         */
        @JvmOverloads
        fun live(
            url: String,
            adStationId: String? = null
        ): PlayableSource {
            return LiveMediaSource(url, adStationId)
        }

        /**
         * Build a [PlayableSource] for a timeshiftable live event.
         */
        @JvmOverloads
        fun liveTimeshiftable(
            liveUrl: String,
            liveTimeshiftUrl: String,
            startTimeSec: Long,
            maxSeekableTimeInMillis: Long,
            adStationId: String? = null
        ): PlayableSource {
            return LiveTimeshiftableMediaSource(liveUrl, liveTimeshiftUrl, startTimeSec, maxSeekableTimeInMillis, adStationId)
        }

        /**
         * Build a [PlayableSource] for AOD content, starting from the beginning.
         */
        fun aod(
            url: String,
            durationSec: Long,
            adStationId: String?
        ): PlayableSource {
            return AodMediaSource(url, durationSec, -1L, adStationId)
        }

        /**
         * Build a [PlayableSource] for AOD content, without ad station id.
         */
        fun aod(
            url: String,
            durationSec: Long,
            startTimeSec: Long
        ): PlayableSource {
            // A three-argument call with a Long resolves here rather than to the defaulted
            // overload, because Kotlin prefers candidates that need no default values.
            return AodMediaSource(url, durationSec, startTimeSec, null)
        }

        /**
         * Build a [PlayableSource] for AOD content.
         *
         * @param url AOD url (can be hls or progressive media url)
         * @param durationSec AOD duration, in seconds
         * @param startTimeSec start position, in seconds
         */
        fun aod(
            url: String,
            durationSec: Long,
            startTimeSec: Long = -1L,
            adStationId: String? = null
        ): PlayableSource {
            // There is no @JvmOverloads here, so Java sees only this four-argument form plus the
            // two explicit overloads.
            return AodMediaSource(url, durationSec, startTimeSec, adStationId)
        }

        /**
         * Build a [PlayableSource] for offline AOD content (download), starting from the beginning.
         */
        fun aodOffline(
            offlinePath: String,
            onlineBackUpUrl: String?,
            durationSec: Long,
            adStationId: String?
        ): PlayableSource {
            // Delegates with a start of -1 so the same URL checks apply.
            return aodOffline(offlinePath, onlineBackUpUrl, durationSec, -1L, adStationId)
        }

        /**
         * Build a [PlayableSource] for offline AOD content (download)
         *
         * Please note that this mechanism allow getting a fallback on online contents if the offline files have been
         * deleted.
         *
         * @param offlinePath local file url
         * @param onlineBackUpUrl remote file url
         * @param durationSec content duration
         * @param startTimeSec content start position
         */
        fun aodOffline(
            offlinePath: String,
            onlineBackUpUrl: String?,
            durationSec: Long,
            startTimeSec: Long = -1L,
            adStationId: String? = null
        ): PlayableSource {
            // Offline sources must point somewhere local, and their fallback must be non-null and
            // remote. Any failed check throws IllegalArgumentException before a source is built.
            require(!URLUtil.isNetworkUrl(offlinePath)) { "The offlinePath argument can't be a network url!" }
            // Checking for null first lets the value be used as a non-null String in the two calls
            // below.
            requireNotNull(onlineBackUpUrl) { "The onlineBackUpUrlcannot be null!" }
            require(URLUtil.isNetworkUrl(onlineBackUpUrl)) { "The onlineBackUpUrl argument must be a network url!" }
            return AodOfflineMediaSource(offlinePath, onlineBackUpUrl, durationSec, startTimeSec, adStationId)
        }

        /**
         * Build a [PlayableSource] for timeshift AOD content, starting from the beginning.
         */
        fun aodTimeshift(
            timeshiftUrl: String,
            timeshiftStartTimestampSec: Long,
            durationSec: Long,
            adStationId: String?
        ): PlayableSource {
            // Delegates with a start of -1, meaning play from the beginning.
            return aodTimeshift(timeshiftUrl, timeshiftStartTimestampSec, durationSec, -1L, adStationId)
        }

        /**
         * Build a [PlayableSource] for timeshift AOD content
         */
        fun aodTimeshift(
            timeshiftUrl: String,
            timeshiftStartTimestampSec: Long,
            durationSec: Long,
            startTimeSec: Long = -1L,
            adStationId: String? = null
        ): PlayableSource {
            return AodTimeShiftMediaSource(
                timeshiftUrl,
                timeshiftStartTimestampSec,
                durationSec,
                startTimeSec,
                adStationId
            )
        }

        /**
         * Transform an AodOfflineMediaSource to an AodMediaSource
         */
        fun aodFromOfflineToOnline(source: PlayableSource): PlayableSource {
            // Any other subclass throws here. The check also smart-casts source so onlineBackUpUrl
            // is readable.
            require(source is AodOfflineMediaSource) { "The source argument must be a AodOfflineMediaSource!" }
            // Only the path changes: duration, start position and ad station id carry over. The
            // result can go back through aodFromOnlineToOffline.
            return aod(
                source.onlineBackUpUrl,
                source.durationSec,
                source.startTimeSec,
                source.adStationId
            )
        }

        /**
         * Transform an AodMediaSource to an AodOfflineMediaSource
         */
        fun aodFromOnlineToOffline(source: PlayableSource, offlinePath: String): PlayableSource {
            require(source is AodMediaSource) { "The source argument must be a AodMediaSource!" }
            // The online path becomes the backup URL, so it must be a network URL or aodOffline
            // throws. The new offlinePath must not be one.
            return aodOffline(offlinePath, source.path, source.durationSec, source.startTimeSec, source.adStationId)
        }
    }
}
