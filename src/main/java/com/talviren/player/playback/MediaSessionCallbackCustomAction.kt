/*
 * Routes a media session custom action. Standard actions go to onAction, and the others go to
 * mediaProvider.onCustomAction with the media id and browser id read from extras. The guard
 * clauses run in order and each one ends the call, so a request that fails a check is only logged.
 */
package com.talviren.player.playback

import android.os.Bundle

internal suspend fun PlayerManager.handleCustomAction(action: String?, extras: Bundle?) {
    // A null action is logged and dropped without reaching onAction.
    if (action == null) {
        logger.d(PlayerManager.TAG, "Action is null and intercept by PlaybackManager as a standard action")
        return
    }
    // Standard actions handled by onAction return here, before extras are checked, so they work
    // with null extras.
    if (onAction(action, extras)) {
        logger.d(PlayerManager.TAG, "Action is intercept by PlaybackManager as a standard action $action")
        return
    }
    if (extras == null) {
        logger.d(PlayerManager.TAG, "Error on custom action, extras is null $action")
        return
    }
    // Logged as a missing media id; this check runs before the browser id check.
    if (!extras.containsCustomAction()) {
        logger.d(PlayerManager.TAG, "Error on custom action, mediaId not found in extras $action")
        return
    }
    if (!extras.containsCustomActionMediaBrowserId()) {
        logger.d(PlayerManager.TAG, "Error on custom action, mediaBrowserId not found in extras $action")
        return
    }
    // Reached only after both id checks pass; each failed check just logs and returns.
    mediaProvider.onCustomAction(
        action,
        extras.getString("playback.custom.action.extra.media.id"),
        extras.getString("playback.custom.action.extra.media.browser.id"),
        extras
    )
}
