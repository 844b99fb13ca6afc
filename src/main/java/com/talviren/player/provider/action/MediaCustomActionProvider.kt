/*
 * Custom action contract: one method lists the actions for the given player action data, and the
 * other runs a triggered action by its name, with the ids and extras that came with it.
 */
package com.talviren.player.provider.action

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.action.PlayerActionData

/**
 * Gives the custom playback actions of the current item and handles their triggers.
 */
interface MediaCustomActionProvider {

    fun getCustomActions(data: PlayerActionData): List<PlaybackStateCompat.CustomAction>

    /**
     * [mediaId] is the item's media id, [mediaBrowserId] its full browser id.
     */
    fun onCustomAction(action: String, mediaId: String?, mediaBrowserId: String?, extras: Bundle?)
}
