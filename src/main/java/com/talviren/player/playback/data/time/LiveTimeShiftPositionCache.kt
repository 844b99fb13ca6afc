/*
 * Keeps a single slot of live time-shift state: the id it belongs to, a delta behind live and a
 * paused wall-clock position. Either save method claims the slot for its id, the getters return 0
 * for any other id, and reset empties the slot.
 */
package com.talviren.player.playback.data.time

internal class LiveTimeShiftPositionCache {
    private var currentId: String? = null
    private var savedDeltaPosition: Long = 0
    private var savedPausedPosition: Long = 0

    fun saveDeltaPositionForId(id: String, positionMs: Long) {
        currentId = id
        savedDeltaPosition = positionMs
    }

    fun getSavedDeltaPosition(id: String) =
        if (id == currentId) savedDeltaPosition else 0L

    fun isSavedId(id: String) = id == currentId

    fun reset() {
        currentId = null
        savedDeltaPosition = 0
        savedPausedPosition = 0
    }

    fun savePausedPositionForId(
        mediaId: String,
        positionMS: Long
    ) {
        currentId = mediaId
        savedPausedPosition = positionMS
    }

    fun getSavedPausedPositionInMillis(id: String) =
        if (id == currentId) savedPausedPosition else 0L
}
