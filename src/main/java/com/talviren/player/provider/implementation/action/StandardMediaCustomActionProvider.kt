/*
 * Routes playback custom actions to the registered plugins. getCustomActions finds the current
 * item by the uuid in its description extras. onCustomAction finds it by media id among all
 * repository items.
 */
package com.talviren.player.provider.implementation.action

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.action.PlayerActionData
import com.talviren.player.provider.action.MediaCustomActionProvider
import com.talviren.player.provider.implementation.repository.ItemsRepository
import com.talviren.player.provider.implementation.utils.BrowserPathUtils
import com.talviren.player.utils.getItemUuid

/**
 * Collects the actions of every plugin for the current item and hands a trigger to each plugin.
 */
class StandardMediaCustomActionProvider(
    private val itemsRepository: ItemsRepository
) : MediaCustomActionProvider {

    /**
     * Kept in registration order, which sets both the order of the listed actions and the order of
     * the trigger calls.
     */
    private val plugins = mutableListOf<CustomActionPlugin>()

    fun addPlugin(plugin: CustomActionPlugin) {
        plugins.add(plugin)
    }

    override fun getCustomActions(data: PlayerActionData): List<PlaybackStateCompat.CustomAction> {
        // A missing description, or a uuid that matches no item, gives no actions at all.
        val item = itemsRepository.get(data.mediaDescription?.getItemUuid())?.playableItem ?: return emptyList()
        return plugins.flatMap { it.getActions(item, data) }
    }

    override fun onCustomAction(action: String, mediaId: String?, mediaBrowserId: String?, extras: Bundle?) {
        // The first repository item with this media id is used; an id that matches no item drops
        // the action.
        val item = itemsRepository.getAll().firstOrNull { it.playableItem.mediaId == mediaId }?.playableItem ?: return
        // Cuts the id after its last '/', so P/x gives P/, the parent id that the browser provider
        // built the child id from.
        val parentId = mediaBrowserId?.let { BrowserPathUtils.getParentMediaBrowserId(it) }
        plugins.forEach { it.onCustomAction(action, parentId, mediaId, extras, item) }
    }
}
