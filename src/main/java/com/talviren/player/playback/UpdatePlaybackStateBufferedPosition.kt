/*
 * Callback setting the state builder's buffered position from the player's buffered stream
 * position at the moment it is invoked.
 */
package com.talviren.player.playback

import android.support.v4.media.session.PlaybackStateCompat

internal class UpdatePlaybackStateBufferedPosition(
    private val stateBuilder: PlaybackStateCompat.Builder,
    private val manager: PlayerManager,
) : () -> Unit {
    override operator fun invoke() {
        stateBuilder.setBufferedPosition(manager.player.getBufferedStreamPositionInMillis())
    }
}
