/*
 * Waits delayBeforeEnd milliseconds, then completes; cancelling during the wait skips
 * onCompletion.
 */
package com.talviren.player.playback

import kotlinx.coroutines.delay

internal suspend fun PlayerManager.completeAfterDelay(delayBeforeEnd: Long) {
    delay(delayBeforeEnd)
    onCompletion()
}
