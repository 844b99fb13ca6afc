/*
 * Builds the playback action bitmask and the extra notification buttons for one automotive client,
 * based on the media type and the track position. getActions starts from play, pause, play-from-id
 * and play-from-search, then adds seek and skip bits only under the conditions below.
 * getCustomActions offers backward and forward buttons for AOD and time-shift media. Both methods
 * are reached through the base class's setPlaybackStateActions.
 */
package com.talviren.player.action

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PAUSE
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
import android.support.v4.media.session.PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SEEK_TO
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_NEXT
import android.support.v4.media.session.PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
import android.support.v4.media.session.PlaybackStateCompat.CustomAction

import com.talviren.player.playback.isAod
import com.talviren.player.playback.isLive
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isTimeShift

internal class AutomotiveBMWActionProvider(context: Context) : AbstractPlaybackActionProvider(context) {

    override fun getActions(playbackActionCondition: PlaybackActionCondition): Long {
        // These four bits are present for every media type.
        var actions: Long =
            ACTION_PAUSE or ACTION_PLAY or ACTION_PLAY_FROM_MEDIA_ID or ACTION_PLAY_FROM_SEARCH

        // Example: a type that is neither time-shift nor live, with the flag on, isFirst true and
        // isLast false, gets seek and skip-to-next but no skip-to-previous.
        if (!isTimeShift(playbackActionCondition.mediaType) && !isLive(playbackActionCondition.mediaType) && playbackActionCondition.nextPrevActionEnable) {
            actions = actions or ACTION_SEEK_TO
            if (!playbackActionCondition.isFirst) {
                actions = actions or ACTION_SKIP_TO_PREVIOUS
            }
            if (!playbackActionCondition.isLast) {
                actions = actions or ACTION_SKIP_TO_NEXT
            }
        }
        // For a live time-shift type with the flag on, skip-to-previous is added whatever isFirst
        // says; seek and next come only from the block above.
        return if (isLiveTimeShift(playbackActionCondition.mediaType)
            && playbackActionCondition.nextPrevActionEnable
        ) {
            actions or ACTION_SKIP_TO_PREVIOUS
        } else {
            actions
        }
    }

    override fun getCustomActions(playbackActionCondition: PlaybackActionCondition): List<PlaybackStateCompat.CustomAction> {
        // AOD is tested first, so a type matching both AOD and time-shift gets the AOD pair.
        return if (isAod(playbackActionCondition.mediaType)) {
            getAodCustomActions()
        } else if (isTimeShift(playbackActionCondition.mediaType)) {
            getTimeShiftActions(playbackActionCondition.isLiveTimeShiftDelayed)
        } else {
            // Every other type gets no custom buttons.
            emptyList()
        }
    }

    private fun getAodCustomActions() = mutableListOf<CustomAction>().apply {
        add(getBackward(isEnabled = true))
        add(getForward(isEnabled = true))
    }

    private fun getTimeShiftActions(isLiveTimeShiftDelayed: Boolean) =
        mutableListOf<CustomAction>().apply {
            add(getBackward(isEnabled = true))
            // Forward keeps its slot but uses the disabled id and icon unless the live time-shift
            // is delayed.
            add(getForward(isEnabled = isLiveTimeShiftDelayed))
        }
}
