/*
 * Picks which ExoPlayer track to use for a requested TrackFormat by scanning every group and every
 * track of a TrackGroupArray. Each track must pass two filters before the preference rules for its
 * type apply: a per-type match on language or height, and a sample MIME type of the right kind.
 * Results are TrackCandidate values that hold the format together with its group and track
 * positions, and TrackValidationData later holds them.
 */
package fr.telrobex.player.core.video.player.exo

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.util.MimeTypes

import fr.telrobex.player.core.video.TrackFormat

object ExoPlayerHelper {

    /**
     * Given a [TrackFormat] to apply by the user, find the possible [TrackCandidate] for ExoPlayer in a given [TrackGroupArray]
     *
     * For Subtitles:
     *  - first search for mp4 track, if none found, prefer a vtt track, otherwise return the first subtitle track found.
     *
     * For Audio:
     *  - prefer a matching language track.
     *  - if no matching language track found, return the first found.
     *
     * For Video:
     *  - return the first track found corresponding to the given [TrackFormat]
     */
    fun findTrackCandidate(
        trackGroupArray: TrackGroupArray,
        trackFormat: TrackFormat,
        type: TrackType
    ): TrackCandidate? {
        // Holds subtitle tracks outside an MP4 container, kept in scan order as fallbacks.
        val vttSubtitleTracks = mutableListOf<TrackCandidate>()
        // Holds audio fallbacks. checkTrackUniqueness has already required a language match, so
        // the only tracks that land here matched through the qad/qtz pairing rather than
        // isSameLanguage.
        val audioTracks = mutableListOf<TrackCandidate>()

        for (groupIndex in 0 until trackGroupArray.length) {
            val currentGroup = trackGroupArray[groupIndex]
            for (trackIndex in 0 until currentGroup.length) {
                val format = currentGroup.getFormat(trackIndex)
                // Both checks must pass. A track with the right language but a sample MIME type of
                // another kind, or a null one, is skipped.
                if (!checkTrackUniqueness(
                        format,
                        trackFormat,
                        type
                    ) || !checkFormatMimeType(type, format.sampleMimeType)
                ) continue

                when (type) {
                    TrackType.SUBTITLE -> {
                        // An MP4-contained subtitle wins at once, so the remaining tracks and
                        // groups are not scanned.
                        if (format.containerMimeType == MimeTypes.APPLICATION_MP4) {
                            return TrackCandidate(format, groupIndex, trackIndex)
                        } else {
                            vttSubtitleTracks.add(TrackCandidate(format, groupIndex, trackIndex))
                        }
                    }

                    TrackType.AUDIO -> {
                        if (trackFormat.isSameLanguage(format.language)) {
                            return TrackCandidate(format, groupIndex, trackIndex)
                        } else {
                            audioTracks.add(TrackCandidate(format, groupIndex, trackIndex))
                        }
                    }

                    // Video has no fallback list: the first track whose height equals the
                    // requested height is returned, and if none matches the result is null.
                    TrackType.VIDEO -> return TrackCandidate(format, groupIndex, trackIndex)
                }
            }
        }

        return when (type) {
            TrackType.SUBTITLE -> {
                // Among the collected non-MP4 subtitles, a text/vtt container is preferred, then
                // the first collected one, then null. Example: if track A has another container
                // and track B has text/vtt, B is returned.
                val defaultSubTrack = vttSubtitleTracks.firstOrNull { it.format.containerMimeType == "text/vtt" }
                defaultSubTrack ?: vttSubtitleTracks.takeIf { it.isNotEmpty() }?.first()
            }
            TrackType.AUDIO -> audioTracks.firstOrNull()
            TrackType.VIDEO -> null
        }
    }

    fun checkTrackUniqueness(
        format: Format,
        trackFormat: TrackFormat,
        type: TrackType
    ): Boolean {
        return when (type) {
            // Subtitles need exact equality between lang and the format's language; unlike audio,
            // isSameLanguage is not used.
            TrackType.SUBTITLE -> trackFormat.lang == format.language
            TrackType.AUDIO -> {
                // Audio also treats the tags qad and qtz as matches for each other in either
                // direction, e.g. a requested qad matches a track tagged qtz.
                trackFormat.isSameLanguage(format.language) ||
                        (trackFormat.lang == "qad" && format.language == "qtz") ||
                        (trackFormat.lang == "qtz" && format.language == "qad")
            }

            // Video matches on height alone, so several tracks of the same height all qualify and
            // the first one scanned wins.
            TrackType.VIDEO -> format.height == trackFormat.height
        }
    }

    fun checkFormatMimeType(type: TrackType, mimeType: String?): Boolean {
        // MimeTypes.getTrackType maps the sample MIME type to a C.TRACK_TYPE_* constant, or to the
        // unknown type for a null or unrecognised MIME type, which equals no TrackType key.
        return type.exoPlayerKey == MimeTypes.getTrackType(mimeType)
    }

    /**
     * Positions default to -1, which TrackValidationData.shouldDisable reads as no usable track;
     * findTrackCandidate always fills in real positions.
     */
    data class TrackCandidate(
        val format: Format,
        val groupIndex: Int = -1,
        val trackIndex: Int = -1
    )
}
