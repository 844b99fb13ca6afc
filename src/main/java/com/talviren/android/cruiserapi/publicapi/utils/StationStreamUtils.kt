package com.talviren.android.cruiserapi.publicapi.utils

import com.talviren.android.cruiserapi.publicapi.model.Station
import com.talviren.android.cruiserapi.publicapi.model.Stream

/**
 * This class is an helper method to retrieve station streams.
 */
object StationStreamUtils {

    /**
     * Get the best stream to reach out a live broadcast.
     *
     * @param station the broadcast from which we want the best live stream.
     * @return the best [Stream] or null if the live streams list is null or empty.
     */
    @JvmStatic
    fun getLiveStreamFromStation(station: Station?, audioQuality: AudioQuality): Stream? {
        return getStreamForTypeAndQuality(station, audioQuality, STREAM_TYPE_LIVE)
    }

    /**
     * Get the best stream to reach out a timeshift broadcast.
     *
     * @param station the broadcast from which we want the best timeshift stream.
     * @return the best [Stream] or null if the timeshift streams list is null or empty.
     */
    @JvmStatic
    fun getTimeshiftStreamFromStation(station: Station?, audioQuality: AudioQuality): Stream? {
        return getStreamForTypeAndQuality(station, audioQuality, STREAM_TYPE_TIMESHIFT)
    }

    /**
     * Helper method. Returns true if current stream is null or if candidate is better than it.
     */
    private fun isBestCurrentStream(current: Stream?, candidate: Stream, quality: AudioQuality) =
        current == null ||
                (quality == AudioQuality.SD && current.bitrate > candidate.bitrate) ||
                (quality == AudioQuality.HD && current.bitrate < candidate.bitrate)

    /**
     * Helper method retrieving the best stream for type and quality, by iterating only once on the
     * streams list.
     */
    internal fun getStreamForTypeAndQuality(
        station: Station?,
        audioQuality: AudioQuality,
        type: String,
    ): Stream? {
        // A null station or a null streams list returns null before any scan.
        station?.streams ?: return null
        var bestHlsStream: Stream? = null
        var bestAacStream: Stream? = null
        var bestMp3Stream: Stream? = null

        // Null entries, streams with an empty url or format, and streams of another type are
        // dropped. Remaining formats are matched case-sensitively.
        station.streams
            .asSequence()
            .filterNot { it == null || it.url.isNullOrEmpty() || it.format.isNullOrEmpty() || type != it.type }
            .forEach { stream ->
                when (stream.format) {
                    // The bitrate comparison is strict, so on equal bitrates the first stream seen
                    // stays. Formats other than these three are ignored.
                    STREAM_FORMAT_HLS ->
                        if (isBestCurrentStream(bestHlsStream, stream, audioQuality))
                            bestHlsStream = stream
                    STREAM_FORMAT_AAC ->
                        if (isBestCurrentStream(bestAacStream, stream, audioQuality))
                            bestAacStream = stream
                    STREAM_FORMAT_MP3 ->
                        if (isBestCurrentStream(bestMp3Stream, stream, audioQuality))
                            bestMp3Stream = stream
                }
            }

        // Format outranks bitrate: any HLS stream wins over AAC, and AAC wins over MP3.
        return bestHlsStream ?: bestAacStream ?: bestMp3Stream
    }

    /**
     * Stream quality: [SD] prefers the lowest bitrate, [HD] the highest.
     */
    enum class AudioQuality {
        /**
         * SD keeps the lowest bitrate and HD the highest.
         */
        SD, HD
    }

    private const val STREAM_TYPE_LIVE = "live"
    private const val STREAM_TYPE_TIMESHIFT = "timeshift"

    private const val STREAM_FORMAT_HLS = "hls"
    private const val STREAM_FORMAT_AAC = "aac"
    private const val STREAM_FORMAT_MP3 = "mp3"
}
