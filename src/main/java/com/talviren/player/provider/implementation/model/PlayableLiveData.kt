/*
 * Holds an immutable snapshot of live playback: display text and art URIs for the programme and
 * for the current track, plus three times in seconds. The constructor is private, so instances
 * come only from the nested Builder. A caller can load an existing snapshot with copy(data),
 * change a few values through the chainable setters, and call build to get a new instance. The old
 * snapshot is left untouched.
 */
package com.talviren.player.provider.implementation.model

class PlayableLiveData private constructor(
    val title: String?,
    val subtitle: String?,
    val description: String?,
    val artUri: String?,
    val artLargeUri: String?,
    val trackTitle: String?,
    val trackArtist: String?,
    val trackAlbum: String?,
    val trackArtUri: String?,
    val trackArtLargeUri: String?,
    val startTimeInSec: Long,
    val endTimeInSec: Long,
    val deltaTimeInSec: Long
) {

    /**
     * As a data class with var properties, Builder also gets generated equals, hashCode and a
     * named-argument copy(...) alongside the copy(data) overload below. The three times default to
     * -1 until set.
     */
    data class Builder(
        var title: String? = null, var subtitle: String? = null, var description: String? = null,
        var artUri: String? = null, var artLargeUri: String? = null,
        var trackTitle: String? = null, var trackArtist: String? = null, var trackAlbum: String? = null,
        var trackArtUri: String? = null, var trackArtLargeUri: String? = null,
        var startTimeInSec: Long = -1, var endTimeInSec: Long = -1, var deltaTimeInSec: Long = -1
    ) {

        /**
         * Arguments are positional and many share the type String?, so their order must match the
         * constructor exactly; a swapped pair would still compile.
         */
        fun build() = PlayableLiveData(
            title, subtitle, description, artUri, artLargeUri,
            trackTitle, trackArtist, trackAlbum, trackArtUri, trackArtLargeUri,
            startTimeInSec, endTimeInSec, deltaTimeInSec
        )

        /**
         * A null argument leaves every builder field as it was, so values set earlier survive.
         * Otherwise all thirteen fields are overwritten.
         */
        fun copy(data: PlayableLiveData?) = apply {
            if (data != null) {
                title = data.title
                subtitle = data.subtitle
                description = data.description
                artUri = data.artUri
                artLargeUri = data.artLargeUri
                trackTitle = data.trackTitle
                trackArtist = data.trackArtist
                trackAlbum = data.trackAlbum
                trackArtUri = data.trackArtUri
                trackArtLargeUri = data.trackArtLargeUri
                startTimeInSec = data.startTimeInSec
                endTimeInSec = data.endTimeInSec
                deltaTimeInSec = data.deltaTimeInSec
            }
        }

        // Chainable setters; they return the builder, unlike the property setters.
        fun setTitle(title: String?) = apply { this.title = title }
        fun setSubtitle(subtitle: String?) = apply { this.subtitle = subtitle }
        fun setDescription(description: String?) = apply { this.description = description }
        fun setArtUri(artUri: String?) = apply { this.artUri = artUri }
        fun setArtLargeUri(artLargeUri: String?) = apply { this.artLargeUri = artLargeUri }
        fun setTrackTitle(trackTitle: String?) = apply { this.trackTitle = trackTitle }
        fun setTrackArtist(trackArtist: String?) = apply { this.trackArtist = trackArtist }
        fun setTrackAlbum(trackAlbum: String?) = apply { this.trackAlbum = trackAlbum }
        fun setTrackArtUri(trackArtUri: String?) = apply { this.trackArtUri = trackArtUri }
        fun setTrackArtLargeUri(trackArtLargeUri: String?) =
            apply { this.trackArtLargeUri = trackArtLargeUri }

        /**
         * Times are stored exactly as given, and build does no range check between start and end.
         */
        fun setStartTimeInSec(startTimeInSec: Long) = apply { this.startTimeInSec = startTimeInSec }
        fun setEndTimeInSec(endTimeInSec: Long) = apply { this.endTimeInSec = endTimeInSec }
        fun setDeltaTimeInSec(deltaTimeInSec: Long) = apply { this.deltaTimeInSec = deltaTimeInSec }
    }
}
