/*
 * Bundles the inputs that DefaultActionProvider reads to choose flags and custom actions:
 * configuration switches, car connection, playback state, player speed and ad status, media type,
 * and queue position. Instances are made through Builder.build, which reads these from the
 * configuration, the player and the queue item. mediaCustomActions is stored as the same mutable
 * list instance the caller passed in, so the slot lookups that remove entries also change the
 * caller's list, and copy() or equality share that list.
 */
package com.talviren.player.action

import android.support.v4.media.session.PlaybackStateCompat.CustomAction
import com.talviren.player.playback.device.Player
import com.talviren.player.playback.isTimeShift
import com.talviren.player.playback.model.configuration.PlayerConfiguration
import com.talviren.player.playback.model.queue.QueueItemWithPosition
import com.talviren.player.utils.isLiveTimeShiftDelayed

/**
 * PlaybackActionCondition group all the information needed to compute available [CustomAction]
 */
data class PlaybackActionCondition(
    val nextPrevActionEnable: Boolean,
    val loopEnable: Boolean,
    val isConnectedToCarAppAuto: Boolean,
    val isCarAutomotiveEnable: Boolean,
    val state: Int,
    val speedParam: Float,
    val isAd: Boolean,
    val mediaType: Int,
    val isLiveTimeShiftDelayed: Boolean,
    val isFirst: Boolean,
    val isLast: Boolean,
    val mediaCustomActions: MutableList<CustomAction>
) {
    /**
     * Naming the companion Builder allows calls as PlaybackActionCondition.build(...).
     */
    companion object Builder {
        fun build(
            configuration: PlayerConfiguration,
            isConnectedToCarAppAuto: Boolean,
            state: Int,
            player: Player,
            queueItemWithPosition: QueueItemWithPosition,
            mediaCustomActions: MutableList<CustomAction>
        ) =
            PlaybackActionCondition(
                nextPrevActionEnable = configuration.nextPrevActionEnable,
                loopEnable = configuration.loopEnable,
                isConnectedToCarAppAuto = isConnectedToCarAppAuto,
                isCarAutomotiveEnable = configuration.carAutomotiveEnable,
                state = state,
                speedParam = player.speedParam,
                isAd = player.isPlayingAdvertisement,
                mediaType = queueItemWithPosition.item.mediaType,
                isLiveTimeShiftDelayed = if (isTimeShift(queueItemWithPosition.item.mediaType)) {
                    // Computed only for time-shift items from the media description and the given
                    // state; all other types get false.
                    queueItemWithPosition.item.mediaDescription.isLiveTimeShiftDelayed(state)
                } else {
                    false
                },
                isFirst = queueItemWithPosition.isFirstInQueue,
                isLast = queueItemWithPosition.isLastInQueue,
                mediaCustomActions = mediaCustomActions
            )
    }
}
