package com.talviren.player.playback

import android.os.Handler
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.talviren.player.playback.model.queue.Queue
import com.talviren.player.utils.CarHelper

/**
 * Interface to communicate with the **PlayerManager**.
 */
internal interface PlayerManagerListener {

    /**
     * Callback communicating the queue is updated.
     */
    fun onQueueUpdated(queue: Queue)

    /**
     * Callback communicating the current media metadata is updated.
     */
    fun onCurrentMediaMetadataChanged(metadata: MediaMetadataCompat)

    /**
     * Callback communicating the playback state is updated (e.g position, description..).
     */
    fun onPlaybackStateUpdated(playbackState: PlaybackStateCompat)

    /**
     * Used to inform the listeners that the playback starts.
     * @param mediaDescription The current media description.
     */
    suspend fun onPlaybackStart(mediaDescription: MediaDescriptionCompat)

    /**
     * Used to inform the listeners that the playback stops.
     */
    fun onPlaybackStop()

    /**
     * Callback communicating the auto mode field "reserve slots" was updated.
     */
    fun onAutoReservationSlotsChange(setting: CarHelper.AutoSlotReservationSetting)

    /**
     * Callback communicating that the [MediaSessionCompat.Callback] is receiving call-backs
     *  for implemented method.
     */
    fun onMediaSessionCallbackReady(callback: MediaSessionCompat.Callback, looper: Handler)
}
