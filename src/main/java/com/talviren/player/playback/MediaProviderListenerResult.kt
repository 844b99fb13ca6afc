/*
 * Forwards a media persistence result and browser id to onRfMediaPersisted.
 */
package com.talviren.player.playback

internal suspend fun PlayerManager.mediaProviderResult(success: Boolean, mediaBrowserId: String) {
    onRfMediaPersisted(success, mediaBrowserId)
}
