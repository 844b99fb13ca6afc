/*
 * Remembers where each AOD item was last played, keyed by media browser id, so it can resume
 * there. A configuration switch and start/end margins control what gets stored. Positions come in
 * through saveAodPositionIfNeeded or saveAodKnownPositionInMillis, and getAodStartTimeInMillis
 * reads them back, falling back to the item's own start time. Every map read and write locks on
 * the map itself.
 */
package com.talviren.player.playback.data.time

import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isTimeShift
import com.talviren.player.playback.model.configuration.PlayerConfiguration
import com.talviren.player.playback.model.queue.QueueItem
import com.talviren.player.utils.getTimeShiftSeekDelta

internal class AodPositionCache(
    private val configuration: PlayerConfiguration,
    private val logger: Logger
) {

    /**
     * Keyed by mediaBrowserId. A stored 0 means the last reported position fell outside the
     * margins, so playback restarts from the beginning.
     */
    private val aodLastKnownPositionInMillis = mutableMapOf<String, Long>()

    /**
     * A stored entry wins only when resuming is enabled. Otherwise the item's startTime is used
     * unless it is 0 or equals mediaDuration, so an item with startTime 5000 and a 5000 ms
     * duration starts at 0.
     */
    fun getAodStartTimeInMillis(queueItem: QueueItem): Long = synchronized(aodLastKnownPositionInMillis) {
        logger.d(TAG, "getAodStartTimeInMillis: ${queueItem.mediaBrowserId}")

        if (configuration.aodResumePositionEnable) {
            aodLastKnownPositionInMillis[queueItem.mediaBrowserId]
        } else {
            null
        } ?: queueItem.startTime
            .takeUnless { it == queueItem.mediaDuration || it == 0L }
                    ?: 0L
    }

    fun saveAodKnownPositionInMillis(mediaBrowserId: String, positionInMillis: Long, durationInMillis: Long) =
        synchronized(aodLastKnownPositionInMillis) {
            logger.d(TAG, "saveAodKnownPositionInMillis: $positionInMillis/$durationInMillis ms - mediaBrowserId: $mediaBrowserId")

            // When resuming is disabled nothing is written and existing entries stay as they are.
            // With both margins at 10000 ms and a 600000 ms track, positions 5000 and 595000 store
            // 0, while 300000 is stored as is.
            if (configuration.aodResumePositionEnable) {
                aodLastKnownPositionInMillis[mediaBrowserId] =
                    // Save the aod position only if the margins are respected, otherwise we save 0 millis.
                    if (positionInMillis >= configuration.aodResumePositionStartMarginInMillis && // X seconds from the beginning of the track
                        (durationInMillis - positionInMillis) >= configuration.aodResumePositionEndMarginInMillis // X seconds from the end of the track
                    ) {
                        positionInMillis
                    } else {
                        logger.d(TAG, "saveAodKnownPositionInMillis finally saved at 0L because position is out of margins.")
                        0L
                    }
            } else {
                logger.d(TAG, "saveAodKnownPositionInMillis cancel because aodResumePositionConfig is not enable.")
            }
        }

    fun saveAodPositionIfNeeded(queueItem: QueueItem, isPlayingAdvertisement: Boolean, positionInMillis: Long, durationInMillis: Long) {
        // Save the aod position when it's not an ad.
        if (!isPlayingAdvertisement && isAod(queueItem.mediaType)) {

            var saveTimeInMillis = positionInMillis
            var streamDurationInMillis = durationInMillis

            // For time-shift items the non-negative seek delta is added to the player position,
            // and the item's own duration replaces the player's. Position 30000 with delta 60000
            // is saved as 90000.
            if (isTimeShift(queueItem.mediaType)) {
                saveTimeInMillis += (queueItem.mediaDescription.getTimeShiftSeekDelta() ?: 0).coerceAtLeast(0)
                streamDurationInMillis = queueItem.mediaDuration.coerceAtLeast(0)
            }

            saveAodKnownPositionInMillis(
                mediaBrowserId = queueItem.mediaBrowserId,
                positionInMillis = saveTimeInMillis,
                durationInMillis = streamDurationInMillis
            )
        }
    }

    fun clearAodKnownPositions() = synchronized(aodLastKnownPositionInMillis) {
        logger.d(TAG, "clearAodKnownPositions")
        aodLastKnownPositionInMillis.clear()
    }

    companion object {
        private val TAG = LogHelper.makeLogTag(AodPositionCache::class.java)
    }
}
