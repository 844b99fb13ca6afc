/*
 * Holds a media ID, its description and a playback speed, and is created only through
 * Builder.build, which returns null unless both the ID and the description are non-null.
 */
package com.talviren.player.action

import android.support.v4.media.MediaDescriptionCompat

class PlayerActionData private constructor(
    val mediaId: String?,
    val mediaDescription: MediaDescriptionCompat?,
    val playbackSpeed: Float
) {
    class Builder {
        fun build(
            mediaId: String?,
            mediaDescription: MediaDescriptionCompat?,
            playbackSpeed: Float
        ): PlayerActionData? {
            return if (mediaId == null || mediaDescription == null) null else PlayerActionData(
                mediaId, mediaDescription, playbackSpeed
            )
        }
    }
}
