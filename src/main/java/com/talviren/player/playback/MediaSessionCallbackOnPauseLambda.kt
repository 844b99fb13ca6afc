package com.talviren.player.playback

suspend fun PlayerManager.MediaSessionCallbackOnPauseLambda() {
    // Pause goes straight to pausePlayback, with no state check here.
    pausePlayback()
}
