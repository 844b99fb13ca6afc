package com.talviren.player.playback

internal suspend fun PlayerManager.MediaSessionCallbackOnPauseLambda() {
    // Pause goes straight to pausePlayback, with no state check here.
    pausePlayback()
}
