/*
 * Contract for one kind of custom action: one method lists the actions shown for an item, the
 * other receives each triggered action.
 */
package com.talviren.player.provider.implementation.action

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat.CustomAction
import com.talviren.player.action.PlayerActionData
import com.talviren.player.provider.implementation.model.PlayableItem

/**
 * Adds custom playback actions (favorite, speed...) for an item and handles their triggers.
 */
abstract class CustomActionPlugin {

    /**
     * Called for each plugin whenever actions are collected; the provider joins the lists in
     * plugin order.
     */
    abstract fun getActions(playableItem: PlayableItem, playerActionData: PlayerActionData): List<CustomAction>

    /**
     * Receives every triggered action, not only the ones this plugin listed, so it must ignore
     * action names it does not own.
     */
    abstract fun onCustomAction(
        action: String,
        parentId: String?,
        mediaId: String?,
        extras: Bundle?,
        playableItem: PlayableItem
    )
}
