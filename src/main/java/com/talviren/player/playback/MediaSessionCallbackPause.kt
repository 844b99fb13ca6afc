/*
 * Media session pause handler that delegates to the player manager's pausePlayback.
 */
package com.talviren.player.playback

internal suspend fun PlayerManager.pause() {
    // Pause goes straight to pausePlayback, with no state check here.
    pausePlayback()
}
